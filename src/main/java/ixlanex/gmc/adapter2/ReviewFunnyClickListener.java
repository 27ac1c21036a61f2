package ixlanex.gmc.adapter2;

import android.view.View;

final class ReviewFunnyClickListener implements View.OnClickListener {
    final SimpleReviewAdapter owner;

    ReviewFunnyClickListener(SimpleReviewAdapter owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        ReviewViewHolder holder  = (ReviewViewHolder) view.getTag();
        // Literal 0 must match typeFunny in SimpleReviewAdapter; the view's tag is the holder.
        owner.applyReaction(0, holder);
    }
}
