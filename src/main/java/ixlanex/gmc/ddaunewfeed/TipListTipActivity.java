/*
 * Shows tips in the current province, newest first or flagged hot, inside a
 * TipListTipOfUserFragment, with an option-menu popup and a user-list popup tracked by popupState.
 * onCreate wires the fragment's load-more and tip listeners and the views, sets the header texts,
 * requests the first page through loadTips and hides both popups. A back press closes the open
 * popup before it leaves the screen. Opening a tip's detail expects a result under request code 3.
 * Results under codes 3, 4 and 5 either clear the fragment's tips or add one tip from the returned
 * intent.
 */
package ixlanex.gmc.ddaunewfeed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import ixlanex.gmc.bus.listing.TipBus;
import ixlanex.gmc.ddau.ListUserFragment;
import ixlanex.gmc.ddau.PopupOptionFragment;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.ddau.loader.FilteredUserLoader;
import ixlanex.gmc.ddau.user.TipListTipOfUserFragment;
import ixlanex.gmc.ddau.user.TipOfUserDetailActivity;
import ixlanex.gmc.dto.PlaceBasicDTO;
import ixlanex.gmc.dto.place.TipDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.LocationHelper;
import ixlanex.gmc.util.UserAccountHelper;

/**
 * Sorted tip activity.
 *
 * This activity will show tips sort by createdate(new) or hot.
 */
public class TipListTipActivity extends TrackedActivity implements View.OnClickListener{
    private int sortType;

    /**
     * loadTips treats any value other than SORT_NEW as hot.
     */
    public static int SORT_NEW = 0;
    public static int SORT_HOT = 1;
    private TextView userNameView;

    TipBus tipListLoader;
    List<TipDTO> tips;
    /**
     * pageSize tips are requested per call, starting at offset, which onCreate sets to 0.
     */
    int pageSize = 5, offset, loadedCount;
    private View backButton;
    private View optionButton;

    private TextView titleView;
    private LinearLayout popupListLayout;
    private FrameLayout popupMenuLayout;
    private PopupOptionFragment popupOptionFragment;
    private ListUserFragment userListFragment;
    private TextView popupTitleView;
    private View popupDetectView;
    /**
     * Only these three states are assigned; any state other than idle makes a back press close a
     * popup instead of finishing the activity.
     */
    private final int STATE_IDLE = 0, STATE_LIST = 3, STATE_OPTION = 4;
    private int popupState;

    TipListTipOfUserFragment tipListFragment;
    View loadingView;

    /**
     * Setup for the layout, views and different listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tip_list_tip_of_user_activity);

        sortType = getIntent().getIntExtra("EXTRA_LIST_SORT_TYPE", TipListTipActivity.SORT_NEW);
        // The fragment is cast and its listeners set immediately, so the layout must contain it
        // under this id.
        tipListFragment = (TipListTipOfUserFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_list_users_tip);
        tipListFragment.setLoadMoreListener(new TipListLoadMoreListener(this));
        tipListFragment.setTipListener(new TipListActionListener(this));

        titleView = (TextView) findViewById(R.id.tv_title_header_user_listtip);
        backButton = findViewById(R.id.v_button_back_user_listtip);
        optionButton = findViewById(R.id.v_button_option_user_listtip);
        userNameView = (TextView) findViewById(R.id.tv_user_name);

        popupDetectView = findViewById(R.id.v_detect_click);
        popupListLayout = (LinearLayout) findViewById(R.id.ll_popup_list_user);
        popupTitleView = (TextView) findViewById(R.id.tv_title_popup);
        popupMenuLayout = (FrameLayout) findViewById(R.id.ll_popup_menu_option);
        popupOptionFragment = (PopupOptionFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_popup_menu);

        loadingView = findViewById(R.id.v_loading);
        backButton.setOnClickListener(this);
        optionButton.setOnClickListener(this);

        titleView.setText(getResources().getString(R.string.str_tips));
        // The name text is chosen by an exact sort value; a value that is neither 0 nor 1 leaves
        // it as the layout defines it.
        if (sortType == SORT_HOT) {
            userNameView.setText(getResources().getString(R.string.str_hot_tips));
        }

        if (sortType == SORT_NEW) {
            userNameView.setText(getResources().getString(R.string.str_new_tips));
        }

        // The first page is requested from offset 0, and then both popups are hidden so popupState
        // starts idle.
        offset = 0;
        loadTips();

        hidePopupList();
        hidePopupMenu();
    }


    /**
     * Hides list popup.
     */
    private void hidePopupList() {
        // popupDetectView is shared by both popups and is hidden with either one.
        popupListLayout.setVisibility(View.GONE);
        popupDetectView.setVisibility(View.GONE);
        popupState = STATE_IDLE;
    }


    /**
     * Hides popup menu.
     */
    private void hidePopupMenu() {
        popupMenuLayout.setVisibility(View.GONE);
        popupDetectView.setVisibility(View.GONE);
        popupState = STATE_IDLE;
    }
    /**
     * Handles click events on views.
     *
     * @see View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        // Only the back button is handled; the option button is registered but matches the default
        // case.
        switch (v.getId()) {
            case R.id.v_button_back_user_listtip:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Loads tips.
     */
    public final void loadTips() {
        // One TipBus is created and reused, and a fresh result listener is set before every
        // request.
        if (tipListLoader == null) {
            tipListLoader = new TipBus(this);
        }

        tipListLoader.setListener(new TipListResultCallback(this));
        // New uses "CreateDate desc" with false; any other sort type sends an empty order with
        // true.
        if (sortType == SORT_NEW) {
            tipListLoader.loadTips(offset, pageSize, UserAccountHelper.
                    getInstance(getApplicationContext()).userId, LocationHelper.
                    getInstance(getApplicationContext()).getProvinceId(), "CreateDate desc", false,
                    AppManager.getOrCreate(getApplicationContext()).getSecureKey());
        } else {
            tipListLoader.loadTips(offset, pageSize, UserAccountHelper.
                    getInstance(getApplicationContext()).userId, LocationHelper.
                    getInstance(getApplicationContext()).getProvinceId(), "", true,
                    AppManager.getOrCreate(getApplicationContext()).getSecureKey());
        }
    }

    /**
     * Show popup option.
     *
     * @param viewY Y coordinate.
     * @param tipId tip id.
     * @param place place dto.
     * @param index selected item index.
     * @param isMine if the tip was added by the current user.
     */
    public final void showOptionPopup(final float viewY, final int tipId, final PlaceBasicDTO place, final int index, final boolean isMine) {
        popupMenuLayout.setVisibility(View.VISIBLE);
        popupDetectView.setVisibility(View.VISIBLE);
        popupState = STATE_OPTION;

        // viewY is truncated to an int. The literal 6 is passed here and to FilteredUserLoader in
        // showUserList, where the review screen passes 3.
        popupOptionFragment.showAt(popupMenuLayout, (int) viewY, tipId, 6,
                place, index, isMine);
    }

    /**
     * Shows the user list associated with the tip.
     *
     * @param offsetY Y coordinate.
     * @param tipId tip id.
     */
    public final void showUserList(final int offsetY, final int tipId) {
        popupListLayout.setVisibility(View.VISIBLE);
        popupDetectView.setVisibility(View.VISIBLE);
        TextView tvTitle = (TextView) popupListLayout.findViewById(R.id.tv_title_popup);
        tvTitle.setText(getResources().getString(R.string.str_reviews));
        // The fragment is looked up on every call. If it is missing, the popup opens with nothing
        // loaded, but the state still becomes list.
        userListFragment = (ListUserFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_listuser);

        if (userListFragment != null) {
            userListFragment.showEmptyState();
            // The old results are cleared and a new presenter is installed before updatePaging(10,
            // true) is called with it.
            userListFragment.presenter = new FilteredUserLoader(userListFragment, offsetY, tipId, 6, true);
            userListFragment.updatePaging(10, true);
        }
        popupState = STATE_LIST;
    }


    /**
     * Opens the tip detail screen.
     *
     * @param tip selected tip dto.
     */
    public final void openTipDetail(final TipDTO tip) {
        Intent intent = new Intent(this, TipOfUserDetailActivity.class);
        intent.putExtra("EXTRA_TIP_ID", tip.getID());

        // Request code 3 is the one onActivityResult checks first.
        startActivityForResult(intent, 3);
    }

    /**
     * Handles activity callbacks.
     *
     * @param requestCode request code.
     * @param resultCode result code
     * @param data the result intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Under code 3, an action code of 4 clears the tips; any other value, including a missing
        // extra that defaults to 3, adds a tip from the intent. For example, action code 4 clears
        // the list and action code 1 adds a tip. Code 4 always clears and code 5 always adds; only
        // OK results are acted on.
        if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                if (data.getIntExtra("EXTRA_ACTION_RESULT_CODE",
                        3) == 4) {
                    tipListFragment.clearTips();
                } else {
                    tipListFragment.addTipFromIntent(data);
                }
            }
        }

        if (requestCode == 4) {
            if (resultCode == Activity.RESULT_OK) {
                tipListFragment.clearTips();
            }
        }

        if (requestCode == 5) {
            if (resultCode == Activity.RESULT_OK) {
                tipListFragment.addTipFromIntent(data);
            }
        }
    }
    @Override
    public void onBackPressed() {
        // The open popup is closed in place, so one back press closes one popup. Only the idle
        // state lets the activity handle back.
        if (popupState != STATE_IDLE) {
            switch (popupState) {
                case STATE_LIST:
                    hidePopupList();
                    break;
                case STATE_OPTION:
                    hidePopupMenu();
                    break;
                default:
                    break;
            }
        } else {
            super.onBackPressed();
        }
    }
}
