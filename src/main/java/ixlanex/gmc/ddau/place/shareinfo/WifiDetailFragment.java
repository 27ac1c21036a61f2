/*
 * Shows a titled list of shared user info entries for one Wi-Fi item. The caller sets the title
 * and the list through the setters before the view is built. onCreateView then puts the title in
 * the name view and wraps the list in a WifiDetailAdapter, and refresh asks that adapter to
 * redraw.
 */
package ixlanex.gmc.ddau.place.shareinfo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import ixlanex.gmc.adapter2.WifiDetailAdapter;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.UserShareInfoDTO;

public final class WifiDetailFragment extends Fragment {
	private List<UserShareInfoDTO> userShareInfos;
	private WifiDetailAdapter adapter;
	private ListView listView;
	private TextView nameView;
	private String title;

	/**
	 * Works only after onCreateView has created the adapter; before that, adapter is still null.
	 */
	public final void refresh() {
		adapter.refresh();
	}

	public final void setTitle(final String title) {
		this.title = title;
	}

	public final void setUserShareInfos(final List<UserShareInfoDTO> userShareInfos) {
		this.userShareInfos = userShareInfos;
	}

	@Override
	public final View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.place_detail_wifi_detail_fragment,
				container, false);
		nameView = (TextView) view.findViewById(R.id.tv_wifi_detail_name);
		listView = (ListView) view.findViewById(R.id.lv_wifi_detail);
		nameView.setText(title);
		// The adapter takes the list reference held at this moment, so setUserShareInfos has to be
		// called before the view is created.
		adapter = new WifiDetailAdapter(userShareInfos, getActivity());
		listView.setAdapter(adapter);
		return view;
	}
	
}
