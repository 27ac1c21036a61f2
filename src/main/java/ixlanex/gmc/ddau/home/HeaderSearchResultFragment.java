/*
 * Shows a search-result header with the keyword and location, a filter button, and a button that
 * switches between list and map. mode holds the current view and starts at 1. toggleMode flips it
 * between 1 and 0, and setMode updates the button label and reports the new mode through
 * TabSelectionListener.selectTab. Clicks on the filter button and on the keyword text go to
 * onTabReset and onTabRefresh.
 */
package ixlanex.gmc.ddau.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ixlanex.gmc.ddau.AplicationDDAU;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.Distric_ProvinceDTO;

public class HeaderSearchResultFragment extends Fragment implements
		OnClickListener {
	/**
	 * Both labels are read once, when the class loads, from the application context, so they
	 * follow the locale that is active at that moment.
	 */
	public static String listLabel = AplicationDDAU.getAppContext()
			.getResources().getString(R.string.str_list);
	public static String mapLabel = AplicationDDAU.getAppContext()
			.getResources().getString(R.string.str_map);
	
	private View rootView;
	private LinearLayout headerLayout;
	private TextView filterButton;
	private TextView keywordText;
	private TextView listMapButton;
	private TabSelectionListener listener;
	private int mode = 1;
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater
				.inflate(R.layout.header_search_result_fragment, null);
		headerLayout = (LinearLayout) rootView
				.findViewById(R.id.header_normal);
		filterButton = (TextView) rootView.findViewById(R.id.tv_button_filter);
		keywordText = (TextView) rootView.findViewById(R.id.tv_keysearch);
		listMapButton = (TextView) rootView
				.findViewById(R.id.tv_button_list_map);

		 filterButton.setOnClickListener(this);
		listMapButton.setOnClickListener(this);
		 keywordText.setOnClickListener(this);

		return rootView;
	}
	

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.tv_button_filter:
			if (listener != null) {
				listener.onTabReset();
			}
			
			break;
		case R.id.tv_keysearch:
			if(listener!=null){
				listener.onTabRefresh();
			}
			break;
		

		case R.id.tv_button_list_map:
			
			
			toggleMode();
			break;
			

		default:
			break;
		}

	}
	
	public final void toggleMode() {
		if(mode == 1){
			setMode(0);
		}else {
			setMode(1);
		}
		
	}
	
	public final void setListener(TabSelectionListener c) {
		listener = c;
	}
	
	public final void hideListMapButton(){
		listMapButton.setVisibility(View.GONE);
	}

	// shows the keyword in bold followed by the location name
	public final void showKeyword(String s, Distric_ProvinceDTO p) {
		SpannableString span = new SpannableString(s + ", "
				+ p.getFullName());
		// Only the first s.length() characters are bold: for s = "pho" and a full name "X", the
		// text is "pho, X" with characters 0 to 3 in bold.
		span.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, s.length(),
				0);
		keywordText.setText(span);
	}
	
	public final int getMode() {
		return mode;
	}
	
	private void setMode(int i) {
		mode = i;

		// In mode 0 the button shows the list label and in mode 1 the map label; the listener is
		// told after the label changes.
		if (mode == 0) {
			listMapButton.setText(listLabel);
		}
		if (mode == 1) {
			listMapButton.setText(mapLabel);
		}
		if (listener != null) {
			listener.selectTab(mode);
		}
	}

}
