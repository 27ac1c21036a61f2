/*
 * Handles a tap on a row of TipListTipOfUserFragment's list. Only when a tipListener is set does
 * it store the position on the adapter, rebind the tapped view and pass the tip at that position
 * in tips to onTipDeleted.
 */
package ixlanex.gmc.ddau.user;

import android.view.View;
import android.widget.AdapterView;

final class TipItemClickListener implements AdapterView.OnItemClickListener {
	final TipListTipOfUserFragment fragment;

	TipItemClickListener(TipListTipOfUserFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (fragment.tipListener != null) {
			fragment.adapter.position = position;
			fragment.adapter.bindHolder(view);
			fragment.tipListener.onTipDeleted(fragment.tips.get(position));
		}
	}
}
