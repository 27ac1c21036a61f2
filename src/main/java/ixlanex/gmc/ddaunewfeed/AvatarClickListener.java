/*
 * Opens the user detail screen for the user id stored as an Integer tag on the clicked view; a
 * missing or non-Integer tag is silently ignored.
 */
package ixlanex.gmc.ddaunewfeed;

import android.view.View;

final class AvatarClickListener implements View.OnClickListener {

    /**
     * THE_PARENT
     */
    final NewFeedAdapter adapter;

    /**
     * Constructor
     **/
    AvatarClickListener(NewFeedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        try {
            adapter.openUserDetail((Integer) v.getTag());
        } catch (Exception e) {
        }

    }

}
