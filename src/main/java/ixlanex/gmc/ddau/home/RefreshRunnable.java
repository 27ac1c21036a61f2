/*
 * Runnable whose run only calls showShareDialog on the held HomeActivity.
 */
package ixlanex.gmc.ddau.home;

final class RefreshRunnable implements Runnable {
	
	final HomeActivity activity;
	
	RefreshRunnable(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
	  activity.showShareDialog();
	}
}
