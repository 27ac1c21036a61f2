/*
 * Animation callback that asks the owning fragment to check its load state when an animation ends;
 * start and repeat events are ignored.
 */
package ixlanex.gmc.ddau.home;

import android.view.animation.Animation;

final class NewsfeedAnimationListener implements Animation.AnimationListener {
    /** The owning fragment. */
	final ServiceNewsfeedFragment owner;

    /**
     * Constructor.
     * @param owner the owning fragment
     */
    NewsfeedAnimationListener(ServiceNewsfeedFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
        // This runs after the last animation frame, so the check sees the list where the animation
        // left it.
        owner.checkLoadState();
	}

	@Override public final void onAnimationStart(Animation animation) { }

	@Override public final void onAnimationRepeat(Animation animation) { }
}
