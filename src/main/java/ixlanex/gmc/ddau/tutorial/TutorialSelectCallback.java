/*
 * Opens the detail screen for the clicked position, looked up in activity.hotTutorials.
 */
package ixlanex.gmc.ddau.tutorial;

final class TutorialSelectCallback implements com.jess.ui.ItemClickListener {

    final TutorialActivity activity;

    TutorialSelectCallback(TutorialActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onItemClick(int position) {
		activity.openCookingDetail(activity.hotTutorials.get(position).getID());
		
	}
}
