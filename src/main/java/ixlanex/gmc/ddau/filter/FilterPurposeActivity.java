/*
 * Lets the user pick a set of purposes for a FilterDTO passed in the launching intent, then
 * returns the edited filter as the result. Purposes come from PurposeDao, or from PurposeFetcher
 * when none are stored, and are shown through a fresh FilterListAdapter with a "select all" header
 * row above them. Typing in the search box narrows the list, row clicks toggle single purposes,
 * and the header toggles the whole set. On Done the selection is written to the filter as a
 * comma-separated id string, or "-1" when every purpose is chosen.
 */
package ixlanex.gmc.ddau.filter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.bus.fetch.PurposeFetcher;
import ixlanex.gmc.database.PurposeDao;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.dto.DDAUPurposeDTO;
import ixlanex.gmc.dto.filter.FilterDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.FormatUtils;

public class FilterPurposeActivity extends TrackedActivity implements OnClickListener {

	// Các control trong activity
	private View						btBack;
	private TextView					btDone;
	EditText searchInput;
	ImageView clearButton;
	private ListView					lvPurpose;
	LinearLayout loadingLayout;

	// Danh sách các đối tượng
	List<DDAUPurposeDTO>				listPurchase;
	List<DDAUPurposeDTO>				selectedPurposes;
	List<DDAUPurposeDTO>				listPurchaseFind;
	private FilterListAdapter			adaptPurpose;
	private PurposeFetcher purposeLoader;
	FilterDTO							fil;
	private Intent						intentValue;
	public LinearLayout allHeader;
	public TextView	allLabel;
	/**
	 * True while the adapter shows the full list and false while it shows search results; row
	 * clicks use it to pick which list a position indexes into.
	 */
	boolean		showingAll;

	private boolean						allSelected;

	/**
	 * Each call rebuilds the adapter and the header, which clears the header check, so the check
	 * is set again here only when the selection count equals the full list size.
	 */
	public final void showList(Boolean showAll) {
		if(showAll) {
			showingAll = true;
			adaptPurpose = new FilterListAdapter(this, FilterItem.fromPurposes(listPurchase));
			setupAllHeader();
			lvPurpose.setAdapter(adaptPurpose);
		} else {
			showingAll = false;
			adaptPurpose = new FilterListAdapter(this, FilterItem.fromPurposes(listPurchaseFind));
			setupAllHeader();
			lvPurpose.setAdapter(adaptPurpose);
		}
		adaptPurpose.setSelectedIds(toIdList(selectedPurposes));
		if(selectedPurposes.size() == listPurchase.size()) {
			setAllSelected(true);
		}
	}

	// các handle dữ liệu
	public final void handleSearchText(String str) {
		// The query is lower-cased and stripped of accents, then matched against each purpose's
		// lower-cased AsciiName; purposes with an id of zero or below never appear in results.
		String findString = FormatUtils.removeAccents(str.toLowerCase());
		listPurchaseFind = new ArrayList<DDAUPurposeDTO>();
		for (DDAUPurposeDTO purpose : listPurchase) {
			if (purpose.AsciiName.toLowerCase().indexOf(findString) >= 0 && purpose.getID() > 0) {
				listPurchaseFind.add(purpose);
			}
		}
		showList(false);
	}

	public final void toggleItem(DDAUPurposeDTO item) {
		// A purpose is matched by id, not by reference. On a match it is removed and the method
		// returns at once, so the loop never continues over the changed list, and the header check
		// is cleared because the set is no longer complete.
		for (DDAUPurposeDTO purpose : selectedPurposes) {
			if (item.getID() == purpose.getID()) {
				selectedPurposes.remove(purpose);
				adaptPurpose.setSelectedIds(toIdList(selectedPurposes));
				allSelected = false;
				allLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				return;
			}
		}
		selectedPurposes.add(item);
		adaptPurpose.setSelectedIds(toIdList(selectedPurposes));
	}

	public final void setAllSelected(boolean selected) {
		allSelected = selected;
		if(selected) {
			// The previous selection list object is replaced here, not modified.
			selectedPurposes = new ArrayList<DDAUPurposeDTO>();
			selectedPurposes.addAll(listPurchase);
			adaptPurpose.setSelectedIds(toIdList(selectedPurposes));
			allLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check_orange, 0);
		} else {
			selectedPurposes = new ArrayList<DDAUPurposeDTO>();
			adaptPurpose.setSelectedIds(toIdList(selectedPurposes));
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
				if(selectedPurposes == null) {
					// Purposes are still loading, so the caller's filter is left untouched
					setResult(RESULT_CANCELED, intentValue);
					finish();
					break;
				}
				String purposeIds;
				// Done encodes the choice this way: none gives "", a partial set joins ids with
				// commas, and the full set gives "-1". For ids 3 and 7 the loop builds ",3,7", and
				// substring(1) drops the leading comma to give "3,7".
				if(selectedPurposes.size() == 0) {
					purposeIds = "";
				} else if(selectedPurposes.size() != listPurchase.size()) {
					String joined = "";
					for(DDAUPurposeDTO purpose : selectedPurposes) {
						joined = joined + "," + purpose.getID();
					}
					purposeIds = joined.substring(1);
				} else {
					// Chọn tất cả
					purposeIds = "-1";
				}
				fil.setPurposeIDs(purposeIds);
				// The selection count is also returned, as text, alongside the filter.
				intentValue.putExtra("EXTRA_FILTER_PUPOSE_STRING_SELECT",
						"" + selectedPurposes.size());
				intentValue.putExtra("EXTRA_FILTER_DTO", fil);
				setResult(RESULT_OK, intentValue);
				finish();
				break;
			case R.id.iv_button_clear:
				// Setting empty text fires the search watcher, which restores the full list and
				// hides this button.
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
		setContentView(R.layout.filter_purpose_activity);

		fil = (FilterDTO) getIntent().getSerializableExtra("EXTRA_FILTER_DTO");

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

		searchInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if(searchInput.getText().toString().length()>0) {
					clearButton.setVisibility(View.VISIBLE);
					handleSearchText(searchInput.getText().toString());
				} else {
					clearButton.setVisibility(View.INVISIBLE);
					showList(true);
				}
			}
		});
		lvPurpose.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				DDAUPurposeDTO objClick = null;
				if(showingAll) {
					// Position 0 is the header row added by setupAllHeader, so list indices are
					// one lower than the clicked position.
					objClick = listPurchase.get(position-1);
				} else {
					objClick = listPurchaseFind.get(position-1);
				}
				toggleItem(objClick);
			}
		});

		// Uses the stored purposes when there are any. Otherwise it shows the loading layout and
		// fetches with the app key, and PurposeLoadListener receives the result.
		listPurchase = PurposeDao.getAll();
		if(listPurchase == null || listPurchase.size() == 0) {
			if(purposeLoader == null) {
				purposeLoader = new PurposeFetcher(this);
			}
			purposeLoader.setListener(new PurposeLoadListener(this));
			loadingLayout.setVisibility(View.VISIBLE);
			AppManager app = AppManager.getOrCreate(getApplicationContext());
			purposeLoader.loadPurposes(app.getSecureKey());
		} else {
			// In this branch the selection is taken from the incoming filter before the list is
			// shown.
			selectedPurposes = fil.getPurposeList();
			showList(true);
		}
		intentValue = new Intent();
	}
	
	private static List<Integer> toIdList(List<DDAUPurposeDTO> dtoList) {
		List<Integer> ids = new ArrayList<Integer>();
		for(DDAUPurposeDTO dto : dtoList) {
			ids.add(dto.getID());
		}
		return ids;
	}

	private void setupAllHeader() {
		// Removing the previous header before adding a new one keeps a single header row across
		// repeated showList calls; any exception from the removal is ignored.
		try {
			lvPurpose.removeHeaderView(allHeader);
		} catch(Exception e) {}
		allHeader = (LinearLayout) getLayoutInflater().inflate(R.layout.filter_item, null);
		allHeader.setPadding(5, 10, 5, 10);
		lvPurpose.addHeaderView(allHeader);
		allLabel = (TextView) allHeader.findViewById(R.id.tv_name);
		allLabel.setText("Tất cả");
		allLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		allHeader.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setAllSelected(!isAllSelected());
			}
		});
	}
}
