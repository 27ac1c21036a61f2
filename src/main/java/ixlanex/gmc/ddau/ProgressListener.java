/*
 * Passes each tick's progress value straight to the splash screen's updateProgress.
 */
package ixlanex.gmc.ddau;

import ixlanex.gmc.poll.TickListener;

final class ProgressListener implements TickListener {
	final SplashScreenActivity activity;

	ProgressListener(SplashScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTick(int progress) {
		activity.updateProgress(progress);
	}
}
