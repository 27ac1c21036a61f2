/*
 * Turns downward drags on the list of a NewfeedFragmentForUser into pull distances. The fragment's
 * lastOffset holds the raw screen Y where a pull started. While the finger stays below that point,
 * each scroll step reports the distance to the fragment's listener and sends the list a synthetic
 * ACTION_UP. Down and fling are only logged, and all three handlers return true.
 */
package ixlanex.gmc.ddau.user;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

final class NewfeedGestureListener extends GestureDetector.SimpleOnGestureListener {
	final NewfeedFragmentForUser fragment;

	NewfeedGestureListener(NewfeedFragmentForUser fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean onDown(MotionEvent event) {
		Log.d("ptrf", ">>DOWN>>" + event.getY());
		return true;
	}

	@Override
	public final boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY) {
		Log.d(">>gseter>>", "onFling");
		return true;
	}

	@Override
	public final boolean onScroll(MotionEvent eventPressed, MotionEvent event, float x, float y) {
		if (fragment.listView.getY() == 0 && fragment.lastOffset == 0) {
			fragment.lastOffset = event.getRawY();
		} else {
			// Example: with a baseline of 300 and the finger at 420, the listener gets
			// onActionAt(120). Moving back to or above 300 clears lastOffset, so with the list at
			// Y 0 the next step records a new baseline.
			if (event.getRawY() > fragment.lastOffset) {
				if (fragment.listener != null) {
					fragment.listener.onActionAt((int) (event.getRawY() - fragment.lastOffset));
					MotionEvent e = MotionEvent.obtain((long) event.getRawX(), (long) event.getRawY(),
							MotionEvent.ACTION_UP, 0, 0, 0);
					fragment.listView.dispatchTouchEvent(e);
				}

			} else {
				fragment.lastOffset = 0;
			}
		}
		return true;
	}
}
