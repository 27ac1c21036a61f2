/*
 * Full-screen province picker with a search box, kept as one shared instance per activity. show()
 * reads the current province from LocationHelper and lists every province. Typing filters the list
 * by ASCII name through ProvinceSearchWatcher. A tap is handled by ProvinceItemClickListener,
 * which reads selectedProvince, showingAll and both lists directly. updateList always builds a new
 * adapter and records in showingAll which list it wraps.
 */
package ixlanex.gmc.popup;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.adapter.ProvinceAdapter;
import ixlanex.gmc.database.ProvinceDao;
import ixlanex.gmc.util.LocationHelper;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DDAUProvinceDTO;

public final class ProvinceListDialog extends Dialog implements View.OnClickListener{

	protected Activity activity;
	
	protected RelativeLayout dismissLayout;
	protected RelativeLayout rootLayout;
	private ListView provinceList;
	
	EditText searchInput;
	ImageView clearButton;
	
	/**
	 * Set in show() before the first updateList, and later by a tap. updateList calls getID() on
	 * it, so it must be non-null by then.
	 */
	DDAUProvinceDTO selectedProvince;
	/**
	 * Null until the first filterProvinces call, which fills it before calling updateList(false).
	 */
	List<DDAUProvinceDTO> filteredProvinces;
	List<DDAUProvinceDTO> allProvinces;
	ProvinceSelectListener selectListener;
	/**
	 * True while the adapter wraps allProvinces and false while it wraps filteredProvinces. Item
	 * clicks rely on it to index the right list.
	 */
	boolean showingAll;
	ProvinceAdapter provinceAdapter;
	
	private static ProvinceListDialog instance;
	
	/**
	 * Returns the cached dialog when it belongs to the same activity; otherwise it builds a new
	 * one for parent. Filtered results therefore carry over between calls from one activity.
	 */
	public static ProvinceListDialog getInstance(Activity parent) {
		if(instance == null || instance.activity != parent) {
			instance = new ProvinceListDialog(parent);
		}
		
		instance.activity = parent;
		
		return instance;
	}
	
	private ProvinceListDialog(Activity parent) {
		super(parent);
		
		activity = parent;
		// The province list is read once, when the dialog is constructed.
		allProvinces = ProvinceDao.getAll();
	}
	
	/**
	 * Builds a new adapter over the chosen list and marks selectedProvince in it. showAll is
	 * unboxed, so a null argument throws.
	 */
	public final void updateList(Boolean showAll)
	{
		if(showAll)
		{
			provinceAdapter = new ProvinceAdapter(activity, allProvinces);
			provinceAdapter.setSelectedId(selectedProvince.getID());
			
			provinceList.setAdapter(provinceAdapter);
			
			showingAll = true;
		}
		else
		{
			provinceAdapter = new ProvinceAdapter(activity, filteredProvinces);
			provinceAdapter.setSelectedId(selectedProvince.getID());
			
			provinceList.setAdapter(provinceAdapter);
			
			showingAll = false;
		}
	}
	
	/**
	 * Case-insensitive substring match on the ASCII name. For example, keyword "Ha" matches "Ha
	 * Noi" because "ha noi".indexOf("ha") is 0, which is at least 0.
	 */
	public final void filterProvinces(String keyword)
	{
		this.filteredProvinces = new ArrayList<DDAUProvinceDTO>();
		for(DDAUProvinceDTO p: allProvinces)
		{
			
			if(p.getAsciiName().toLowerCase().indexOf(keyword.toLowerCase()) >= 0)
				filteredProvinces.add(p);
		}
		
		updateList(false);
	}
	
	public final void setProvinceSelectListener(ProvinceSelectListener listener)
	{
		selectListener = listener;
	}
	
	@Override
	public final void show() {
		super.show();
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		WindowManager.LayoutParams params = getWindow().getAttributes();
		
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		params.height = ViewGroup.LayoutParams.MATCH_PARENT;
		
		getWindow().setAttributes(params);
		
		// The current province is read again on every show. This replaces any earlier tap
		// selection before the full list is rebuilt.
		selectedProvince = LocationHelper.getInstance(activity).getProvince();
		updateList(true);
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		// Clearing the search hides the clear button and shows every province again.
		case R.id.iv_button_clear:
			searchInput.setText("");
			clearButton.setVisibility(View.GONE);
			updateList(true);
			break;

		// Any other view wired to this listener, here dismissLayout, closes the dialog.
		default:
			dismiss();
			break;
		}
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_list_province);
		
		dismissLayout = (RelativeLayout) findViewById(R.id.rl_dismiss);
		rootLayout = (RelativeLayout) findViewById(R.id.rl_root_popup_menu);
		provinceList = (ListView) findViewById(R.id.lv_list_province);
		searchInput = (EditText) findViewById(R.id.et_find_province);
		clearButton = (ImageView) findViewById(R.id.iv_button_clear);
		
		//Click handler
		dismissLayout.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		
		//Search
		searchInput.addTextChangedListener(new ProvinceSearchWatcher(this));
		
		//Select a province
		provinceList.setOnItemClickListener(new ProvinceItemClickListener(this));
	}
	
}
