/*
 * Opens theme detail for a tapped row: the view's tag must be a ThemeViewHolder, whose position
 * indexes the adapter's dataList.
 */
package ixlanex.gmc.ddaunewfeed;

import android.view.View;

import ixlanex.gmc.ddaunewfeed.dto.DTO_Object;

final class ThemeClickListener implements View.OnClickListener {
	final ThemeGridAdapter adapter;

	ThemeClickListener(ThemeGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		ThemeViewHolder vh = (ThemeViewHolder) v.getTag();
		DTO_Object object = adapter.dataList.get(vh.position);
		adapter.openThemeDetail(object);
	}
}
