/*
 * Maps a tap in the purpose list to a DTO, from listPurchase when showingAll is set and from
 * listPurchaseFind otherwise, and passes it to toggleItem.
 */
package ixlanex.gmc.ddau.filter;

import android.view.View;
import android.widget.AdapterView;

import ixlanex.gmc.dto.DDAUPurposeDTO;

final class PurposeItemClickListener implements AdapterView.OnItemClickListener {
	PurposeItemClickListener(FilterPurposeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The index is the position minus one, so position 1 reads index 0.
		final DDAUPurposeDTO dto = this.activity.showingAll ? this.activity.listPurchase.get(position - 1)
				: this.activity.listPurchaseFind.get(position - 1);
		this.activity.toggleItem(dto);
	}

	final FilterPurposeActivity activity;

}
