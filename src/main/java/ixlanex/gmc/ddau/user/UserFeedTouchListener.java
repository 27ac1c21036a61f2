/*
 * Passes touches on the feed list to the fragment's gestureDetector, but only while the list sits
 * at its very top.
 */
package ixlanex.gmc.ddau.user;

import android.view.MotionEvent;
import android.view.View;

final class UserFeedTouchListener implements View.OnTouchListener {
    final NewfeedFragmentForUser fragment;

    UserFeedTouchListener(NewfeedFragmentForUser fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Action 1 is MotionEvent.ACTION_UP, so lastOffset resets to 0 when the finger lifts.
        if (event.getAction() == 1)
            this.fragment.lastOffset = 0.0F;
        float firstChildY = 0.0F;
        // getChildAt(0) returns null on an empty list; the caught exception then leaves
        // firstChildY at 0.
        try {
            firstChildY = this.fragment.listView.getChildAt(0).getY();
        } catch (Exception exception) {
        }
        // only forward gestures while the list is scrolled to its very top
        if (this.fragment.listView.getFirstVisiblePosition() == 0 && firstChildY == 0.0F)
            this.fragment.gestureDetector.onTouchEvent(event);
        // Returns true, consuming the touch, while the list view's y is above 0.
        return (this.fragment.listView.getY() > 0.0F);
    }
}
