package ixlanex.gmc.ddau.list;

/**
 * Loads places into a place list
 */
public interface PlaceLoader {

    /**
     * Starts loading the fragment's current page; results may arrive later.
     */
    public void load();

    /**
     * True while a started load has not yet finished.
     */
    public boolean isLoading();
}
