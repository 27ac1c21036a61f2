/*
 * Receives the grid position of the image picked in ImageSliderGalleryFragment.
 */
package ixlanex.gmc.ddau;

public interface ImageSelectListener {
	void onImageSelected(int position);
}
