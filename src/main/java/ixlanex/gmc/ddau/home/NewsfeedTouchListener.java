/*
 * Touch handler for the owning fragment's list. It passes touches to the fragment's gesture
 * detector only while the list is at its top, and it settles a pull when the finger is released.
 * On ACTION_UP with the list moved down, it animates to the refresh position if the list is past
 * snapThreshold, or back to 0 otherwise.
 */
package ixlanex.gmc.ddau.home;

import android.view.MotionEvent;
import android.view.View;

final class NewsfeedTouchListener implements View.OnTouchListener {
    /** The owning fragment. */
    final ServiceNewsfeedFragment owner;

    /**
     * Constructor.
     * @param owner owning fragment
     */
    NewsfeedTouchListener(ServiceNewsfeedFragment owner) {
        this.owner = owner;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean out = false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (owner.listView.getY() > 0) {
                if (owner.listView.getY() > owner.snapThreshold) {
                    owner.animateListDown();
                } else {
                    owner.animateListBack();
                }
                // The release is not passed to the gesture detector and is not consumed.
                return false;
            }
        }

        float firstChildPos = 0;
        // With no child rows, getChildAt(0) is null, the exception is swallowed and the position
        // stays 0.
        try {
            firstChildPos = owner.listView.getChildAt(0).getY();
        }
        catch (Exception ex) {

        }
        if (owner.listView.getFirstVisiblePosition() == 0
                && (firstChildPos == 0
                || owner.listView.getY() > 0)) {
            owner.gestureDetector.onTouchEvent(event);
        }


        // While the list is pulled down the event is consumed, so the list does not scroll on its
        // own.
        out = owner.listView.getY() > 0;

        return out;
    }
}
