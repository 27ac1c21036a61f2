/*
 * Lets the user pick a province, either as a first-run step or when opened from elsewhere, and
 * saves it through LocationHelper. onCreate loads every province from ProvinceDao into the
 * layout's LocationListProvinceFragment, which owns the current selection. The done button leads
 * to saveSelectedProvince through confirmSelection. In select-first mode the back key also leads
 * there, and until a province is chosen it only shows a toast.
 */
package ixlanex.gmc.ddau;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import ixlanex.gmc.database.ProvinceDao;
import ixlanex.gmc.ddau.home.HomeActivity;
import ixlanex.gmc.dto.DDAUProvinceDTO;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.LocationHelper;

public class LocationListProvinceActivity extends TrackedActivity {
	
	private LocationListProvinceFragment provinceFragment;
	
	private View backButton;
	private TextView doneButton;
	
	private List<DDAUProvinceDTO> provinces;
	
	private boolean selectFirst;
	
	/**
	 * Without a selection it only shows a toast, so saveSelectedProvince is never reached with
	 * null from here.
	 */
	public final void confirmSelection() {
		if (provinceFragment.getSelectedProvince() != null) {
			saveSelectedProvince();
		}
		else {
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.str_please_choose_a_city_first), Toast.LENGTH_SHORT).show();	
		}
	}
	
	/**
	 * The province is saved before navigating, and finish() keeps this screen off the back stack;
	 * outside select-first mode it returns to the screen that opened this one. The progress dialog
	 * is dismissed in onPause.
	 */
	private void saveSelectedProvince() {
		DialogHelper.showProgressDialog(LocationListProvinceActivity.this, "", getResources().getString(R.string.str_processing));
		final DDAUProvinceDTO selectedProvince = provinceFragment.getSelectedProvince();
		final LocationHelper locationHelper = LocationHelper.getInstance(getApplicationContext());
		locationHelper.saveProvince(selectedProvince);
		if (selectFirst) {
			final Intent intent = new Intent(LocationListProvinceActivity.this, HomeActivity.class);
        	startActivity(intent);
		}
		this.finish();
	}
	
	@Override
	public void onBackPressed() {
		// In select-first mode the back key never simply closes the screen: with no selection it
		// shows a toast, and with one it saves and moves on to HomeActivity.
		if (selectFirst) {
			if (provinceFragment.getSelectedProvince() == null) {
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.str_please_choose_a_city_first), Toast.LENGTH_SHORT).show();
			}
			else {
				saveSelectedProvince();
			}
		}
		else {
			super.onBackPressed();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.location_province_list_province_activity);
		
		// A missing extra defaults to true, so a plain launch acts as the first-run picker with
		// the back button hidden.
		selectFirst = this.getIntent().getBooleanExtra("EXTRA_FLAG_SELECT_PROVINCE_FIRST", true);
		
		backButton = findViewById(R.id.v_button_back);
		doneButton = (TextView) findViewById(R.id.v_button_done);
		provinceFragment = (LocationListProvinceFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_list_province);
		if (selectFirst) {
			backButton.setVisibility(View.INVISIBLE);
		}
		provinces = ProvinceDao.getAll();
		provinceFragment.setProvinces(provinces);
		backButton.setOnClickListener(new ProvinceBackClickListener(this));
		doneButton.setOnClickListener(new ProvinceActionClickListener(this));
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		try {
		DialogHelper.dismissProgressDialog();
		} catch(Exception ignore){}
	}
}
