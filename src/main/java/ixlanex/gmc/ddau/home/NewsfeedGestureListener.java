/*
 * Turns drag gestures at the top of the owning fragment's list into a pull-down. The list is moved
 * by the finger's movement, limited to the range 0 to maxPullDistance, and the pull loading layout
 * is resized to fill the gap. The fragment's lastRawY holds the previous raw finger Y between
 * scroll callbacks.
 */
package ixlanex.gmc.ddau.home;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

final class NewsfeedGestureListener extends GestureDetector.SimpleOnGestureListener {
    /** The owning fragment. */
	final ServiceNewsfeedFragment owner;

    /**
     * Constructor.
     * @param owner the owning fragment
     */
    NewsfeedGestureListener(ServiceNewsfeedFragment owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onDown(MotionEvent e) { 
        Log.d("ptrf", ">>DOWN>>" + e.getY());
        return true; 
    }

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) { 
        Log.d(">>gseter>>", "onFling");
        return true;
    }

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // The first event while the list rests at 0 with no recorded Y only records the finger
        // position, giving the next event a baseline to measure from.
        if (owner.listView.getY() == 0 && owner.lastRawY == 0) {
            Log.d("ptrf", ">>e2.getRawY()>>" + e2.getRawY());
            owner.lastRawY = e2.getRawY();
        } else {
            // Example: list at 40 with the finger moving from 300 to 330 gives 70, which is then
            // clamped to maxPullDistance and to at least 0.
            float moveDown = owner.listView.getY() + (e2.getRawY() - owner.lastRawY);
            moveDown = Math.min(owner.maxPullDistance, moveDown);
            moveDown = Math.max(moveDown, 0);
            owner.listView.setY(moveDown);
            owner.lastRawY = e2.getRawY();

            // The loading layout's minimum height follows the list's offset, so it fills the space
            // the list uncovered.
            owner.pullLoadingLayout.setMinimumHeight((int) moveDown);

            // The layout is visible only while the list is pulled below 0.
            if (moveDown > 0) {
                owner.pullLoadingLayout.setVisibility(LinearLayout.VISIBLE);
            } else {
                owner.pullLoadingLayout.setVisibility(LinearLayout.INVISIBLE);
            }
        }

        return true;
    }
}
