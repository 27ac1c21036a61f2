/*
 * Holds a district list with a search box and clear button, starting with the all-districts entry
 * as the selection. The search watcher, clear button and item click listeners each receive this
 * fragment. filterDistricts narrows districts into filteredDistricts by matching the query against
 * each district's ASCII name.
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

import ixlanex.gmc.dto.DDAUDistrictDTO;

public class LocationListDistricFragment extends Fragment{
	private View rootView;
	
	private ListView listView;
	
	EditText searchBox;
	ImageView clearButton;
	
	List<DDAUDistrictDTO> districts;
	List<DDAUDistrictDTO> filteredDistricts;
	
	DDAUDistrictDTO selectedDistrict;
	
	boolean showingAll;
	
	DistrictListener listener;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
	}

	public LocationListDistricFragment() {
		super();

	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		this.rootView = inflater.inflate(R.layout.location_province_list_province_fragment, null);
		
		this.listView = (ListView) this.rootView.findViewById(R.id.lv_list_province);
		// The selection starts at DDAUDistrictDTO.getDistricAll rather than null.
		this.selectedDistrict = DDAUDistrictDTO.getDistricAll();
		this.listView.setOnItemClickListener(new DistrictItemClickListener(this));
		
		this.searchBox = (EditText) this.rootView.findViewById(R.id.et_find_province);
		this.searchBox.addTextChangedListener(new DistrictSearchWatcher(this));
		
		this.clearButton = (ImageView) this.rootView.findViewById(R.id.iv_button_clear);
		this.clearButton.setOnClickListener(new DistrictClearClickListener(this));
		
				
		return rootView;
	}
	
	@Override
	public void onDetach() {
		
		super.onDetach();
	}

	public static void unboxFlag(Boolean showAll) {
		showAll.booleanValue();
	}

	public final void filterDistricts(String query) {
		filteredDistricts = new ArrayList<DDAUDistrictDTO>();
		// districts must be non-null here. The query is matched as given against the lowercased
		// ASCII name, so a query with an uppercase letter never matches, and an empty query keeps
		// every district.
		for (DDAUDistrictDTO district : districts) {			
			if (district.getAsciiName().toLowerCase().indexOf(query) >= 0) {
				filteredDistricts.add(district);
			}
		}
		unboxFlag(false);
	}
}
