package ixlanex.gmc.ddau.home;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates the status line in the top of the list.
 */
final class UpdateStatusAnimation extends Animation {
    /** The vertical displacement. */
	private final float startY;
    /** The owning fragment. */
	final ServiceNewsfeedFragment owner;

    /**
     * Constructor.
     * @param owner ownign fragment
     * @param startY the vertical start position
     */
    UpdateStatusAnimation(ServiceNewsfeedFragment owner, float startY) {
		this.owner = owner;
		this.startY = startY;
	}


	@Override
	protected final void applyTransformation(float interpolatedTime, Transformation t) {
		super.applyTransformation(interpolatedTime, t);
        // Y goes from -startY, hidden above by the layout's own height, to 0. With height 60 it
        // goes -60, then -30, then 0.
        float backMove = -(1 - interpolatedTime) * startY;
        owner.updateStatusLayout.setY(backMove);
	}
	
}
