package ixlanex.gmc.ddau.home;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates the newsfeed list to the refresh position.
 */
final class SnapBackAnimation extends Animation {
    /** The vertical displacement. */
    private final float offset;
    /** The vertictal start position. */
	private final float startY;
    /** The owning fragment. */
	final ServiceNewsfeedFragment owner;

    /**
     * Cpnstructor.
     * @param owner owning fragment
     * @param startY the vertical start position
     * @param offset the displacement
     */
    SnapBackAnimation(ServiceNewsfeedFragment owner, float startY, float offset) {
		this.owner = owner;
		this.startY = startY;
		this.offset = offset;
	}


	@Override
	protected final void applyTransformation(float interpolatedTime, Transformation t) {
		super.applyTransformation(interpolatedTime, t);
        // startY is the current Y minus offset, so Y runs from the current position to offset.
        // Example: Y 300 and offset 120 give 300 at the start and 120 at the end.
        float backMove = offset + (1 - interpolatedTime) * startY;
        owner.listView.setY(backMove);
		// The loading area height follows the list's Y so no gap shows.
		owner.pullLoadingLayout.setMinimumHeight((int) owner.listView.getY());
	}
}
