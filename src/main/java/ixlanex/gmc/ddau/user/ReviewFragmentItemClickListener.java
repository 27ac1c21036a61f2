package ixlanex.gmc.ddau.user;

import android.view.View;
import android.widget.AdapterView;

final class ReviewFragmentItemClickListener implements AdapterView.OnItemClickListener {

    private final ReviewListReviewOfUserFragment fragment;

    ReviewFragmentItemClickListener(ReviewListReviewOfUserFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position is used directly as an index into reviews, so the list must have no
        // header rows. The row is marked so the detail's result reaches it.
        if (fragment.reviewCallback != null) {
            fragment.adapter.position = position;
            fragment.reviewCallback.onReviewDelete(fragment.reviews.get(position));
        }
    }
}
