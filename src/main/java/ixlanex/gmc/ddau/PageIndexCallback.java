/*
 * Moves the slider to a chosen image by storing its index as currentIndex and redrawing the
 * current photo.
 */
package ixlanex.gmc.ddau;

final class PageIndexCallback implements ImageSelectListener {
    final ImageSliderActivity activity;

    PageIndexCallback(ImageSliderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onImageSelected(int index) {
        activity.currentIndex = index;
        activity.showCurrentPhoto();
    }
}
