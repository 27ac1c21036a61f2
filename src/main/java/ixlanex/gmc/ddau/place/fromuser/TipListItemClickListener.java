/*
 * Row tap handler for the tip list. It marks the row as selected in the adapter and reports that
 * tip to the actionListener.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.view.View;
import android.widget.AdapterView;

final class TipListItemClickListener implements AdapterView.OnItemClickListener {
    final TipListTipOfPlaceFragment fragment;

    TipListItemClickListener(TipListTipOfPlaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Without a listener the tap neither selects nor highlights the row.
        if (fragment.actionListener != null) {
            // The position is stored before selectHolder, and the position must index tips, which
            // also requires rows to match the list one to one.
            fragment.adapter.selectedPosition = position;
            fragment.adapter.selectHolder(view);
            fragment.actionListener.onTipClicked(fragment.tips.get(position));
        }
    }
}
