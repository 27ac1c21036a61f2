/*
 * Opens ReviewListReviewActivity when a review row's 'more' label is tapped, choosing the sort
 * from the holder at click time.
 */
package ixlanex.gmc.ddaunewfeed;

import android.content.Intent;
import android.view.View;

final class ReviewMoreClickListener implements View.OnClickListener {
    final ReviewFeedSection owner;
    private final ReviewItemHolder holder;

    ReviewMoreClickListener(ReviewFeedSection mMain, ReviewItemHolder holder) {
        this.owner = mMain;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(owner.activity, ReviewListReviewActivity.class);

        // sortType is set by bindView, so a reused row follows its latest binding: 3 sends
        // SORT_NEW, and 4 or any other value sends SORT_HOT.
        if(holder.sortType == 3) {

            intent.putExtra("EXTRA_LIST_SORT_TYPE", ReviewListReviewActivity.SORT_NEW);
        }
        else {
            intent.putExtra("EXTRA_LIST_SORT_TYPE", ReviewListReviewActivity.SORT_HOT);
        }
        owner.activity.startActivity(intent);
    }
}
