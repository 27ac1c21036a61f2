/*
 * Maps a tap in the product-kind list to a DTO, taken from allProductKinds when isShowingAll is
 * set and from searchResults otherwise, and hands it to toggleProductKind.
 */
package ixlanex.gmc.ddau.filter;

import android.view.View;
import android.widget.AdapterView;

import ixlanex.gmc.dto.DDAUProductKindDTO;

final class ProductKindItemClickListener implements AdapterView.OnItemClickListener {
	ProductKindItemClickListener(FilterProductKindActivity activity) {

		super();
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The index is the position minus one, so position 1 picks the first entry.
		final DDAUProductKindDTO dto = this.activity.isShowingAll ? this.activity.allProductKinds.get(position - 1)
				: this.activity.searchResults.get(position - 1);
		this.activity.toggleProductKind(dto);
	}

	final FilterProductKindActivity activity;

}
