/*
 * Opens Place_ListPlaceActivity when a place row's 'more' label is tapped, choosing the sort from
 * the holder at click time.
 */
package ixlanex.gmc.ddaunewfeed;

import android.content.Intent;
import android.view.View;

final class PlaceMoreClickListener implements View.OnClickListener {
    final PlaceFeedSection owner;
    private final PlaceItemHolder holder;

    PlaceMoreClickListener(PlaceFeedSection mMain, PlaceItemHolder holder) {
        this.owner = mMain;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(owner.activity,
                Place_ListPlaceActivity.class);

        // viewType is written by bindView, so a reused row follows its latest binding: 1 picks
        // SORT_NEW, and 2 or any other value picks SORT_HOT.
        if (holder.viewType == 1) {

            intent.putExtra("EXTRA_LIST_SORT_TYPE",
                    Place_ListPlaceActivity.SORT_NEW);
        } else {
            intent.putExtra("EXTRA_LIST_SORT_TYPE",
                    Place_ListPlaceActivity.SORT_HOT);
        }
        owner.activity.startActivity(intent);
    }
}
