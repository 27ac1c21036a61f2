package ixlanex.gmc.util;

/**
 * Callback that CommentTypeLoadCallback invokes once the fetched comment types are stored.
 */
public interface LoadListener {
    public abstract void onComplete();

}
