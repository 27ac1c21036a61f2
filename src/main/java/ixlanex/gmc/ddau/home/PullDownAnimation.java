package ixlanex.gmc.ddau.home;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates the newsfeed list back to the top.
 */
final class PullDownAnimation extends Animation {
    /** The vertical displacement. */
    private final float startY;
    /** The owning fragment. */
	final ServiceNewsfeedFragment owner;

    /**
     * Constructor.
     * @param owner ownign fragment
     * @param startY vertical start position
     */
    PullDownAnimation(ServiceNewsfeedFragment owner, float startY) {
		this.owner = owner;
		this.startY = startY;
	}


	@Override
	protected final void applyTransformation(float interpolatedTime, Transformation t) {
		super.applyTransformation(interpolatedTime, t);
        // Y goes linearly from startY to 0. With startY 200 it is 100 at half time.
        float backMove = (1 - interpolatedTime) * startY;
        owner.listView.setY(backMove);
	}

}
