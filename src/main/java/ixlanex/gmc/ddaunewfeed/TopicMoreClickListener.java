/*
 * Opens ListThemeSortActivity when a topic row's 'more' label is tapped, choosing the sort from
 * the holder at click time.
 */
package ixlanex.gmc.ddaunewfeed;

import android.content.Intent;
import android.view.View;

final class TopicMoreClickListener implements View.OnClickListener {
    final TopicFeedSection owner;
    private final TopicItemHolder holder;

    TopicMoreClickListener(TopicFeedSection mMain, TopicItemHolder holder) {
        this.owner = mMain;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {

        Intent intent = new Intent(owner.activity, ListThemeSortActivity.class);

        // sortType is set by bindView, so a reused row follows its latest binding: 10 sends
        // SORT_NEW, and 11 or any other value sends SORT_HOT.
        if (holder.sortType == 10) {
            intent.putExtra("EXTRA_LIST_SORT_TYPE",
                    ListThemeSortActivity.SORT_NEW);
        } else {
            intent.putExtra("EXTRA_LIST_SORT_TYPE",
                    ListThemeSortActivity.SORT_HOT);
        }
        owner.activity.startActivity(intent);
    }
}
