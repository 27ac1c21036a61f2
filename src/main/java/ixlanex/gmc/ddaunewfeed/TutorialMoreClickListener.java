/*
 * Opens TutorialListTutorialActivity when a tutorial row's 'more' label is tapped, passing under
 * EXTRA_LIST_TUTORIAL_FILTER a filter number chosen from the holder at click time.
 */
package ixlanex.gmc.ddaunewfeed;

import android.content.Intent;
import android.view.View;

import ixlanex.gmc.ddau.tutorial.TutorialListTutorialActivity;

final class TutorialMoreClickListener implements View.OnClickListener {
    final TutorialFeedSection owner;
    private final TutorialItemHolder holder;

    TutorialMoreClickListener(TutorialFeedSection mMain, TutorialItemHolder holder) {
        this.owner = mMain;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(owner.activity,
                TutorialListTutorialActivity.class);

        // sortType is set by bindView, so a reused row follows its latest binding: type 5 passes
        // -3, and 6 or any other value passes -1.
        if (holder.sortType == 5) {
            intent.putExtra(
                    "EXTRA_LIST_TUTORIAL_FILTER",
                    -3);
        } else {
            intent.putExtra(
                    "EXTRA_LIST_TUTORIAL_FILTER",
                    -1);
        }

        owner.activity.startActivity(intent);
    }
}
