/*
 * Callback that receives the array of image paths chosen in the gallery.
 */
package ixlanex.gmc.ddau;

public interface StringArrayCallback {
    public abstract void onSelected(String[] imagePath);
}
