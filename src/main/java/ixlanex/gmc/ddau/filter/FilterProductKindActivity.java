/*
 * Builds a multi-select list of product kinds, lets the user narrow it by typing, and hands the
 * selection back as product kind IDs written into the FilterDTO. The full list comes from
 * ProductKindDao. If that is empty, a loading panel is shown and ProductKindRequest is asked to
 * load the kinds from the server with the app's secure key. Typing feeds filterByName, which fills
 * searchResults and calls showList. showList swaps in a new adapter and a fresh header row over
 * either list. selectedProductKinds is the shared state that toggleProductKind and setAllSelected
 * change and that the adapter, the header check and the Done result all read.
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

import ixlanex.gmc.bus.fetch.ProductKindRequest;
import ixlanex.gmc.database.ProductKindDao;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.dto.DDAUProductKindDTO;
import ixlanex.gmc.dto.filter.FilterDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.FormatUtils;

public class FilterProductKindActivity extends TrackedActivity implements OnClickListener {
	
	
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
	List<DDAUProductKindDTO> allProductKinds;
	/**
	 * Recreated by every filterByName call and shown whenever showList is called with false. Kinds
	 * with a non-positive ID are never included.
	 */
	List<DDAUProductKindDTO> searchResults; 
	/**
	 * Null until onCreate takes it from the incoming filter, which happens only on the branch
	 * where the database already holds product kinds. setAllSelected replaces the list rather than
	 * editing it.
	 */
	List<DDAUProductKindDTO> selectedProductKinds;
		    
    // Adapter for List View
    private FilterListAdapter adapter;
    
	// Astract layer for fetch
	private ProductKindRequest productKindLoader;
	
	// Result intent
	private Intent resultIntent;
	/**
	 * Set through setAllSelected and cleared when an item is unticked. Re-ticking items one by one
	 * does not restore it.
	 */
	private boolean allSelected;
	
	/**
	 * True after showList displays the full list, false after it displays search results.
	 */
	boolean isShowingAll;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filter_product_kind_activity);
		
		// Get params
		filter = (FilterDTO) getIntent().getSerializableExtra(
				"EXTRA_FILTER_DTO");
		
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
		searchInput.addTextChangedListener(new ProductKindSearchWatcher(this));
		
		listView.setOnItemClickListener(new ProductKindItemClickListener(this));
        
		// Initialize objects
		resultIntent = new Intent();
		
		// Load all ProductKinds from database, if empty, load from server
		allProductKinds = ProductKindDao.getAll();
		// When the database returns null or nothing, showList is skipped and a server load starts.
		// selectedProductKinds is therefore still null at this point, which the Done branch
		// handles.
		if(allProductKinds == null || allProductKinds.size() == 0)
		{
			// Get product kinds from server
			if (productKindLoader == null)
				productKindLoader = new ProductKindRequest(this);
			productKindLoader.setListener(new ProductKindLoadListener(this));
			
			// Show loading
            loadingLayout.setVisibility(View.VISIBLE);
            
			// Get all productkind from server
			AppManager appManager = AppManager.getOrCreate(getApplicationContext());
            String secureKey = appManager.getSecureKey();
            productKindLoader.loadProductKinds(secureKey);
		}
		else
		{
			// Get current selected items before background clicking
			selectedProductKinds = filter.getProductKindList();
			
			showList(true);
		}
	}
	
	private void addAllHeader()
    {
    	// Keeps at most one header on the list across repeated showList calls. The first call has
    	// no header yet, and whatever the removal throws is swallowed.
    	try{listView.removeHeaderView(headerView);}catch(Exception ex){}
    	
		headerView = (LinearLayout)getLayoutInflater().inflate(R.layout.filter_item, null);
		headerView.setPadding(5, 10, 5, 10);
		// Added before setAdapter is called in showList, the order older ListView versions need
		// for header views to appear.
		listView.addHeaderView(headerView);
		
		allTextView			= (TextView)headerView.findViewById(R.id.tv_name);
		allTextView.setText("Tất cả");
		// A freshly inflated header is always unticked. setAllSelected restores the check when
		// every kind is selected.
		allTextView.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0);
		headerView.setOnClickListener(new ProductKindToggleClickListener(this));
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
			adapter = new FilterListAdapter(this, FilterItem.fromProductKinds(allProductKinds));
			addAllHeader();
			
			listView.setAdapter(adapter);
		}
		else
		{
			isShowingAll = false;
			adapter = new FilterListAdapter(this, FilterItem.fromProductKinds(searchResults));
			addAllHeader();
			
			listView.setAdapter(adapter);
		}
    	
		// The new adapter starts with no ticks, so the current selection is pushed into it after
		// every swap.
		adapter.setSelectedIds(toIdList(selectedProductKinds));
    	
		// Matching counts are read as a full selection. setAllSelected(true) then replaces the
		// list with a copy of every kind and ticks the header, which relies on addAllHeader having
		// just set allTextView. For example, with 5 kinds loaded and 5 in the incoming filter, the
		// header shows ticked on entry.
		if(selectedProductKinds.size() == allProductKinds.size())
		{
			setAllSelected(true);
		}
    }
    
    /**
	 * <pre><b>Description</b>
	 * Filter product kinds by a keyword, ignoring case and accents
	 * </pre>
	 * @param keyword
	 */
	public final void filterByName(String keyword)
	{	
		// Convert to lower case and not accent
		keyword = keyword.toLowerCase();
		// Lowercasing and removing accents from the keyword lets it match the lowercased AsciiName
		// of each kind.
		keyword = FormatUtils.removeAccents(keyword);
		
		searchResults = new ArrayList<DDAUProductKindDTO>();
		
		for(DDAUProductKindDTO productKind : allProductKinds)
		{
			// Any position at or after 0 counts as a match. The keyword "ve" in the name
			// "vegetable" gives 0, and the keyword "table" gives 4. An empty keyword returns 0 for
			// every name.
			int result = productKind.AsciiName.toLowerCase().indexOf(keyword);
			
			// Kinds with an ID of zero or less are left out of the search results but remain in
			// the full list.
			if(result >= 0 && productKind.getID() > 0)
			{
				searchResults.add(productKind);
			}
		}
		
		showList(false);
	}
    
    public final void toggleProductKind(DDAUProductKindDTO item)
    {    	
		// Matching is by ID, because the entries in selectedProductKinds come from the filter and
		// need not be the same objects as those in allProductKinds.
		for(DDAUProductKindDTO result : selectedProductKinds)
		{
			if(item.getID() == result.getID())
			{
				selectedProductKinds.remove(result);
				
				adapter.setSelectedIds(toIdList(selectedProductKinds));
				
				// Remove "Tất cả" when remove selected items
				allSelected = false;
		    	allTextView.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0);
				
				// Leaving the method right after remove means the for-each loop never continues
				// over the list it just modified, which could otherwise raise
				// ConcurrentModificationException.
				return;
			}
		}
    	
		// Reaching here means the kind was not selected, so it is appended. The all flag and the
		// header check are not updated even when this completes the selection.
		selectedProductKinds.add(item);
		
		adapter.setSelectedIds(toIdList(selectedProductKinds));
    }
    
    public final void setAllSelected(boolean isSelected)
    {
    	allSelected = isSelected;
    	// Either branch replaces selectedProductKinds with a new list. True copies every loaded
    	// kind and false leaves the list empty. allTextView must already be set by addAllHeader.
    	if(allSelected)
		{
    		selectedProductKinds = new ArrayList<DDAUProductKindDTO>();
    		selectedProductKinds.addAll(allProductKinds);			
    		
			adapter.setSelectedIds(toIdList(selectedProductKinds));
			
			allTextView.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.check_orange, 0);
		}
		else
		{
			selectedProductKinds = new ArrayList<DDAUProductKindDTO>();
			
			adapter.setSelectedIds(toIdList(selectedProductKinds));
			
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
				if(selectedProductKinds == null)
				{
					// Product kinds are still loading, so the caller's filter is left untouched
					setResult(Activity.RESULT_CANCELED, resultIntent);
					finish();
					break;
				}
				String productkindIds = "";
				// Three outcomes depend on counts. An empty selection gives an empty string, and a
				// selection as large as the full list gives "-1". Otherwise IDs are joined, so IDs
				// 2, 5 and 9 build ",2,5,9" and substring(1) turns that into "2,5,9".
				if(selectedProductKinds.size() == 0)
				{
					productkindIds = "";
				}
				else
				{
					if (selectedProductKinds.size() != allProductKinds.size())
					{
						// user select some product kinds
						for(DDAUProductKindDTO item : selectedProductKinds)
						{
							productkindIds += "," + item.getID();
						}
						productkindIds = productkindIds.substring(1);
					}
					else
					{
						// user select all product kinds
						productkindIds = "-1";
					}
				}
				filter.setProductkindIDs(productkindIds);
				
				// The caller receives the count of selected kinds as a string, alongside the
				// updated filter.
				resultIntent.putExtra("EXTRA_FILTER_PRODUCT_KIND_STRING_SELECT", selectedProductKinds.size() + "");
				resultIntent.putExtra("EXTRA_FILTER_DTO", filter);
				
				setResult(Activity.RESULT_OK, resultIntent);
				
				finish();
				
				break;
				
			default:
				break;
		}
	}
    
    /**
     * Converts items to their IDs, keeping list order, for the adapter's selection marks.
     */
    private static List<Integer> toIdList(List<DDAUProductKindDTO> data)
    {
    	List<Integer> result = new ArrayList<Integer>();
    	for(DDAUProductKindDTO item : data)
		{
    		result.add(item.getID());
		}
    	return result;
    }
}
