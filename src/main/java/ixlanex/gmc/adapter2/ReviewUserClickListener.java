/*
 * Opens the user detail for the review whose index is stored as an Integer tag on the tapped view.
 */
package ixlanex.gmc.adapter2;

import android.view.View;

final class ReviewUserClickListener implements View.OnClickListener {
    final SimpleReviewAdapter owner;

    ReviewUserClickListener(SimpleReviewAdapter owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        View userView = view;
        owner.openUserDetail(owner.reviews.get(((Integer)userView.getTag()).intValue()).getUserBasicInfo());
    }
}
