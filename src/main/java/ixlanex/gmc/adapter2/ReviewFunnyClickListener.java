package ixlanex.gmc.adapter2;

import android.view.View;

final class ReviewFunnyClickListener implements View.OnClickListener {
    final ReviewAdapter2 owner;

    ReviewFunnyClickListener(ReviewAdapter2 owner1) {
        owner = owner1;
    }

    public void onClick(View view) {
        ReviewViewHolder holder  = (ReviewViewHolder) view.getTag();
        // Literal 0 must match typeFunny in ReviewAdapter2; the view's tag is the holder.
        owner.applyReaction(0, holder);
    }
}
