/*
 * Shows reviews in the current province, newest first or flagged hot, inside a
 * ReviewListReviewOfUserFragment, with two overlay popups: an option menu and a user list.
 * onCreate wires the fragment callbacks and views, sets the header texts, requests the first page
 * through loadReviews and hides both popups. popupState records which popup is open, and a back
 * press closes that popup instead of leaving the screen. Results from other screens either reset
 * the fragment's adapter or update one review from the returned intent. deleteReview shows a
 * progress dialog while a ReviewActionBus request runs; dismissProgress closes it, and
 * onBackPressed always calls dismissProgress.
 */
package ixlanex.gmc.ddaunewfeed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import ixlanex.gmc.bus.listing.ReviewBus;
import ixlanex.gmc.bus.tip.ReviewActionBus;
import ixlanex.gmc.ddau.ListUserFragment;
import ixlanex.gmc.ddau.PopupOptionFragment;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.ddau.loader.FilteredUserLoader;
import ixlanex.gmc.ddau.user.ReviewListReviewOfUserFragment;
import ixlanex.gmc.ddau.user.ReviewOfUserDetailActivity;
import ixlanex.gmc.dto.PlaceBasicDTO;
import ixlanex.gmc.dto.place.ReviewBasicDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.LocationHelper;
import ixlanex.gmc.util.UserAccountHelper;

/**
 * Sorted review activity.
 *
 * This activity will show reviews sort by createdate(new) or hot.
 */
public class ReviewListReviewActivity extends TrackedActivity implements View.OnClickListener {
    private int sortType;

    /**
     * loadReviews treats any value other than SORT_NEW as hot.
     */
    public static int SORT_NEW = 0;
    public static int SORT_HOT = 1;
    private TextView userNameView;

    ReviewBus reviewListLoader;
    private ReviewActionBus reviewDeleter;
    List<ReviewBasicDTO> reviews;
    /**
     * pageSize reviews are requested per call, starting at offset, which onCreate sets to 0.
     */
    int pageSize = 5, offset, loadedCount;
    private ProgressDialog progressDialog;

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
     * Only these three states are ever assigned. Both hide methods return to idle, and each show
     * method sets its own state.
     */
    private final int STATE_IDLE = 0;
    private final int STATE_LIST = 3;
    private final int STATE_OPTION = 4;
    private int popupState;

    ReviewListReviewOfUserFragment reviewListFragment;
    View loadingView;

    /**
     * Setup for the layout, views and different listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.user_list_review_activity);
        sortType = getIntent().getIntExtra("EXTRA_LIST_SORT_TYPE", ReviewListReviewActivity.SORT_NEW);

        // The fragment is cast and used immediately, so the layout must contain it under this id.
        reviewListFragment = (ReviewListReviewOfUserFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_list_users_review);
        reviewListFragment.setReviewCallback(new ReviewListActionListener(this));
        reviewListFragment.setLoadMoreCallback(new ReviewListLoadMoreListener(this));

        titleView = (TextView) findViewById(R.id.tv_title_header_user_listreview);
        backButton = findViewById(R.id.v_button_back_user_listreview);
        optionButton = findViewById(R.id.v_button_option_user_listreview);
        userNameView = (TextView) findViewById(R.id.tv_user_name);
        popupDetectView = findViewById(R.id.v_detect_click);
        popupListLayout = (LinearLayout) findViewById(R.id.ll_popup_list_user);
        popupTitleView = (TextView) findViewById(R.id.tv_title_popup);
        popupMenuLayout = (FrameLayout) findViewById(R.id.ll_popup_menu_option);
        popupOptionFragment = (PopupOptionFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_popup_menu);
        loadingView = findViewById(R.id.v_loading);

        backButton.setOnClickListener(this);
        optionButton.setOnClickListener(this);
        popupOptionFragment.setListener(new ReviewListCallback(this));

        titleView.setText("Danh sách review");
        // Each header text is chosen by an exact sort value, so a value that is neither 0 nor 1
        // leaves the name view as the layout defines it.
        if (sortType == SORT_HOT) {
            userNameView.setText("Danh sách Review Hot");
            userNameView.setCompoundDrawablesWithIntrinsicBounds (R.drawable.write_review_orage, 0, 0, 0);
            userNameView.setCompoundDrawablePadding(10);
        }

        if (sortType == SORT_NEW) {
            userNameView.setText("Danh sách Review nổi bật");
            userNameView.setCompoundDrawablesWithIntrinsicBounds (R.drawable.write_review_orage, 0, 0, 0);
            userNameView.setCompoundDrawablePadding(10);
        }

        // The first page is requested from offset 0. Both popups are hidden afterwards, which
        // leaves popupState idle.
        offset = 0;
        loadReviews();

        hideListPopup();
        hidePopupMenu();
    }

    @Override
    public void onBackPressed() {
        // be sure the progress dialog is dismissed.
        dismissProgress();

        // A back press first closes whichever popup is open; the activity finishes only from the
        // idle state.
        if (popupState != STATE_IDLE) {
            handlePopupBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Handles back click events for popup.
     */
    public final void handlePopupBack() {
        // Idle matches the default case and does nothing; onBackPressed calls this only when a
        // popup is open.
        switch (popupState) {
            case STATE_OPTION:
                hidePopupMenu();
                break;
            case STATE_LIST:
                hideListPopup();
                break;
            default:
                break;
        }
    }

    /**
     * Handles click events on views.
     *
     * @see View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        // Only the back button is handled here; clicks on the option button, which is also
        // registered, match the default case and do nothing.
        switch (v.getId()) {
            case R.id.v_button_back_user_listreview:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Hides list popup.
     */
    private void hideListPopup() {
        popupListLayout.setVisibility(View.GONE);
        popupDetectView.setVisibility(View.GONE);
        popupState = STATE_IDLE;
    }

    /**
     * Dismisses the progress dialog.
     */
    final void dismissProgress() {
        // progressDialog stays null until deleteReview has run, and any exception from dismiss is
        // swallowed, so this can be called at any time, including from every back press.
        try {
            progressDialog.dismiss();
        } catch (Exception e) {

        }
    }

    /**
     * Loads reviews.
     */
    public final void loadReviews() {
        // The loader is created once and reused, but its result listener is replaced on every
        // call.
        if (reviewListLoader == null) {
            reviewListLoader = new ReviewBus(this);
        }

        reviewListLoader.setListener(new ReviewListResultCallback(this));
        // New uses "CreateDate desc" with false; any other sort type sends an empty order with
        // true.
        if (sortType == SORT_NEW) {
            reviewListLoader.loadReviews(offset, pageSize, UserAccountHelper.
                    getInstance(getApplicationContext()).userId, LocationHelper.
                    getInstance(getApplicationContext()).getProvinceId(), "CreateDate desc", false,
                    AppManager.getOrCreate(getApplicationContext()).getSecureKey());
        } else {
            reviewListLoader.loadReviews(offset, pageSize, UserAccountHelper.
                    getInstance(getApplicationContext()).userId, LocationHelper.
                    getInstance(getApplicationContext()).getProvinceId(), "", true,
                    AppManager.getOrCreate(getApplicationContext()).getSecureKey());
        }
    }

    /**
     * Show popup option.
     *
     * @param viewY Y coordinate.
     * @param reviewId review id.
     * @param place place dto.
     * @param index selected item index.
     * @param isMine if the review was added by the current user.
     */
    public final void showOptionPopup(final float viewY, final int reviewId, final PlaceBasicDTO place, final int index, final boolean isMine) {
        popupMenuLayout.setVisibility(View.VISIBLE);
        popupDetectView.setVisibility(View.VISIBLE);
        popupState = STATE_OPTION;

        // viewY is truncated to an int. The literal 3 is passed here and to FilteredUserLoader in
        // showUserList; TipListTipActivity passes 6 in the same two places.
        popupOptionFragment.showAt(popupMenuLayout, (int) viewY, reviewId, 3,
                place, index, isMine);
    }

    /**
     * Shows the user list associated with the review.
     *
     * @param offsetY Y coordinate.
     * @param reviewId review id.
     */
    public final void showUserList(final int offsetY, final int reviewId) {
        popupListLayout.setVisibility(View.VISIBLE);
        popupDetectView.setVisibility(View.VISIBLE);
        TextView tvTitle = (TextView) popupListLayout.findViewById(R.id.tv_title_popup);
        tvTitle.setText("Danh sách review");
        // The fragment is looked up on every call. If it is missing, the popup still opens and the
        // state is set to list, but nothing is loaded.
        userListFragment = (ListUserFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_listuser);

        if (userListFragment != null) {
            userListFragment.showEmptyState();
            // The old results are cleared and a new presenter is installed before updatePaging(10,
            // true) is called with it.
            userListFragment.presenter = new FilteredUserLoader(userListFragment, offsetY, reviewId, 3, true);
            userListFragment.updatePaging(10, true);
        }
        popupState = STATE_LIST;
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
        // Under request code 0, an OK result whose action code is 1 resets the whole adapter; any
        // other value, including a missing extra that defaults to 0, updates one review from the
        // intent. Request code 2 always updates from the intent, and other codes are ignored.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                if (data.getIntExtra("EXTRA_ACTION_RESULT_CODE", 0) == 1) {
                    reviewListFragment.resetAdapter();
                } else {
                    reviewListFragment.updateReviewFromIntent(data);
                }
            }
        }
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                reviewListFragment.updateReviewFromIntent(data);
            }
        }
    }

    /**
     * Deletes a review specified by <i>reviewId</i>.
     *
     * @param reviewId review id.
     */
    public final void deleteReview(final int reviewId) {
        if (reviewDeleter == null) {
            reviewDeleter = new ReviewActionBus(this);
        }
        reviewDeleter.setListener(new ReviewActionResultCallback(this));
        // The dialog is indeterminate and is shown before the request is sent; dismissProgress
        // closes it.
        progressDialog = ProgressDialog.show(this, "", "Đang xóa review...", true);
        // The request sends the review id together with the current user id and secure key.
        reviewDeleter.submitReviewAction(reviewId,
                UserAccountHelper.getInstance(getApplicationContext()).userId,
                AppManager.getOrCreate(getApplicationContext()).getSecureKey());
    }

    /**
     * Opens the review detail screen.
     *
     * @param review selected review dto.
     */
    public final void openReviewDetail(final ReviewBasicDTO review) {
        Intent intent = new Intent(this, ReviewOfUserDetailActivity.class);
        // The detail screen is started without expecting a result, so onActivityResult never sees
        // a code from here.
        intent.putExtra("EXTRA_REVIEW_ID", review.getID());

        startActivity(intent);
    }

    /**
     * Hides popup menu.
     */
    public final void hidePopupMenu() {
        // popupDetectView is shared with the list popup, so hiding either popup hides it and sets
        // the state back to idle.
        popupMenuLayout.setVisibility(View.GONE);
        popupDetectView.setVisibility(View.GONE);
        popupState = STATE_IDLE;
    }
}
