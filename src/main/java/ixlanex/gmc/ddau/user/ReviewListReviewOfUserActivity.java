/*
 * Shows one user's reviews in a fragment and manages two overlays on top of it. onCreate reads the
 * UserProfileDTO from the intent, wires the fragment, header and popup views, loads page 0 and
 * hides both overlays. currentMode records which overlay is open: 0 for none, 3 for the user list
 * popup and 4 for the option menu. Back presses use it to close an open overlay instead of leaving
 * the screen. Results from the review detail screen come back through onActivityResult and change
 * the fragment's list.
 */
package ixlanex.gmc.ddau.user;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import ixlanex.gmc.bus.tip.ReviewActionBus;
import ixlanex.gmc.bus.request.ReviewFetcher;
import ixlanex.gmc.ddau.ListUserFragment;
import ixlanex.gmc.ddau.PopupOptionFragment;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.ddau.loader.FilteredUserLoader;
import ixlanex.gmc.dto.PlaceBasicDTO;
import ixlanex.gmc.dto.UserProfileDTO;
import ixlanex.gmc.dto.place.ReviewBasicDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.UserAccountHelper;

public class ReviewListReviewOfUserActivity extends TrackedActivity implements View.OnClickListener {
   /**
    * Names for the currentMode values; the methods below write the literals 0, 3 and 4 directly.
    */
   private final int modeDefault = 0;
   private final int modeList = 3;
   private final int modeMenu = 4;
   private PopupOptionFragment popupOptionFragment;
   private UserProfileDTO user;
   private TextView headerTitle;
   private View backButton;
   private View optionButton;
   private TextView userNameView;
   /**
    * page starts at 0 in onCreate and is the page index passed to the review request, and pageSize
    * is how many reviews each request asks for.
    */
   int page;
   int pageSize = 5;
   View loadingView;
   /**
    * Read by onBackPressed and dismissCurrentPopup to decide whether back closes an overlay or
    * leaves the screen.
    */
   private int currentMode;
   private View detectClickView;
   private LinearLayout popupLayout;
   private ListUserFragment listUserFragment;
   private FrameLayout popupMenuLayout;
   ReviewListReviewOfUserFragment reviewFragment;
   private TextView popupTitle;
   ReviewFetcher reviewListRequest;
   int reviewCount;
   List<ReviewBasicDTO> reviews;
   private ReviewActionBus reviewDeleteRequest;
   private ProgressDialog progressDialog;

   /**
    * Also hides the click-catching view behind the overlay and resets the mode to 0, so the next
    * back press leaves the screen.
    */
   public final void hideOptionMenu() {
      this.popupMenuLayout.setVisibility(View.GONE);
      this.detectClickView.setVisibility(View.GONE);
      this.currentMode = 0;
   }

   /**
    * Does the same reset as hideOptionMenu, but for the user list popup; onCreate calls both so
    * the screen starts with neither overlay visible.
    */
   private void hidePopup() {
      this.popupLayout.setVisibility(View.GONE);
      this.detectClickView.setVisibility(View.GONE);
      this.currentMode = 0;
   }

   /**
    * Any exception from dismiss is swallowed, which includes the case where no delete has run yet
    * and progressDialog is still null.
    */
   final void dismissProgress() {
      try {
         this.progressDialog.dismiss();
      } catch (Exception ignored) {
      }
   }

   /**
    * One request object is created and then reused, but a new ReviewListLoadCallback is attached
    * on every call so that each load reports to a fresh callback.
    */
   public final void loadReviews() {
      if (this.reviewListRequest == null) {
         this.reviewListRequest = new ReviewFetcher(this);
      }

      this.reviewListRequest.setListener(new ReviewListLoadCallback(this));
      // Asks for the current page and page size for this user's ID, with two empty string
      // arguments, the signed-in user's ID and the secure key.
      this.reviewListRequest.loadReviews(this.page, this.pageSize, "", "", this.user.getID(), UserAccountHelper.getInstance(this.getApplicationContext()).userId, AppManager.getInstance().getSecureKey());
   }

   /**
    * The touched y coordinate is truncated to an int, so 120.7 places the menu at 120; the 3
    * passed to showAt is the same value the user list loader receives in showListPopup.
    */
   public final void showOptionMenu(float y, int reviewId, PlaceBasicDTO place, int position, boolean hideMark) {
      this.popupMenuLayout.setVisibility(View.VISIBLE);
      this.detectClickView.setVisibility(View.VISIBLE);
      this.currentMode = 4;
      this.popupOptionFragment.showAt(this.popupMenuLayout, (int) y, reviewId, 3, place, position, hideMark);
   }

   /**
    * The listener is attached before the request is sent so that the result reaches
    * ReviewListDeleteCallback.
    */
   public final void deleteReview(int reviewId) {
      if (this.reviewDeleteRequest == null) {
         this.reviewDeleteRequest = new ReviewActionBus(this);
      }

      this.reviewDeleteRequest.setListener(new ReviewListDeleteCallback(this));
      // The progress dialog is indeterminate and has an empty title; dismissProgress closes it,
      // and onBackPressed calls that on every back press.
      this.progressDialog = ProgressDialog.show(this, "", this.getResources().getString(R.string.str_deleting), true);
      this.reviewDeleteRequest.submitReviewAction(reviewId, UserAccountHelper.getInstance(this.getApplicationContext()).userId, AppManager.getOrCreate(this.getApplicationContext()).getSecureKey());
   }

   /**
    * Retitles the popup with the reviews string. If the list fragment is found, it is emptied,
    * given a FilteredUserLoader for this userId and type, and asked to page with 10 and true.
    */
   public final void showListPopup(int userId, int type) {
      this.popupLayout.setVisibility(View.VISIBLE);
      this.detectClickView.setVisibility(View.VISIBLE);
      TextView title = this.popupLayout.findViewById(R.id.tv_title_popup);
      title.setText(this.getResources().getString(R.string.str_reviews));
      this.listUserFragment = (ListUserFragment) this.getSupportFragmentManager().findFragmentById(R.id.fragment_listuser);
      if (this.listUserFragment != null) {
         this.listUserFragment.showEmptyState();
         this.listUserFragment.presenter = new FilteredUserLoader(this.listUserFragment, userId, type, 3, true);
         this.listUserFragment.updatePaging(10, Boolean.valueOf(true));
      }

      // The mode becomes 3 even when the list fragment is absent, so back still closes the popup.
      this.currentMode = 3;
   }

   /**
    * Started with request code 0, so onActivityResult updates or removes the row the list marked.
    */
   public final void openReviewDetail(ReviewBasicDTO review) {
      // The detail screen receives only the user's name and the review ID, not the review object
      // itself.
      Intent detailIntent = new Intent(this, ReviewOfUserDetailActivity.class);
      detailIntent.putExtra("EXTRA_USER_NAME", this.user.getName());
      detailIntent.putExtra("EXTRA_REVIEW_ID", review.getID());
      this.startActivityForResult(detailIntent, 0);
   }

   /**
    * Closes only the overlay named by currentMode; in mode 0 nothing happens.
    */
   public final void dismissCurrentPopup() {
      switch (this.currentMode) {
         case 3: {
            this.hidePopup();
            break;
         }
         case 4: {
            this.hideOptionMenu();
            break;
         }
        default:
          break;
      }
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Action 1 removes the selected review, and any other action refreshes it from the returned
      // data.
      if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
         // With no extra, the action is 0, so the update branch runs.
         int actionType = data.getIntExtra("EXTRA_ACTION_RESULT_CODE", 0);
         if (actionType == 1) {
            this.reviewFragment.resetAdapter();
         } else {
            this.reviewFragment.updateReviewFromIntent(data);
         }
      }

      // A result for request code 2 with RESULT_OK updates the list from the returned data without
      // checking any action code.
      if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
         this.reviewFragment.updateReviewFromIntent(data);
      }
   }

   @Override
   public void onBackPressed() {
      // The progress dialog is closed on every back press, before the overlay check.
      this.dismissProgress();
      if (this.currentMode != 0) {
         this.dismissCurrentPopup();
      } else {
         super.onBackPressed();
      }
   }

   @Override
   public void onClick(View v) {
      // Only the back button is handled; clicks on the option button, which onCreate makes
      // invisible, fall through to default.
      switch (v.getId()) {
         case R.id.v_button_back_user_listreview: {
            this.onBackPressed();
            break;
         }
        default:
          break;
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.user_list_review_activity);
      // The launching intent must carry the profile, because loadReviews, openReviewDetail and the
      // name label all read user directly.
      this.user = (UserProfileDTO) this.getIntent().getSerializableExtra(UserDetailActivity.EXTRA_USER_PROFILE_INFO_KEY);
      this.reviewFragment = (ReviewListReviewOfUserFragment) this.getSupportFragmentManager().findFragmentById(R.id.fragment_list_users_review);
      this.reviewFragment.setReviewCallback(new ReviewOfUserActionListener(this));
      this.reviewFragment.setLoadMoreCallback(new ReviewListLoadMoreListener(this));
      this.headerTitle = this.findViewById(R.id.tv_title_header_user_listreview);
      this.backButton = this.findViewById(R.id.v_button_back_user_listreview);
      this.optionButton = this.findViewById(R.id.v_button_option_user_listreview);
      this.userNameView = this.findViewById(R.id.tv_user_name);
      this.detectClickView = this.findViewById(R.id.v_detect_click);
      this.popupLayout = this.findViewById(R.id.ll_popup_list_user);
      this.popupTitle = this.findViewById(R.id.tv_title_popup);
      this.popupMenuLayout = this.findViewById(R.id.ll_popup_menu_option);
      this.loadingView = this.findViewById(R.id.v_loading);
      this.popupOptionFragment = (PopupOptionFragment) this.getSupportFragmentManager().findFragmentById(R.id.fragment_popup_menu);
      this.backButton.setOnClickListener(this);
      this.optionButton.setOnClickListener(this);
      // Taps on the dimmed area go to ReviewListRetryClickListener rather than to this activity's
      // onClick.
      this.detectClickView.setOnClickListener(new ReviewListRetryClickListener(this));
      this.popupOptionFragment.setListener(new ReviewListStateCallback(this));
      this.headerTitle.setText(this.getResources().getString(R.string.str_reviews));
      this.userNameView.setText(this.user.getName());
      this.optionButton.setVisibility(View.INVISIBLE);
      // The first page is requested before the overlays are hidden, and hiding both leaves
      // currentMode at 0.
      this.page = 0;
      this.loadReviews();
      this.hidePopup();
      this.hideOptionMenu();
   }

   }
