/*
 * Lets the user pick any number of facilities for a filter and returns that choice inside the
 * FilterDTO as a string of facility IDs. onCreate reads every facility from the local database.
 * When the database returns nothing, it shows a loading panel and asks FacilityLoader to fetch the
 * list from the server using the app's secure key. Search text reaches filterByName, which fills
 * searchResults. showList then rebuilds the adapter and the header row from either the full list
 * or those results. toggleFacility and setAllSelected both edit selectedFacilities, which drives
 * the adapter's check marks, the header check and the result built on Done.
 */
package ixlanex.gmc.ddau.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.bus.fetch.FacilityLoader;
import ixlanex.gmc.database.FacilityDao;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.dto.DDAUFacilityDTO;
import ixlanex.gmc.dto.filter.FilterDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.FormatUtils;

public class FilterFacilitiesActivity extends TrackedActivity implements OnClickListener {
	
	
	/*
	 * Params input
	 */
	FilterDTO filter;
	
	
	// Views
	private View backButton;
	private TextView doneButton;
	EditText searchInput;
	ImageView clearButton;
	private ListView listView;
	public LinearLayout headerView;
	public TextView allTextView;
	LinearLayout loadingLayout;
	
	// Lists
	List<DDAUFacilityDTO> allFacilities;
	/**
	 * Rebuilt on every filterByName call. It holds only matches with a positive ID and is the list
	 * showList uses when it is not showing everything.
	 */
	List<DDAUFacilityDTO> searchResults; 
	/**
	 * Stays null until onCreate copies it from the incoming filter, which happens only when the
	 * database already has facilities. setAllSelected replaces it with a new list each time.
	 */
	List<DDAUFacilityDTO> selectedFacilities;
		    
    // Adapter for List View
    private FilterListAdapter adapter;
    
	// Astract layer for fetch
	private FacilityLoader facilityLoader;
	
	// Result intent
	private Intent resultIntent;
	/**
	 * Set by setAllSelected and cleared when toggleFacility unticks an item. Ticking items back
	 * one at a time never sets it again.
	 */
	private boolean allSelected;
	
	/**
	 * Records which list showList displayed last: true for the full list, false for search
	 * results.
	 */
	boolean isShowingAll;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filter_facilities_activity);
		
		// Get params
		filter = (FilterDTO)getIntent().getSerializableExtra("EXTRA_FILTER_DTO");
		
		// Initialize views
		backButton		= findViewById(R.id.v_button_back);
		doneButton		= (TextView)findViewById(R.id.v_button_done);
		searchInput		= (EditText)findViewById(R.id.et_find);
		clearButton		= (ImageView)findViewById(R.id.iv_button_clear);
		clearButton.setVisibility(View.INVISIBLE);
		loadingLayout	= (LinearLayout)findViewById(R.id.ll_loading_content);
		
		listView = (ListView)findViewById(R.id.lv_list_item);
		
		backButton.setOnClickListener(this);
		doneButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		searchInput.addTextChangedListener(new FacilitySearchWatcher(this));
		
		listView.setOnItemClickListener(new FacilityItemClickListener(this));
        
		// Initialize objects
		resultIntent = new Intent();
		
		// Load all facilities from database, if empty, load from server
		allFacilities = FacilityDao.getAll();
		// With nothing stored locally, the list is requested from the server and showList is not
		// called here. selectedFacilities therefore stays null for now, and the Done branch checks
		// for that.
		if(allFacilities == null || allFacilities.size() == 0)
		{
			// Get facilities from server
			if (facilityLoader == null)
				facilityLoader = new FacilityLoader(this);
			facilityLoader.setCallback(new FacilityLoadListener(this));
			
			// Show loading
            loadingLayout.setVisibility(View.VISIBLE);
            
			// Get all facility from server
			AppManager appManager = AppManager.getOrCreate(getApplicationContext());
            String secureKey = appManager.getSecureKey();
            facilityLoader.fetchFacilitiesByKey(secureKey);
		}
		else
		{
			// Get current selected items before background clicking
			selectedFacilities = filter.getFacilityList();
			
			showList(true);
		}
	}
	
	private void addAllHeader()
    {
    	// Removes any earlier header so repeated showList calls keep a single header row. On the
    	// first call headerView is still null, and any exception from the removal is ignored.
    	try{listView.removeHeaderView(headerView);}catch(Exception ex){}
    	
		headerView = (LinearLayout)getLayoutInflater().inflate(R.layout.filter_item, null);
		headerView.setPadding(5, 10, 5, 10);
		// The header is added before showList sets the adapter, which is the order older ListView
		// versions require for header views.
		listView.addHeaderView(headerView);
		
		allTextView			= (TextView)headerView.findViewById(R.id.tv_name);
		allTextView.setText("Tất cả");
		// Every new header starts unticked. setAllSelected puts the check drawable back when all
		// items are selected.
		allTextView.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0);
		headerView.setOnClickListener(new FacilityToggleClickListener(this));
    }
    
	/**
	 * <pre><b>Description</b>
	 * Show list items
	 * </pre>
	 */
    public final void showList(Boolean isShowAll)
    {	    
	    // Set adapter
    	if(isShowAll)
		{
    		isShowingAll = true;
			adapter = new FilterListAdapter(this, FilterItem.fromFacilities(allFacilities));
			addAllHeader();
			
			listView.setAdapter(adapter);
		}
		else
		{
			isShowingAll = false;
			adapter = new FilterListAdapter(this, FilterItem.fromFacilities(searchResults));
			addAllHeader();
			
			listView.setAdapter(adapter);
		}
    	
		// Each call builds a fresh adapter with no ticks, so the selected IDs have to be applied
		// again after the swap.
		adapter.setSelectedIds(toIdList(selectedFacilities));
    	
		// Equal counts are treated as everything selected. setAllSelected(true) then swaps in a
		// copy of the full list and ticks the header, so addAllHeader must have run first. For
		// example, 12 selected out of 12 loaded ticks the header even while only search results
		// are on screen.
		if(selectedFacilities.size() == allFacilities.size())
		{
			setAllSelected(true);
		}
    }
    
    /**
	 * <pre><b>Description</b>
	 * Filter facilities by a keyword, ignoring case and accents
	 * </pre>
	 * @param keyword
	 */
	public final void filterByName(String keyword)
	{	
		// Convert to lower case and not accent
		keyword = keyword.toLowerCase();
		// The keyword is lowercased and stripped of accents so it can be compared with each item's
		// lowercased AsciiName.
		keyword = FormatUtils.removeAccents(keyword);
		
		searchResults = new ArrayList<DDAUFacilityDTO>();
		
		for(DDAUFacilityDTO facility : allFacilities)
		{
			// Substring match. For the name "central clinic" and the keyword "clin", indexOf
			// returns 8 and the item is kept. An empty keyword gives 0 for every name, so every
			// item with a positive ID matches.
			int result = facility.AsciiName.toLowerCase().indexOf(keyword);
			
			// Items whose ID is zero or negative never appear in search results, although they
			// stay in the full list.
			if(result >= 0 && facility.getID() > 0)
			{
				searchResults.add(facility);
			}
		}
		
		showList(false);
	}
    
    public final void toggleFacility(DDAUFacilityDTO item)
    {    	
		// Items are compared by ID rather than by object, because the selected entries come from
		// the incoming filter, not from allFacilities.
		for(DDAUFacilityDTO result : selectedFacilities)
		{
			if(item.getID() == result.getID())
			{
				selectedFacilities.remove(result);
				
				adapter.setSelectedIds(toIdList(selectedFacilities));
				
				// Remove "Tất cả" when remove selected items
				allSelected = false;
		    	allTextView.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0);
				
				// Returning straight after the removal stops the for-each loop from advancing over
				// a list it has just changed, which could otherwise throw
				// ConcurrentModificationException.
				return;
			}
		}
    	
		// No match means the item was unticked, so it is added. This path leaves allSelected and
		// the header check as they were, even if the selection is now complete.
		selectedFacilities.add(item);
		
		adapter.setSelectedIds(toIdList(selectedFacilities));
    }
    
    public final void setAllSelected(boolean isSelected)
    {
    	allSelected = isSelected;
    	// Both branches build a new list rather than editing the old one. True copies every loaded
    	// facility and false leaves the list empty. Either way, allTextView must already exist.
    	if(allSelected)
		{
    		selectedFacilities = new ArrayList<DDAUFacilityDTO>();
    		selectedFacilities.addAll(allFacilities);			
    		
			adapter.setSelectedIds(toIdList(selectedFacilities));
			
			allTextView.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.check_orange, 0);
		}
		else
		{
			selectedFacilities = new ArrayList<DDAUFacilityDTO>();
			
			adapter.setSelectedIds(toIdList(selectedFacilities));
			
			allTextView.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0);
		}
    }
    
    public final boolean isAllSelected()
    {
    	return allSelected;
    }
    
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {		
			case R.id.v_button_back:
				setResult(Activity.RESULT_CANCELED, resultIntent);
				onBackPressed();
				break;
				
			case R.id.iv_button_clear:
				searchInput.setText("");
				break;
				
			case R.id.v_button_done:
				if(selectedFacilities == null)
				{
					// Facilities are still loading, so the caller's filter is left untouched
					setResult(Activity.RESULT_CANCELED, resultIntent);
					finish();
					break;
				}
				String facilityIds = "";
				// The counts decide the string. No selection gives an empty string, a count equal
				// to the full list gives "-1", and anything else gives a comma-joined list. For
				// IDs 3 and 7 the loop builds ",3,7", and substring(1) drops the leading comma to
				// leave "3,7".
				if(selectedFacilities.size() == 0)
				{
					facilityIds = "";
				}
				else
				{
					if (selectedFacilities.size() != allFacilities.size())
					{
						// user select some facilities
						for(DDAUFacilityDTO item : selectedFacilities)
						{
							facilityIds += "," + item.getID();
						}
						facilityIds = facilityIds.substring(1);
					}
					else
					{
						// user select all facilities
						facilityIds = "-1";
					}
				}
				filter.setFacilityIDs(facilityIds);
				
				// The number of selected items is sent as text, separately from the IDs written
				// into the filter.
				resultIntent.putExtra("EXTRA_FILTER_FACILITY_STRING_SELECT", selectedFacilities.size() + "");
				resultIntent.putExtra("EXTRA_FILTER_DTO", filter);
				
				setResult(Activity.RESULT_OK, resultIntent);
				
				finish();
				
				break;
				
			default:
				break;
		}
	}
	
    /**
     * Maps items to their IDs in list order, the form the adapter uses to mark selected rows.
     */
    private static List<Integer> toIdList(List<DDAUFacilityDTO> data)
    {
    	List<Integer> result = new ArrayList<Integer>();
    	for(DDAUFacilityDTO item : data)
		{
    		result.add(item.getID());
		}
    	return result;
    }
	
}
