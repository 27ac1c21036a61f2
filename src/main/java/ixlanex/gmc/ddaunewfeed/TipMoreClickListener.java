/*
 * Opens TipListTipActivity when a tip row's 'more' label is tapped, choosing the sort from the
 * holder at click time.
 */
package ixlanex.gmc.ddaunewfeed;

import android.content.Intent;
import android.view.View;

final class TipMoreClickListener implements View.OnClickListener {
    final TipFeedSection owner;
    private final TipItemHolder holder;

    TipMoreClickListener(TipFeedSection mMain, TipItemHolder holder) {
        this.owner = mMain;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {

        Intent intent = new Intent(owner.activity, TipListTipActivity.class);

        // sortType is set by bindView, so a reused row follows its latest binding: 7 sends
        // SORT_NEW, and 8 or any other value sends SORT_HOT.
        if (holder.sortType == 7) {
            intent.putExtra("EXTRA_LIST_SORT_TYPE", TipListTipActivity.SORT_NEW);
        } else {
            intent.putExtra("EXTRA_LIST_SORT_TYPE", TipListTipActivity.SORT_HOT);
        }
        owner.activity.startActivity(intent);
    }
}
