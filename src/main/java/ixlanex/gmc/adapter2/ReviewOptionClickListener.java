/*
 * Forwards a tap on a review's option button to the adapter's option listener, and does nothing if
 * that listener is null. The tapped view's tag must be the row's ReviewViewHolder, whose position
 * picks the review and becomes the adapter's selection.
 */
package ixlanex.gmc.adapter2;

import android.view.View;

final class ReviewOptionClickListener implements View.OnClickListener {
    final SimpleReviewAdapter owner;

    ReviewOptionClickListener(SimpleReviewAdapter owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        if (owner.optionListener != null) {
            owner.selectedHolder = (ReviewViewHolder) view.getTag();
            owner.selectedPosition = owner.selectedHolder.position;
            int clickedPositionOnScreen = 0;
            int position[] = new int[2];
            // Only index 1 of the screen location, the vertical offset in pixels, is passed on.
            view.getLocationOnScreen(position);
            clickedPositionOnScreen = position[1];
            owner.optionListener.onOptionClick(owner.reviews.get(owner.selectedPosition), clickedPositionOnScreen);
        }
    }
}
