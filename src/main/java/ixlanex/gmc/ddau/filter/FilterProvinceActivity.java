/*
 * Shows the stored provinces as a searchable single-choice list and returns the chosen one in the
 * FilterDTO. onCreate copies every province from ProvinceDao and looks up the current choice by
 * the filter's province ID. showList builds a FilterItemAdapter over either the full list or the
 * search results and marks that province. filterByName fills searchResults by a case- and
 * accent-insensitive substring match. Done writes the chosen province's ID into the filter and
 * returns its name as the display text.
 */
package ixlanex.gmc.ddau.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.database.ProvinceDao;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.dto.DDAUProvinceDTO;
import ixlanex.gmc.dto.filter.FilterDTO;
import ixlanex.gmc.util.FormatUtils;

public class FilterProvinceActivity extends TrackedActivity implements OnClickListener {
	
	
	/*
	 * Params input
	 */
	private FilterDTO filter;
	
	
	// Views
	private View backButton;
	private TextView doneButton;
	EditText searchInput;
	ImageView clearButton;
	private ListView listView;
	
	// Lists
	List<DDAUProvinceDTO> allProvinces;
	/**
	 * Rebuilt by each filterByName call. It includes every province whose name matches, whatever
	 * its ID.
	 */
	List<DDAUProvinceDTO> searchResults; 
	
	// Adapter for List View
	FilterItemAdapter provinceAdapter;
	
	// Selected Province
	DDAUProvinceDTO selectedProvince;
	    
	// Result intent
	private Intent resultIntent;
	
	/**
	 * Tells which list showList last put on screen: true for all provinces, false for search
	 * results.
	 */
	boolean isShowingAll;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filter_province_activity);
		
		// Get params
		filter = (FilterDTO)getIntent().getSerializableExtra("EXTRA_FILTER_DTO");
		
		// Initialize views
		backButton		= findViewById(R.id.v_button_back);
		doneButton		= (TextView)findViewById(R.id.v_button_done);
		searchInput		= (EditText)findViewById(R.id.et_find);
		clearButton		= (ImageView)findViewById(R.id.iv_button_clear);
		clearButton.setVisibility(View.INVISIBLE);
		
		listView = (ListView)findViewById(R.id.lv_list_item);
		
		backButton.setOnClickListener(this);
		doneButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		searchInput.addTextChangedListener(new ProvinceSearchWatcher(this));
		
		listView.setOnItemClickListener(new ProvinceItemClickListener(this));
        
		// Initialize objects
		resultIntent = new Intent();
		
		// The DAO result is copied into a list held by this activity, which every search then
		// scans.
		allProvinces = new ArrayList<DDAUProvinceDTO>();
		
		allProvinces.addAll(ProvinceDao.getAll());
		
		// Get current selected items before background clicking
		selectedProvince = ProvinceDao.getById(filter.getProvinceIDint());
        
        // There is no header row and no server request on this screen, so the list is shown as
        // soon as it is read from the database.
        showList(true);
	}

	
    
	
	
	/**
	 * <pre><b>Description</b>
	 * Show list items
	 * </pre>
	 */
    public final void showList(Boolean allProvince)
    {	    
	    // Set adapter
    	if(allProvince)
		{
    		// Each call builds a new adapter, so after either branch the mark is applied again
    		// from selectedProvince's ID.
    		isShowingAll = true;
			provinceAdapter = new FilterItemAdapter(this, FilterItem.fromProvinces(allProvinces));
			listView.setAdapter(provinceAdapter);
		}
		else
		{
			isShowingAll = false;
			provinceAdapter = new FilterItemAdapter(this, FilterItem.fromProvinces(searchResults));
			listView.setAdapter(provinceAdapter);
		}
    	
    	// Mark selected item
    	provinceAdapter.setSelectedId(selectedProvince.getID());
    }
    
    /**
	 * <pre><b>Description</b>
	 * Filter provinces by a keyword, ignoring case and accents
	 * </pre>
	 * @param keyword
	 */
	public final void filterByName(String keyword)
	{	
		// Convert to lower case and not accent
		keyword = keyword.toLowerCase();
		// Lowercased and stripped of accents so the keyword compares against each province's
		// lowercased ASCII name.
		keyword = FormatUtils.removeAccents(keyword);
		
		searchResults = new ArrayList<DDAUProvinceDTO>();
		
		for(DDAUProvinceDTO province : allProvinces)
		{
			// Every province whose lowercased ASCII name contains the keyword is kept. An empty
			// keyword keeps all of them, since indexOf then returns 0.
			int result = province.getAsciiName().toLowerCase().indexOf(keyword);
			
			if(result >= 0)
			{
				searchResults.add(province);
			}
		}
		
		showList(false);
	}
    
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Back
			case R.id.v_button_back:
				// Back returns RESULT_CANCELED and does not modify the caller's filter.
				setResult(Activity.RESULT_CANCELED, resultIntent);
				
				onBackPressed();
				break;
				
			case R.id.iv_button_clear:
				searchInput.setText("");
				break;
				
			case R.id.v_button_done:
				// Only one province is written back. The display string returned is its name,
				// unlike the counts returned by the multi-select screens.
				filter.setProvinceID(selectedProvince.getID());
				
				resultIntent.putExtra("EXTRA_FILTER_PROVINCE_STRING_SELECT", selectedProvince.getName());
				resultIntent.putExtra("EXTRA_FILTER_DTO", filter);
				
				setResult(Activity.RESULT_OK, resultIntent);
				
				finish();
				
				break;
				
			default:
				break;
		}
	}
}
