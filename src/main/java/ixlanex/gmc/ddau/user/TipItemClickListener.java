package ixlanex.gmc.ddau.user;

import android.view.View;
import android.widget.AdapterView;

import ixlanex.gmc.dto.place.TipDTO;

final class TipItemClickListener implements AdapterView.OnItemClickListener {
	final TipListTipOfUserFragment fragment;

	TipItemClickListener(TipListTipOfUserFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// No-op without a listener. Here position indexes tips directly, with no header offset.
		// The row is marked selected before the listener is told.
		if (fragment.tipListener != null) {
			fragment.adapter.position = position;
			fragment.adapter.bindHolder(view);
			fragment.tipListener.onTipDeleted((TipDTO) fragment.tips.get(position));
		}
	}
}
