/*
 * Shows a header with filter and reset buttons that forward to a HomeActionListener set through
 * setListener: filter calls onFirstTab and reset calls onHomeRefresh.
 */
package ixlanex.gmc.ddau.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import ixlanex.gmc.ddau.R;

public class HeaderSearchNearbyFragment extends Fragment implements
		OnClickListener {
	
	private View rootView;
	private TextView filterButton;
	private TextView resetButton;
	private HomeActionListener listener;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The view is inflated without a parent, so the layout parameters of the root element are
		// not applied against the container.
		rootView = inflater.inflate(R.layout.header_search_nearby_fragment, null);

		filterButton = (TextView) rootView.findViewById(R.id.tv_button_filter);
		resetButton = (TextView) rootView
				.findViewById(R.id.tv_button_reset_filter);
		filterButton.setOnClickListener(this);
		resetButton.setOnClickListener(this);

		return rootView;
	}


	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.tv_button_filter:
			// Clicks before setListener is called are ignored.
			if (listener != null) {
				listener.onFirstTab();
			}
			
			break;

		case R.id.tv_button_reset_filter:
			if (listener != null) {
				listener.onHomeRefresh();
			}
			break;

		default:
			break;
		}

	}
	
	public final void setListener(HomeActionListener actionListener) {
		listener = actionListener;
	}

}
