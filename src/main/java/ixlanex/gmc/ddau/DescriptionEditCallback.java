/*
 * Stores an edited description on the photo shown in the image slider, then refreshes the
 * description text from the stored value.
 */
package ixlanex.gmc.ddau;

final class DescriptionEditCallback implements DescriptionChangeListener {
    final ImageSliderActivity activity;

    DescriptionEditCallback(ImageSliderActivity activity) {
        this.activity = activity;
    }

	@Override
    public final void onDescriptionChanged(String description) {
        // currentIndex must be a valid index into photos.
        activity.photos.get(activity.currentIndex).setDescription(description);
        activity.descriptionView.setText(activity.photos.get(activity.currentIndex).getDescription());
    }
}
