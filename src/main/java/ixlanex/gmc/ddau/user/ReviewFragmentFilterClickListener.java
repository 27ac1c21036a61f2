/*
 * Click handler for the review list fragment: when the fragment's itemListener is set it reads it
 * into a local variable, and no state changes as a result.
 */
package ixlanex.gmc.ddau.user;

import android.view.View;

final class ReviewFragmentFilterClickListener implements View.OnClickListener {

    private final ReviewListReviewOfUserFragment fragment;

    ReviewFragmentFilterClickListener(ReviewListReviewOfUserFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        if (fragment.itemListener != null) {
            ReviewMarker marker = fragment.itemListener;
        }
    }
}
