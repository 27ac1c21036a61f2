/*
 * Lists provinces with a search box and clear button, marking the province saved in LocationHelper
 * as selected. setProvinces stores the full list and shows it. filterProvinces narrows it into
 * filteredProvinces and redraws. showProvinces builds an adapter over whichever list applies and
 * records that choice in showingAll.
 */
package ixlanex.gmc.ddau;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.adapter.ProvinceAdapter;
import ixlanex.gmc.dto.DDAUProvinceDTO;
import ixlanex.gmc.util.LocationHelper;

public class LocationListProvinceFragment extends Fragment {
	private View rootView;

	private ListView listView;

	EditText searchBox;
	ImageView clearButton;

	List<DDAUProvinceDTO> provinces;
	List<DDAUProvinceDTO> filteredProvinces;

	DDAUProvinceDTO selectedProvince;

	boolean showingAll;

	ProvinceAdapter adapter;

	ProvinceSelectionListener listener;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

	}

	public LocationListProvinceFragment() {
		super();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		this.rootView = inflater.inflate(
				R.layout.location_province_list_province_fragment, null);

		this.listView = (ListView) this.rootView
				.findViewById(R.id.lv_list_province);
		// Read once when the view is created; showProvinces dereferences it, so a null saved
		// province makes showProvinces throw.
		this.selectedProvince = LocationHelper.getInstance(getActivity())
				.getProvince();
		this.listView.setOnItemClickListener(new ProvinceItemClickListener(
				this));

		this.searchBox = (EditText) this.rootView
				.findViewById(R.id.et_find_province);
		this.searchBox.addTextChangedListener(new ProvinceSearchWatcher(this));

		this.clearButton = (ImageView) this.rootView
				.findViewById(R.id.iv_button_clear);
		this.clearButton.setOnClickListener(new ProvinceClearClickListener(
				this));

		return rootView;
	}

	@Override
	public void onDetach() {

		super.onDetach();
	}

	public final DDAUProvinceDTO getSelectedProvince() {
		return selectedProvince;
	}

	public final void showProvinces(Boolean showAll) {
		// showAll is unboxed, so null throws; each call replaces the adapter with a new one.
		if (showAll) {
			adapter = new ProvinceAdapter(getActivity(), provinces);
			adapter.setSelectedId(selectedProvince.getID());
			this.listView.setAdapter(adapter);
			this.showingAll = true;
		} else {
			adapter = new ProvinceAdapter(getActivity(), filteredProvinces);
			adapter.setSelectedId(selectedProvince.getID());
			this.listView.setAdapter(adapter);
			this.showingAll = false;
		}
	}

	public final void filterProvinces(String query) {
		filteredProvinces = new ArrayList<DDAUProvinceDTO>();
		// The query is compared as given against the lowercased ASCII name. An empty query keeps
		// every province, because indexOf of an empty string is 0.
		for (DDAUProvinceDTO province : provinces) {
			if (province.getAsciiName().toLowerCase().indexOf(query) >= 0) {
				filteredProvinces.add(province);
			}
		}
		showProvinces(false);
	}

	public final void setProvinces(List<DDAUProvinceDTO> provinces) {
		this.provinces = provinces;
		try {
			// setText fires the ProvinceSearchWatcher added in onCreateView before the full list
			// is drawn. If this runs before the view exists, searchBox is null; the exception is
			// swallowed and only provinces is stored.
			this.searchBox.setText("");
			this.clearButton.setVisibility(View.GONE);
			showProvinces(true);
		} catch (Exception ignore) {
		}
	}

	public final void setListener(ProvinceSelectionListener listener) {
		this.listener = listener;
	}
}
