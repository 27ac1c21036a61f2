/*
 * Lets the user pick a province and save it as the app's location setting. Tapping the city field
 * shows an overlay and a popup listing provinces from ProvinceDao. popupState is 4 while that
 * popup is open and 0 otherwise, and a back press closes the popup before it leaves the screen.
 * The save row writes selectedProvince to LocationHelper through saveProvince and the province
 * field, then shows a confirmation dialog.
 */
package ixlanex.gmc.ddau.more;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import ixlanex.gmc.database.ProvinceDao;
import ixlanex.gmc.util.KeyboardUtils;
import ixlanex.gmc.util.LocationHelper;
import ixlanex.gmc.ddau.LocationListProvinceFragment;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.dto.DDAUProvinceDTO;

public class SettingGeneralActivity extends TrackedActivity implements View.OnClickListener {
    EditText cityNameInput;
    DDAUProvinceDTO selectedProvince;
    private LinearLayout backLayout;
    private TextView saveView;
    private LinearLayout popupLayout;
    private View overlayView;
    private LocationListProvinceFragment provinceFragment;
    private List<DDAUProvinceDTO> provinces;
    private ProgressDialog progressDialog;
    /**
     * The popupState values are 0 for no popup and 4 while the province list is shown; these are
     * the same values held by stateNone and stateSelectProvince.
     */
    private final int stateNone;
    private final int stateSelectProvince;
    private int popupState;
    /**
     * Province id read from LocationHelper in onCreate; it stays -1 until then.
     */
    private int savedProvinceId;

    public SettingGeneralActivity() {
        this.stateNone = 0;
        this.stateSelectProvince = 4;
        this.savedProvinceId = -1;
    }

    /**
     * Both branches hide the popup, so every state ends at 0.
     */
    private void resetPopup() {
        switch (this.popupState) {
            case 4:
                hidePopup();
                return;
            default:
                hidePopup();
                return;
        }
    }

    /**
     * Besides hiding the overlay and popup, it resets popupState to 0 and closes the keyboard;
     * onCreate calls it so the screen opens without the popup.
     */
    public final void hidePopup() {
        this.overlayView.setVisibility(View.GONE);
        this.popupLayout.setVisibility(View.GONE);
        this.popupState = 0;
        KeyboardUtils.hideKeyboard(this);
    }

    @Override
    public void onBackPressed() {
        if (this.popupState != 0) {
            resetPopup();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_gs_back:
                onBackPressed();
                return;
            case R.id.et_gs_city_name:
                this.overlayView.setVisibility(View.VISIBLE);
                this.popupLayout.setVisibility(View.VISIBLE);
                // The province list loaded in onCreate is handed to the fragment again each time
                // the popup opens.
                this.provinceFragment.setProvinces(this.provinces);
                // Setting 4 makes the next back press close the popup instead of the activity.
                this.popupState = 4;
                return;
            case R.id.tv_gs_save:
                // If no other province was chosen, selectedProvince is still the one read in
                // onCreate, so saving rewrites the current value.
                LocationHelper.getInstance(getApplicationContext()).saveProvince(this.selectedProvince);
                LocationHelper.getInstance(getApplicationContext()).province = this.selectedProvince;
                String title = getResources().getString(R.string.str_warning);
                String message = getResources().getString(R.string.str_save_successfully);
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                // Because the dialog is not cancelable, only its OK button closes it, and that
                // button is handled by SettingDialogDismissListener.
                dialog.setTitle(title).setMessage(message).setCancelable(false).setPositiveButton("OK", new SettingDialogDismissListener(this));
                dialog.create().show();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_general_activity);
        this.backLayout = (LinearLayout) findViewById(R.id.ll_gs_back);
        this.saveView = (TextView) findViewById(R.id.tv_gs_save);
        this.cityNameInput = (EditText) findViewById(R.id.et_gs_city_name);
        this.overlayView = findViewById(R.id.v_prevent_click_under_layer);
        this.popupLayout = (LinearLayout) findViewById(R.id.ll_popup_select_province);
        this.provinceFragment = (LocationListProvinceFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_listprovince);
        this.selectedProvince = LocationHelper.getInstance(getApplicationContext()).getProvince();
        // The field text is set twice in onCreate; the later value from getProvinceName is the one
        // that stays visible.
        this.cityNameInput.setText(this.selectedProvince.getName());
        // The province list is read once here and reused for every time the popup opens.
        this.provinces = ProvinceDao.getAll();
        this.savedProvinceId = LocationHelper.getInstance(getApplicationContext()).getProvinceId();
        this.cityNameInput.setText(LocationHelper.getInstance(getApplicationContext()).getProvinceName());
        this.cityNameInput.setOnClickListener(this);
        this.backLayout.setOnClickListener(this);
        this.saveView.setOnClickListener(this);
        this.provinceFragment.setListener(new SettingProvinceListener(this));
        hidePopup();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing closes the popup and any showing progress dialog, so neither is still open when
        // the activity comes back.
        resetPopup();
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }
}
