/*
 * Multi-select district picker for the province in the incoming FilterDTO. Districts come from
 * DistrictDao, the selection is held as a list of district DTOs, and after each change it is
 * passed to the adapter as a list of IDs. A header row labelled "Tất cả" acts as select-all, and
 * typing in the search box rebuilds the list from matching districts. Done encodes the selection
 * into the DTO's district ID string and a display label, then returns both with RESULT_OK.
 */
package ixlanex.gmc.ddau.filter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.database.DistrictDao;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DDAUDistrictDTO;
import ixlanex.gmc.dto.filter.FilterDTO;
import ixlanex.gmc.util.FormatUtils;

@SuppressLint({ "InflateParams", "DefaultLocale" })
public class FilterDistricActivity extends TrackedActivity implements View.OnClickListener {

	private View backButton;
	ImageView clearButton;
	private TextView doneButton;
	public TextView allDistrictText;
	public LinearLayout headerLayout;
	EditText searchEdit;
	// True while the adapter shows every district, false while it shows search results.
	boolean usingAllDistricts;
	private boolean allSelected;
	private List<DDAUDistrictDTO> selectedDistricts;
	List<DDAUDistrictDTO> allDistricts;
	List<DDAUDistrictDTO> filteredDistricts;
	private ListView listView;
	
	private FilterListAdapter adapter;
	private FilterDTO filterDto;
	private Intent resultIntent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filter_distric_activity);
		
		filterDto = (FilterDTO) getIntent().getSerializableExtra("EXTRA_FILTER_DTO");
		
		backButton = findViewById(R.id.v_button_back);
		doneButton = (TextView)findViewById(R.id.v_button_done);
		searchEdit = (EditText)findViewById(R.id.et_find);
		clearButton = (ImageView)findViewById(R.id.iv_button_clear);
		clearButton.setVisibility(View.INVISIBLE);
		listView = (ListView)findViewById(R.id.lv_list_item);

		backButton.setOnClickListener(this);
		doneButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);

		searchEdit.addTextChangedListener(new DistrictSearchWatcher(this));

		listView.setOnItemClickListener(new DistrictItemClickListener(this));
		
		allDistricts = new ArrayList<DDAUDistrictDTO>();
		
		List<DDAUDistrictDTO> distrcits = DistrictDao.getByProvinceId(filterDto.getProvinceIDint());
		allDistricts.addAll(distrcits);
		// A DTO marked all-districts starts with every loaded district selected. Otherwise the
		// DTO's own district list serves as the selection.
		if (filterDto.isAllDistric()) {
			selectedDistricts = new ArrayList<DDAUDistrictDTO>();
			selectedDistricts.addAll(allDistricts);
		} else {
			selectedDistricts = filterDto.getDistricList();
		}
		
		refreshAdapter(true);
		resultIntent = new Intent();
	}
	
	// Each call builds a new adapter, re-adds the header, and reapplies the selected IDs. When the
	// selection has as many entries as the full list, for example 12 of 12, the header is checked
	// through setAllSelected.
	public final void refreshAdapter(Boolean allDistrict) {
		if (allDistrict) {
			usingAllDistricts = true;
			adapter = new FilterListAdapter(this, FilterItem.fromDistricts(allDistricts));
			addAllDistrictHeader();
			listView.setAdapter(adapter);
		} else {
			usingAllDistricts = false;
			adapter = new FilterListAdapter(this, FilterItem.fromDistricts(filteredDistricts));
			addAllDistrictHeader();
			listView.setAdapter(adapter);
		}
		adapter.setSelectedIds(toIdList(selectedDistricts));
		if (selectedDistricts.size() == allDistricts.size()) {
			setAllSelected(true);
		}
	}
	
	// The previous header is removed first, so repeated refreshes leave only one "Tất cả" row.
	private void addAllDistrictHeader() {
		try {
			listView.removeHeaderView(headerLayout);
		} catch (Exception e) {

		}
		headerLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.filter_item, null);
		headerLayout.setPadding(5, 10, 5, 10);
		listView.addHeaderView(headerLayout);
		allDistrictText = (TextView) headerLayout.findViewById(R.id.tv_name);
		allDistrictText.setText("Tất cả");
		allDistrictText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		headerLayout.setOnClickListener(new DistrictToggleClickListener(this));
	}

	// The search text is lowercased and has its accents stripped, then matched as a substring of
	// each AsciiName. Entry 0 of the full list is always kept first. For example, "ba" keeps that
	// entry plus every positive-ID district whose AsciiName contains "ba".
	public final void searchDistricts(String search) {
		search = FormatUtils.removeAccents(search.toLowerCase());
		filteredDistricts = new ArrayList<DDAUDistrictDTO>();
		filteredDistricts.add(allDistricts.get(0));

		for (DDAUDistrictDTO dto : allDistricts) {
			if (dto.AsciiName.toLowerCase().indexOf(search) < 0)
				continue;
			if (dto.getID() <= 0)
				continue;
			filteredDistricts.add(dto);
		}
		
		refreshAdapter(false);
	}

	// Matches on ID. An existing entry is removed, which also clears the all-selected state and
	// the header check. A new entry is appended.
	public final void toggleDistrict(DDAUDistrictDTO dto) {
		Log.d("ams", ">>>distric>>" + dto.getName());
		boolean found = false;
		for (DDAUDistrictDTO selected : selectedDistricts) {
			if (dto.getID() == selected.getID()) {
				found = true;
				selectedDistricts.remove(selected);
				adapter.setSelectedIds(toIdList(selectedDistricts));
				allSelected = false;
				allDistrictText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				break;
			}
		}
		if (!found) {
			selectedDistricts.add(dto);
			adapter.setSelectedIds(toIdList(selectedDistricts));
		}
	}
	
	// Replaces the selection with either every district or an empty list, and sets the header
	// check to match.
	public final void setAllSelected(boolean value) {
		this.allSelected = value;
		if (value) {
			selectedDistricts = new ArrayList<DDAUDistrictDTO>();
			selectedDistricts.addAll(allDistricts);
			adapter.setSelectedIds(toIdList(selectedDistricts));
			allDistrictText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check_orange, 0);
		} else {
			selectedDistricts = new ArrayList<DDAUDistrictDTO>();
			adapter.setSelectedIds(toIdList(selectedDistricts));
			allDistrictText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
	}
	
	
	public final boolean isAllSelected() {
		return allSelected;
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	// No selection and a full selection both give the prompt "Chọn quận". Otherwise the names are
	// joined, for example [A, B] builds ", A, B" and becomes "A, B" once the first two characters
	// are cut. Any entry with ID -1 also gives the prompt.
	private String buildDistrictLabel(List<DDAUDistrictDTO> selectedDistricts) {
		String districtName = "Chọn quận";
		if (selectedDistricts.size() == 0) {
			districtName = "Chọn quận";
		} else {
			if (selectedDistricts.size() == allDistricts.size()) {

			} else {
				districtName = "";
				for (DDAUDistrictDTO dto : selectedDistricts) {
					districtName += ", " + dto.getName();
					if (dto.getID() == -1) {
						return "Chọn quận";
					}
				}
				districtName = districtName.substring(2);
			}
		}
		return districtName;
	}

	private static List<Integer> toIdList(List<DDAUDistrictDTO> list) {
		List<Integer> out = new ArrayList<Integer>();
		for (DDAUDistrictDTO dto : list) {
			out.add(dto.getID());
		}
		return out;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.v_button_back:{
			setResult(Activity.RESULT_CANCELED, resultIntent);
			onBackPressed();
			break;
		}
		case R.id.iv_button_clear:{
			searchEdit.setText("");
			break;
		}
		case R.id.v_button_done:{
			// The DTO is updated before it is put into the result, so the caller receives the new
			// district IDs.
			filterDto.setDistricID(buildDistricIDs(selectedDistricts));
			resultIntent.putExtra("EXTRA_FILTER_DISTRIC_STRING_SELECT", buildDistrictLabel(selectedDistricts));
			resultIntent.putExtra("EXTRA_FILTER_DTO", filterDto);
			setResult(Activity.RESULT_OK, resultIntent);
			finish();
			break;
		}
		}
	}
	
	// "-1" means all districts, "" means none
	private String buildDistricIDs(List<DDAUDistrictDTO> selectedDistricts) {
		// For example, IDs 3 and 7 build ",3,7", which becomes "3,7" once the first comma is cut.
		// A selection the size of the full list gives "-1". An entry with ID -1 makes the result
		// "".
		String ids = "";
		if (selectedDistricts.size() == 0) {
			
		} else {
			if (selectedDistricts.size() == allDistricts.size()) {
				ids = "-1";
			} else {
				for (DDAUDistrictDTO dto : selectedDistricts) {
					ids += "," + dto.getID();
					if (dto.getID() == -1) {
						return "";
					}
				}
				ids = ids.substring(1);
			}
		}
		return ids;
	}
	
}
