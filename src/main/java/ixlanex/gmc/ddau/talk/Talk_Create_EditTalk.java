/*
 * Form for writing a new talk or editing an existing one, chosen by EXTRA_TALK_ID: -1 means
 * create, and any other ID requests that talk through TalkDetailLoader. Category and province are
 * picked in overlay popups backed by TalkListCategoryTalkFragment and
 * LocationListProvinceFragment, and CategorySelectHandler writes the chosen category back into the
 * package-visible fields here. The state field records which popup is open, so back presses and
 * taps on the cover layer close it. Saving checks the text and category, fills talk and sends it
 * to TalkInsertBus or TalkUpdateRequest under a progress dialog.
 */
package ixlanex.gmc.ddau.talk;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import ixlanex.gmc.bus.talk.FTalkCategoryLoader;
import ixlanex.gmc.bus.talk.TalkDetailLoader;
import ixlanex.gmc.bus.request2.TalkInsertBus;
import ixlanex.gmc.bus.request2.TalkUpdateRequest;
import ixlanex.gmc.database.ProvinceDao;
import ixlanex.gmc.ddau.LocationListProvinceFragment;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.dto.DDAUProvinceDTO;
import ixlanex.gmc.dto.TalkCategoryDTO;
import ixlanex.gmc.dto.TalkDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.KeyboardUtils;
import ixlanex.gmc.util.UserAccountHelper;

/**
 * Activity cho bài viết trong Talk.
 *
 */

public class Talk_Create_EditTalk extends TrackedActivity implements
        View.OnClickListener {

    /**
     * Popup states; the code only tests state for equality with these values.
     */
    private final int stateIdle = 0;
    private final int stateCategory = 3;
    private final int stateProvince = 4;

    private int state;

    private TextView cancelButton;
    TextView titleText;
    TextView addButton;
    EditText contentInput;
    TextView categoryField;
    ImageView categoryIcon;
    TextView provinceField;

    private View preventClickLayer;
    private LinearLayout categoryPopupLayout;
    private LinearLayout provincePopupLayout;
    private LocationListProvinceFragment provinceListFragment;
    TalkListCategoryTalkFragment categoryListFragment;

    private ProgressDialog progressDialog;
    private TalkInsertBus createService;
    private FTalkCategoryLoader categoryService;
    private TalkDetailLoader talkDetailService;
    private TalkUpdateRequest updateService;

    DDAUProvinceDTO selectedProvince;

    List<TalkCategoryDTO> talkCategories;
    /**
     * Current picks, read on save; both must be non-null by then, and a category with ID -1 blocks
     * saving.
     */
    TalkCategoryDTO selectedCategory;
    private List<DDAUProvinceDTO> provinces;
    private int talkId;
    Intent resultIntent;
    TalkDTO talk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.talk_create_edit_talk);

        Intent intent = getIntent();

        talkId = intent.getIntExtra("EXTRA_TALK_ID", -1);
        provinces = (List<DDAUProvinceDTO>) intent
                .getSerializableExtra("EXTRA_LIST_PROVINCE");
        talkCategories = (List<TalkCategoryDTO>) intent
                .getSerializableExtra("EXTRA_LIST_TALK_CATEGORY");

        // Without a province list the full list comes from ProvinceDao. A passed list loses its
        // first entry when that entry has ID -1, and it must be non-empty because get(0) is read.
        if (provinces == null) {
            provinces = ProvinceDao.getAll();
        } else if (provinces.get(0).getID() == -1) {
            provinces.remove(0);
        }

        cancelButton = (TextView) findViewById(R.id.v_button_cancel);
        titleText = (TextView) findViewById(R.id.tv_title);
        addButton = (TextView) findViewById(R.id.v_button_add);
        contentInput = (EditText) findViewById(R.id.et_talk_content);
        categoryField = (TextView) findViewById(R.id.et_category);
        categoryIcon = (ImageView) findViewById(R.id.iv_talk_category);
        provinceField = (TextView) findViewById(R.id.et_province);

        preventClickLayer = findViewById(R.id.v_prevent_click_under_layer);
        categoryPopupLayout = (LinearLayout) findViewById(R.id.ll_popup_select_talk_category);
        provincePopupLayout = (LinearLayout) findViewById(R.id.ll_popup_select_province);

        provinceListFragment = (LocationListProvinceFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_listprovince);
        categoryListFragment = (TalkListCategoryTalkFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_list_talk_category);

        // Create mode takes the current province and category from the intent and shows their
        // names at once, so both extras must be present; listeners are wired only in this branch.
        if (talkId == -1) {
            selectedProvince = (DDAUProvinceDTO) intent
                    .getSerializableExtra("EXTRA_CURRENT_PROVINCE");
            selectedCategory = (TalkCategoryDTO) intent
                    .getSerializableExtra("EXTRA_CURRENT_CATEGORY");

            setupListeners();

            categoryField.setText(selectedCategory.getName());
            provinceField.setText(selectedProvince.getName());
        } else {
            // Edit mode only requests the talk here. setupListeners is not called in this branch,
            // so the form does not react to taps until it is.
            if (talkDetailService == null) {
                talkDetailService = new TalkDetailLoader(this);
            }
            talkDetailService.setListener(new EditTalkLoadCallback(this));
            talkDetailService.loadTalkDetail(talkId, AppManager.getOrCreate(
                    getApplicationContext()).getSecureKey());
        }

        // Both popups start hidden and state starts idle.
        hideProvincePopup();
        hideCategoryPopup();

        resultIntent = new Intent();
    }

    /**
     * Wires the buttons, fields and cover layer to onClick, and installs CategorySelectHandler and
     * ProvinceCreateListener on the two list fragments; a second call replaces them.
     */
    final void setupListeners() {
        addButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        categoryField.setOnClickListener(this);
        provinceField.setOnClickListener(this);
        preventClickLayer.setOnClickListener(this);
        categoryListFragment.setSelectListener(new CategorySelectHandler(this));
        provinceListFragment.setListener(new ProvinceCreateListener(this));
    }

    /**
     * Hides the popup named by state; in any other state both popups are hidden.
     */
    private void hidePopups() {
        switch (state) {
            case stateCategory:
                hideCategoryPopup();
                break;
            case stateProvince:
                hideProvincePopup();
                break;
            default:
                hideCategoryPopup();
                hideProvincePopup();

        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pausing closes any popup and the progress dialog, so neither is open when the screen
        // returns.
        hidePopups();

        dismissProgress();
    }

    final void dismissProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.v_button_cancel:
                onBackPressed();
                break;

            case R.id.v_button_add:
                KeyboardUtils.hideKeyboard(this);
                // Length checks use the untrimmed text, and 10 to 500 characters pass. At 9
                // characters the minimum warning, which names 9, is shown; at 501 the maximum one
                // is shown.
                if (contentInput.getText().toString().length() < 10) {
                    DialogHelper
                            .showMessageDialog(
                                    this,
                                    getResources().getString(
                                            R.string.str_warning),
                                    getResources()
                                            .getString(
                                                    R.string.str_the_minimum_length_for_the_content_must_be_longer_than)
                                            + " 9 "
                                            + getResources().getString(
                                            R.string.str_characters));
                } else if (contentInput.getText().toString().length() > 500) {
                    DialogHelper
                            .showMessageDialog(
                                    this,
                                    getResources().getString(R.string.str_done),
                                    getResources()
                                            .getString(
                                                    R.string.str_the_minimum_length_for_the_content_must_be_shorter_than)
                                            + " 500 "
                                            + getResources().getString(
                                            R.string.str_characters));
                } else if (selectedCategory.getID() == -1) {
                    // A category with ID -1 is refused with a prompt to pick a topic.
                    DialogHelper.showMessageDialog(this, getResources()
                                    .getString(R.string.str_done),
                            getResources().getString(
                                    R.string.str_please_select_topic_for_the_talk));
                } else {
                    // In edit mode talk may already hold the loaded talk, so only the chosen
                    // fields are overwritten. In create mode a TalkDTO is built once and reused if
                    // saving is tried again.
                    if (talk == null) {
                        talk = new TalkDTO();
                    }
                    talk.setCategoryTopicID(selectedCategory.getID());
                    talk.setContent(contentInput.getText().toString());
                    talk.setProvinceID(selectedProvince.getID());
                    talk.setUserID(UserAccountHelper.getInstance(
                            getApplicationContext()).userId);

                    // talkId, not whether talk is null, decides between insert and update.
                    if (talkId == -1) {
                        if (createService == null) {
                            createService = new TalkInsertBus(this);
                        }
                        createService.setListener(new SaveTalkCallback(this));
                        createService.insertTalk(talk, AppManager
                                .getOrCreate(getApplicationContext()).getSecureKey());
                    } else {
                        if (updateService == null) {
                            updateService = new TalkUpdateRequest(
                                    this);
                        }
                        updateService.setListener(new EditTalkCallback(this));
                        updateService.updateTopic(talk, AppManager
                                .getOrCreate(getApplicationContext()).getSecureKey());
                    }

                    // The dialog opens after the request is sent and stays until dismissProgress
                    // runs.
                    progressDialog = ProgressDialog.show(this, "",
                            getResources().getString(R.string.str_loading),
                            true);
                }
                break;

            case R.id.et_category:
                preventClickLayer.setVisibility(View.VISIBLE);
                categoryPopupLayout.setVisibility(View.VISIBLE);

                TextView tv = (TextView) categoryPopupLayout
                        .findViewById(R.id.tv_title_popup);
                tv.setText(getResources().getString(R.string.str_select_topic));

                // The fragment's selected category is set before setCategories, because
                // updateAdapter reads its ID to mark the current row.
                categoryListFragment.setSelectedCategory(selectedCategory);

                // A list from the intent or from an earlier load is reused. Otherwise categories
                // are fetched, and TalkCategoryLoadHandler stores them in talkCategories for later
                // openings.
                if (talkCategories != null) {
                    categoryListFragment.setCategories(talkCategories);
                } else {
                    if (categoryService == null) {
                        categoryService = new FTalkCategoryLoader(
                                this);
                    }
                    categoryService
                            .setListener(new TalkCategoryLoadHandler(this));
                    categoryService.loadCategories(AppManager.getInstance()
                            .getVersion(), AppManager.getInstance()
                            .getSecureKey());
                }
                // state is set last so that hidePopups and back presses know which popup to close.
                state = stateCategory;
                break;

            case R.id.et_province:
                preventClickLayer.setVisibility(View.VISIBLE);
                provincePopupLayout.setVisibility(View.VISIBLE);

                // The list is handed over on every opening; onCreate has already removed a leading
                // entry with ID -1.
                provinceListFragment.setProvinces(provinces);

                state = stateProvince;
                break;

            case R.id.v_prevent_click_under_layer:
                hidePopups();
                break;
        }
    }

    /**
     * Shows an alert that only its OK button can close, since setCancelable(false) ignores back
     * presses and outside taps.
     */
    protected final void showAlert(String title, String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton("OK", new DismissDialogClickListener(this));

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Hides with INVISIBLE, which keeps the layout space, while hideProvincePopup uses GONE; both
     * reset state and hide the keyboard.
     */
    public final void hideCategoryPopup() {
        preventClickLayer.setVisibility(View.INVISIBLE);
        categoryPopupLayout.setVisibility(View.INVISIBLE);
        state = stateIdle;
        KeyboardUtils.hideKeyboard(this);
    }

    public final void hideProvincePopup() {
        preventClickLayer.setVisibility(View.GONE);
        provincePopupLayout.setVisibility(View.GONE);
        state = stateIdle;
        KeyboardUtils.hideKeyboard(this);
    }

    @Override
    public void onBackPressed() {
        // An open popup consumes the back press; the screen closes only in the idle state.
        if (state != stateIdle) {
            hidePopups();
        } else
            super.onBackPressed();
    }

}
