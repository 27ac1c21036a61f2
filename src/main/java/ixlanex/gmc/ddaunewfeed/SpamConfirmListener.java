/*
 * When the popup's spam choice is confirmed, toggles the spam flag through the controller for the
 * captured row.
 */
package ixlanex.gmc.ddaunewfeed;

import ixlanex.gmc.popup.SpamListener;

final class SpamConfirmListener implements SpamListener {
	final NewFeedReviewController instance;
    private final ReviewViewHolder holder;
    SpamConfirmListener(NewFeedReviewController gh, ReviewViewHolder holder) {
    	instance=gh;
        this.holder = holder;
    }

    @Override
    public void onSpamSelected() {
    	instance.toggleReviewAction(2, holder);
    }
}
