/*
 * Shows one user's tips in a fragment, with the same two overlays as the reviews screen: a user
 * list popup and an option menu. currentMode records which is open: 0 for none, 3 for the popup
 * and 4 for the menu. onCreate reads the profile, wires the fragment and views, loads page 0 and
 * hides both overlays. Unlike the reviews screen, taps on the dimmed area reach onClick and close
 * the open overlay, and back presses do not touch the progress dialog. onActivityResult maps
 * request codes 3, 4 and 5 to clearing or adding tips in the fragment.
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

import ixlanex.gmc.bus.tip.PlaceTipActionBus;
import ixlanex.gmc.bus.request.TipLoader;
import ixlanex.gmc.ddau.ListUserFragment;
import ixlanex.gmc.ddau.PopupOptionFragment;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.ddau.loader.FilteredUserLoader;
import ixlanex.gmc.dto.PlaceBasicDTO;
import ixlanex.gmc.dto.UserProfileDTO;
import ixlanex.gmc.dto.place.TipDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.UserAccountHelper;

public class TipListTipOfUserActivity extends TrackedActivity implements View.OnClickListener {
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
    * page starts at 0 in onCreate and is sent with pageSize, 5 tips per request, to the tip
    * loader.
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
   TipListTipOfUserFragment tipFragment;
   private TextView popupTitle;
   TipLoader tipListRequest;
   int tipCount;
   List<TipDTO> tips;
   private PlaceTipActionBus tipDeleteRequest;
   ProgressDialog progressDialog;

   /**
    * Also hides the click-catching view and sets the mode back to 0, so the next back press leaves
    * the screen.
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
    * Swallows any exception from dismiss, which includes the case where no delete has run and
    * progressDialog is null.
    */
   final void dismissProgress() {
      try {
         this.progressDialog.dismiss();
      } catch (Exception ignored) {
      }
   }

   /**
    * One TipLoader is created and reused, and a new TipListLoadCallback is attached on every call.
    */
   public final void loadTips() {
      if (this.tipListRequest == null) {
         this.tipListRequest = new TipLoader(this);
      }

      this.tipListRequest.setListener(new TipListLoadCallback(this));
      // Requests the current page for this user's ID with true, the signed-in user's ID and the
      // secure key.
      this.tipListRequest.loadPage(this.page, this.pageSize, this.user.getID(), Boolean.valueOf(true), UserAccountHelper.getInstance(this.getApplicationContext()).userId, AppManager.getInstance().getSecureKey());
   }

   /**
    * The y coordinate is truncated to an int, and 6 is passed to showAt where the reviews screen
    * passes 3.
    */
   public final void showOptionMenu(float y, int tipId, PlaceBasicDTO place, int position, boolean showEdit) {
      this.popupMenuLayout.setVisibility(View.VISIBLE);
      this.detectClickView.setVisibility(View.VISIBLE);
      this.currentMode = 4;
      this.popupOptionFragment.showAt(this.popupMenuLayout, (int) y, tipId, 6, place, position, showEdit);
   }

   /**
    * The listener is attached and the progress dialog shown before the request goes out.
    */
   public final void deleteTip(int tipId) {
      if (this.tipDeleteRequest == null) {
         this.tipDeleteRequest = new PlaceTipActionBus(this);
      }

      this.tipDeleteRequest.setListener(new TipListDeleteCallback(this));
      this.progressDialog = ProgressDialog.show(this, "", this.getResources().getString(R.string.str_deleting), true);
      // Unlike the review delete, only the tip ID and the secure key are sent, with no user ID.
      this.tipDeleteRequest.submitPlaceTipAction(tipId, AppManager.getOrCreate(this.getApplicationContext()).getSecureKey());
   }

   /**
    * Opens the user list popup and, if the list fragment is found, empties it, gives it a
    * FilteredUserLoader for this userId and type with 6, and asks it to page with 10 and true.
    */
   public final void showListPopup(int userId, int type) {
      this.popupLayout.setVisibility(View.VISIBLE);
      this.detectClickView.setVisibility(View.VISIBLE);
      TextView title = this.popupLayout.findViewById(R.id.tv_title_popup);
      // The title is a fixed literal rather than a string resource.
      title.setText("Danh s\u00e1ch review");
      this.listUserFragment = (ListUserFragment) this.getSupportFragmentManager().findFragmentById(R.id.fragment_listuser);
      if (this.listUserFragment != null) {
         this.listUserFragment.showEmptyState();
         this.listUserFragment.presenter = new FilteredUserLoader(this.listUserFragment, userId, type, 6, true);
         this.listUserFragment.updatePaging(10, Boolean.valueOf(true));
      }

      // The mode becomes 3 even when the list fragment is absent, so back still closes the popup.
      this.currentMode = 3;
   }

   /**
    * Started with request code 3, so the result goes to the first branch of onActivityResult; only
    * the user's name and the tip ID are passed.
    */
   public final void openTipDetail(TipDTO tip) {
      Intent tipIntent = new Intent(this, TipOfUserDetailActivity.class);
      tipIntent.putExtra("EXTRA_USER_NAME", this.user.getName());
      tipIntent.putExtra("EXTRA_TIP_ID", tip.getID());
      this.startActivityForResult(tipIntent, 3);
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
         default: {
            break;
         }
      }

   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      int actionType;
      // A missing action code defaults to 3. Action 4 removes the selected tip,
      // and anything else adds or updates from the returned data.
      if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
         actionType = data.getIntExtra("EXTRA_ACTION_RESULT_CODE", 3);
         if (actionType == 4) {
            this.tipFragment.clearTips();
         } else {
            this.tipFragment.addTipFromIntent(data);
         }
      }

      // Request code 4 with RESULT_OK clears without reading any extra, as action 4 does.
      if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
         this.tipFragment.clearTips();
      }

      // Request code 5 with RESULT_OK adds from the returned data, as the default branch does.
      if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
         this.tipFragment.addTipFromIntent(data);
      }

   }

   @Override
   public void onBackPressed() {
      // No progress dialog is dismissed here, so an open one stays visible until something else
      // closes it.
      if (this.currentMode != 0) {
         this.dismissCurrentPopup();
      } else {
         super.onBackPressed();
      }

   }

   @Override
   public void onClick(View v) {
      // The back button acts like the system back, and a tap on the dimmed area closes whichever
      // overlay is open.
      switch (v.getId()) {
        case R.id.v_button_back_user_listtip: {
            this.onBackPressed();
            break;
         }
         case R.id.v_detect_click: {
            this.dismissCurrentPopup();
            break;
         }
         default:
            break;
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.tip_list_tip_of_user_activity);
      // The launching intent must carry the profile, because loadTips, openTipDetail and the name
      // label all read user directly.
      this.user = (UserProfileDTO) this.getIntent().getSerializableExtra(UserDetailActivity.EXTRA_USER_PROFILE_INFO_KEY);
      this.tipFragment = (TipListTipOfUserFragment) this.getSupportFragmentManager().findFragmentById(R.id.fragment_list_users_tip);
      this.tipFragment.setLoadMoreListener(new TipListLoadMoreListener(this));
      this.tipFragment.setTipListener(new TipActionAdapter(this));
      this.headerTitle = this.findViewById(R.id.tv_title_header_user_listtip);
      this.backButton = this.findViewById(R.id.v_button_back_user_listtip);
      this.optionButton = this.findViewById(R.id.v_button_option_user_listtip);
      this.userNameView = this.findViewById(R.id.tv_user_name);
      this.detectClickView = this.findViewById(R.id.v_detect_click);
      this.popupLayout = this.findViewById(R.id.ll_popup_list_user);
      this.popupTitle = this.findViewById(R.id.tv_title_popup);
      this.popupMenuLayout = this.findViewById(R.id.ll_popup_menu_option);
      this.loadingView = this.findViewById(R.id.v_loading);
      this.popupOptionFragment = (PopupOptionFragment) this.getSupportFragmentManager().findFragmentById(R.id.fragment_popup_menu);
      this.backButton.setOnClickListener(this);
      this.optionButton.setOnClickListener(this);
      // Routing the dimmed area to this activity's onClick lets a tap outside an overlay close it.
      this.detectClickView.setOnClickListener(this);
      this.popupOptionFragment.setListener(new TipListItemListener(this));
      this.headerTitle.setText(this.getResources().getString(R.string.str_tips));
      this.userNameView.setText(this.user.getName());
      // The option button is registered for clicks but hidden, and onClick has no case for it.
      this.optionButton.setVisibility(View.INVISIBLE);
      // The first page is requested before the overlays are hidden, and hiding both leaves
      // currentMode at 0.
      this.page = 0;
      this.loadTips();
      this.hidePopup();
      this.hideOptionMenu();
   }

   }
