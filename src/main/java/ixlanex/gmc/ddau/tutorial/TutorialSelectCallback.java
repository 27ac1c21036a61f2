package ixlanex.gmc.ddau.tutorial;

final class TutorialSelectCallback implements com.jess.ui.ab {

    final TutorialActivity activity;

    TutorialSelectCallback(TutorialActivity activity) {
        this.activity = activity;
    }

	@Override
	public void a(int position) {
		// position indexes the activity's hotTutorials list.
		activity.openCookingDetail(activity.hotTutorials.get(position).getID());
		
	}
}
