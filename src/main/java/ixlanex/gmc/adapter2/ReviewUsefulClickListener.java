package ixlanex.gmc.adapter2;

import android.view.View;

final class ReviewUsefulClickListener implements View.OnClickListener {
    final SimpleReviewAdapter owner;

    ReviewUsefulClickListener(SimpleReviewAdapter owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        ReviewViewHolder holder = (ReviewViewHolder) view.getTag();
        // Literal 1 must match typeUseful in SimpleReviewAdapter; the view's tag is the holder.
        owner.applyReaction(1, holder);
    }
}
