/*
 * Callback that hands a chosen ImageItem back to whoever is listening for it.
 */
package ixlanex.gmc.ddau;

public interface CommentSelectionListener {

	void onSelected(ImageItem imageitem);
}
