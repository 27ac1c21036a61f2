/*
 * Click handler for a place card that reports the fragment's place to its PlaceSelectionListener;
 * with no listener set, the tap does nothing.
 */
package ixlanex.gmc.ddau;

import android.view.View;

final class PlaceItemClickListener implements android.view.View.OnClickListener {
	final PlaceItemFragment fragment;
	PlaceItemClickListener(PlaceItemFragment placeitemfragment) {
		super();
		fragment = placeitemfragment;
	}

	@Override
	public final void onClick(View view) {
		if (fragment.listener != null)
			fragment.listener.onPlaceSelected(fragment.place);
	}
}
