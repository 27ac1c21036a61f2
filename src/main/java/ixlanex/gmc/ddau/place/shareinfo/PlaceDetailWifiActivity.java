/*
 * Shows a place's shared wifi entries in pages of pageSize, loaded through ShareInfoLoader with
 * WifiListLoadListener, plus a load-more button that requests the next page. pageIndex is shared
 * with that listener: it is 0 on the first load, and updateLoadMoreButton advances it only after a
 * full page arrives. Coming back from the add screen with success reloads everything shown so far
 * from page 0. That reload goes through WifiListRefreshListener, which merges the result into the
 * list instead of replacing it.
 */
package ixlanex.gmc.ddau.place.shareinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import ixlanex.gmc.adapter2.WifiListAdapter;
import ixlanex.gmc.bus.request.ShareInfoLoader;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.dto.FUserShareInfoCustomDTO;
import ixlanex.gmc.dto.PlaceBasicDTO;
import ixlanex.gmc.dto.UserShareInfoCustomDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.UserAccountHelper;

public class PlaceDetailWifiActivity extends TrackedActivity implements View.OnClickListener{
	private LinearLayout		backButton;
	private TextView			addWifiButton;
	
	WifiListAdapter wifiAdapter;
	LinearLayout wifiListContainer;
	View noDataView;
	ListView wifiListView;
	private int 				placeId;
	private RelativeLayout		viewMoreButton;
	private ProgressBar			viewMoreProgress;
	private TextView			viewMoreText;

	private ShareInfoLoader wifiLoader;
	
	int 						pageIndex 			= 0;
	private int 				pageSize 			= 10;
	
	List<UserShareInfoCustomDTO> wifiItems;
	
	/**
	 * Reuses one loader but attaches a fresh first-page/append listener each time, because
	 * onActivityResult can leave a loader wired to the refresh listener.
	 */
	private void loadWifiList() {
		if(wifiLoader == null) {
			wifiLoader = new ShareInfoLoader(this);
		}
		wifiLoader.setListener(new WifiListLoadListener(this));
		wifiLoader.loadShareInfo(pageIndex, pageSize, placeId, UserAccountHelper.getInstance(getApplicationContext()).userId, AppManager.getInstance().getSecureKey());
	}
	
	protected final void updateLoadMoreButton() {
		if(wifiItems != null) {
			// A short page means there is no more data. With pageSize 10 and pageIndex 0, 10 items
			// show the button and move pageIndex to 1; then 15 items is less than 20, so the
			// button is hidden.
			if(wifiItems.size() < (pageIndex + 1) * pageSize) {
				viewMoreButton.setVisibility(View.GONE);
			}
			else {
				viewMoreProgress.setVisibility(View.INVISIBLE);
				viewMoreText.setText(getResources().getString(R.string.str_load_more));
				viewMoreButton.setVisibility(View.VISIBLE);
				pageIndex ++;
			}
		}
	}
	
	/**
	 * Merges a refreshed result by entry name. A result entry whose name matches no existing entry
	 * is inserted at the top. For a matching name with a different wifi count, each wifi whose ID
	 * is not yet present goes to the top of that entry's list and the adapter is refreshed. A
	 * matching name with the same count is left unchanged.
	 */
	protected final void mergeWifiItems(FUserShareInfoCustomDTO result) {
		boolean found;
		boolean itemFound;
		for(int i=0; i<result.getItems().size(); i++){
			found = false;
			itemFound = false;
			
			for(int k =0; k<wifiItems.size(); k++) {
				if(wifiItems.get(k).getName().equals(result.getItems().get(i).getName())) {
					if(wifiItems.get(k).getListWifi().size() != result.getItems().get(i).getListWifi().size()) {
						for(int j=0; j<result.getItems().get(i).getListWifi().size(); j++) {
							found = false;
							for(int h=0; h<wifiItems.get(k).getListWifi().size(); h++){
								if(((result.getItems()
										.get(i)).getListWifi().get(j)).getID() == 
									wifiItems.get(k).getListWifi().get(h).getID()) {
									found = true;
									break;
								}
							}
							
							if(!found) {
								wifiItems.get(k).getListWifi().add(0,
										result.getItems().get(i).getListWifi().get(j));
								wifiAdapter.refreshShareInfo();
							}
						}
						
						// Merged entries keep scanning for further entries with the same name
						itemFound = true;
						continue;
					}
					
					itemFound = true;
					break;
				}
			}
			
			
			if(!found && !itemFound) {
				wifiItems.add(0, result.getItems().get(i));
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 911 is the request code used to open the add-wifi screen
		if(requestCode == 911 && resultCode == RESULT_OK) {
			wifiLoader = new ShareInfoLoader(this);
			wifiLoader.setListener(new WifiListRefreshListener(this));
			// Requests (pageIndex + 1) * pageSize items starting at page 0, so one call covers
			// every page already shown; for example, 20 items when pageIndex is 1.
			wifiLoader.loadShareInfo(0, (pageIndex + 1) * pageSize, placeId, UserAccountHelper.getInstance(getApplicationContext()).userId, AppManager.getInstance().getSecureKey());
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_menu_info_back:
				onBackPressed();
				break;
				
			case R.id.tv_add_wifi:
				Intent intent = new Intent(PlaceDetailWifiActivity.this, PlaceDetailWifiAddActivity.class);
				// Forwards the place this screen received, because the add screen reads it to show
				// its header and to set the object ID.
				PlaceBasicDTO currentPlace = (PlaceBasicDTO) getIntent().getSerializableExtra("EXTRA_PLACE_INFO");
				intent.putExtra("EXTRA_PLACE_INFO", currentPlace);
				startActivityForResult(intent, 911);
				break;
				
			case R.id.bt_wifi_view_more:
				viewMoreProgress.setVisibility(View.VISIBLE);
				viewMoreText.setText(getResources().getString(R.string.str_loading));
				loadWifiList();
				break;

			default:

				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.place_detail_wifi_activity);
		
		// Initializing
		backButton = (LinearLayout) findViewById(R.id.ll_menu_info_back);
		addWifiButton = (TextView) findViewById(R.id.tv_add_wifi);
		noDataView = findViewById(R.id.v_no_data);
		wifiListContainer = (LinearLayout) findViewById(R.id.ll_lv_wifi);
		wifiListView = (ListView) findViewById(R.id.lv_wifi);
		viewMoreButton = (RelativeLayout) findViewById(R.id.bt_wifi_view_more);
		viewMoreProgress = (ProgressBar) findViewById(R.id.pb_wifi_view_more);
		viewMoreText = (TextView) findViewById(R.id.tv_wifi_view_more);
		
		
		// Attaching
		backButton.setOnClickListener(this);
		addWifiButton.setOnClickListener(this);
		viewMoreButton.setOnClickListener(this);
		
		// Get place id from extras
		Bundle b = getIntent().getExtras();
		placeId = b.getInt("placeID");
		
		// Call service get wifi list
		loadWifiList();
	}
}
