/*
 * Lets the user pick sub-categories of one category, given as an int extra, for a FilterDTO from
 * the launching intent, then returns the edited filter. Sub-categories come from SubCategoryCache
 * filtered to that category, or from CategorySubFetcher when none match; the fetch result arrives
 * in SubCategoryLoadCallback. Search, row clicks and the "all" header are handled by separate
 * listener classes, which read this activity's package-visible fields and call its public methods.
 * Done writes a comma-separated id string, or "-1" for the full set, into the filter.
 */
package ixlanex.gmc.ddau.filter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.bus.fetch.CategorySubFetcher;
import ixlanex.gmc.database.SubCategoryCache;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DDAUSubCategoryDTO;
import ixlanex.gmc.dto.filter.FilterDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.FormatUtils;

public class FilterSubCategoryActivity extends FragmentActivity implements OnClickListener {

	// Các control trong activity
	private View						btBack;
	private TextView					btDone;
	EditText searchInput;
	ImageView clearButton;
	private ListView					lvPurpose;
	LinearLayout loadingLayout;

	// Danh sách các đối tượng
	List<DDAUSubCategoryDTO>				listPurchase;
	List<DDAUSubCategoryDTO>				selectedSubCategories;
	List<DDAUSubCategoryDTO>				listPurchaseFind;
	private FilterListAdapter			adaptPurpose;
	private CategorySubFetcher subCategoryLoader;
	FilterDTO							fil;
	private Intent						intentValue;
	/**
	 * Category whose sub-categories are listed. It also decides which filter selection is loaded
	 * and is passed to FilterItem.fromSubCategories.
	 */
	int									categoryId;
	public LinearLayout allHeader;
	public TextView	allLabel;
	boolean		showingAll;

	private boolean						allSelected;

	/**
	 * Rebuilding the adapter and header clears the header check, so the check is set again only
	 * when every sub-category of the category is selected.
	 */
	public final void showList(Boolean showAll) {
		if(showAll) {
			showingAll = true;
			adaptPurpose = new FilterListAdapter(this, FilterItem.fromSubCategories(listPurchase, categoryId));
			setupAllHeader();
			lvPurpose.setAdapter(adaptPurpose);
		} else {
			showingAll = false;
			adaptPurpose = new FilterListAdapter(this, FilterItem.fromSubCategories(listPurchaseFind, categoryId));
			setupAllHeader();
			lvPurpose.setAdapter(adaptPurpose);
		}
		adaptPurpose.setSelectedIds(toIdList(selectedSubCategories));
		if(selectedSubCategories.size() == listPurchase.size()) {
			setAllSelected(true);
		}
	}

	// các handle dữ liệu
	public final void handleSearchText(String str) {
		// Unlike the purpose search, matching uses the lower-cased display name against the
		// accent-stripped query; ids of zero or below are excluded.
		String findString = FormatUtils.removeAccents(str.toLowerCase());
		listPurchaseFind = new ArrayList<DDAUSubCategoryDTO>();
		for (DDAUSubCategoryDTO purpose : listPurchase) {
			if(purpose.getName().toLowerCase().indexOf(findString)>=0 && purpose.getID()>0) {
				listPurchaseFind.add(purpose);
			}
		}
		showList(false);
	}

	public final void toggleItem(DDAUSubCategoryDTO item) {
		// Matching is by id, and the method returns right after removing, so iteration never
		// resumes on the changed list.
		for(DDAUSubCategoryDTO purpose : selectedSubCategories) {
			if(item.getID() == purpose.getID()) {
				selectedSubCategories.remove(purpose);
				adaptPurpose.setSelectedIds(toIdList(selectedSubCategories));
				allSelected = false;
				allLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				return;
			}
		}
		selectedSubCategories.add(item);
		adaptPurpose.setSelectedIds(toIdList(selectedSubCategories));
	}

	public final void setAllSelected(boolean selected) {
		allSelected = selected;
		if(selected) {
			selectedSubCategories = new ArrayList<DDAUSubCategoryDTO>();
			selectedSubCategories.addAll(listPurchase);
			adaptPurpose.setSelectedIds(toIdList(selectedSubCategories));
			allLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check_orange, 0);
		} else {
			selectedSubCategories = new ArrayList<DDAUSubCategoryDTO>();
			adaptPurpose.setSelectedIds(toIdList(selectedSubCategories));
			allLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
	}

	public final boolean isAllSelected() {
		return allSelected;
	}

	// Control
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.v_button_back:
				setResult(RESULT_CANCELED, intentValue);
				onBackPressed();
				break;
			case R.id.v_button_done:
				if(selectedSubCategories == null) {
					// Sub-categories are still loading, so the caller's filter is left untouched
					setResult(RESULT_CANCELED, intentValue);
					finish();
					break;
				}
				String subCategoryIds;
				// Encoding mirrors the purpose screen: ids 4 and 9 give ",4,9" and then "4,9", an
				// empty selection gives "", and the full set gives "-1".
				if(selectedSubCategories.size() == 0) {
					subCategoryIds = "";
				} else if(selectedSubCategories.size() != listPurchase.size()) {
					String joined = "";
					for(DDAUSubCategoryDTO subCategory : selectedSubCategories) {
						joined = joined + "," + subCategory.getID();
					}
					subCategoryIds = joined.substring(1);
				} else {
					// Chọn tất cả
					subCategoryIds = "-1";
				}
				fil.setSubCategoryIDs(subCategoryIds);
				intentValue.putExtra("EXTRA_FILTER_SUB_CATEGORY_STRING_SELECT",
						"" + selectedSubCategories.size());
				intentValue.putExtra("EXTRA_FILTER_DTO", fil);
				setResult(RESULT_OK, intentValue);
				finish();
				break;
			case R.id.iv_button_clear:
				// Setting empty text runs SubCategorySearchWatcher, which shows the full list
				// again.
				searchInput.setText("");
			default:
				break;
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	// Khởi tạo
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filter_sub_category_activity);

		fil = (FilterDTO) getIntent().getSerializableExtra("EXTRA_FILTER_DTO");
		// getExtras() is dereferenced directly, so the launching intent needs extras; a missing
		// category key reads as 0.
		categoryId = getIntent().getExtras().getInt("EXTRA_CATEGORY");

		// Khởi tạo các control
		btBack = findViewById(R.id.v_button_back);
		btDone = (TextView) findViewById(R.id.v_button_done);
		searchInput = (EditText) findViewById(R.id.et_find);
		clearButton = (ImageView) findViewById(R.id.iv_button_clear);
		clearButton.setVisibility(View.INVISIBLE);
		loadingLayout = (LinearLayout) findViewById(R.id.ll_loading_content);
		lvPurpose = (ListView) findViewById(R.id.lv_list_item);

		btBack.setOnClickListener(this);
		btDone.setOnClickListener(this);
		clearButton.setOnClickListener(this);

		searchInput.addTextChangedListener(new SubCategorySearchWatcher(this));
		lvPurpose.setOnItemClickListener(new SubCategoryItemClickListener(this));

		// filterByCategory never returns null, so only an empty match list leads to the fetch.
		listPurchase = filterByCategory(SubCategoryCache.getAll(), categoryId);
		if(listPurchase == null || listPurchase.size() == 0) {
			if(subCategoryLoader == null) {
				// The fetcher gets the application context, not this activity.
				subCategoryLoader = new CategorySubFetcher(getApplicationContext());
			}
			subCategoryLoader.setListener(new SubCategoryLoadCallback(this));
			loadingLayout.setVisibility(View.VISIBLE);
			AppManager app = AppManager.getOrCreate(getApplicationContext());
			subCategoryLoader.loadCategorySub(app.getSecureKey());
		} else {
			// The selection for this category is read from the incoming filter before the list is
			// shown.
			selectedSubCategories = fil.getCategorySubList(categoryId);
			showList(true);
		}
		intentValue = new Intent();
	}
	
	private static List<Integer> toIdList(List<DDAUSubCategoryDTO> dtoList) {
		List<Integer> ids = new ArrayList<Integer>();
		for(DDAUSubCategoryDTO dto : dtoList) {
			ids.add(dto.getID());
		}
		return ids;
	}
	
	/**
	 * Keeps the sub-categories whose category id equals the given one, in input order; a null
	 * input yields an empty list. SubCategoryLoadCallback also uses it on fetched data.
	 */
	protected static List<DDAUSubCategoryDTO> filterByCategory(List<DDAUSubCategoryDTO> all, int categoryId) {
		List<DDAUSubCategoryDTO> filtered = new ArrayList<DDAUSubCategoryDTO>();
		if(all != null) {
			for(DDAUSubCategoryDTO dto : all) {
				if(dto.getCategoryID() == categoryId) {
					filtered.add(dto);
				}
			}
			
		}
		return filtered;
	}

	private void setupAllHeader() {
		// Removing the old header first keeps one header row across repeated showList calls; any
		// exception from the removal is ignored.
		try {
			lvPurpose.removeHeaderView(allHeader);
		} catch(Exception e) {}
		allHeader = (LinearLayout) getLayoutInflater().inflate(R.layout.filter_item, null);
		allHeader.setPadding(5, 10, 5, 10);
		lvPurpose.addHeaderView(allHeader);
		allLabel = (TextView) allHeader.findViewById(R.id.tv_name);
		allLabel.setText(getResources().getString(R.string.str_all));
		allLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		allHeader.setOnClickListener(new SelectAllClickListener(this));
	}
}
