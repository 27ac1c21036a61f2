/*
 * Shows places in a pull-to-refresh list and drives paging through an external PlaceLoader. A
 * caller sets the loader, the page size and an optional PlaceListView listener. onPlacesLoaded
 * starts a load, then setPlaces binds data, and onListLoaded or onMoreLoaded update the loading
 * view, the refresh state and the "view more" footer and pass the batch to the listener. showEmpty
 * swaps in one of two empty views, and loadNextPage moves to the next page. The loading, empty and
 * footer views are shared fields that these methods switch on and off.
 */
package ixlanex.gmc.ddau.place;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.adapter2.NumberedPlaceListAdapter;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.list.PlaceLoader;
import ixlanex.gmc.ddau.place.fromuser.ReviewCreate_EditReviewActivity;
import ixlanex.gmc.ddau.place.shareinfo.PlaceAddActivity;
import ixlanex.gmc.dto.PlaceBasicDTO;
import ixlanex.gmc.util.ScreenUtils;

/**
 * Fragment showing a pull-to-refresh list of places with a "view more" footer.
 */
@SuppressLint({"InflateParams", "ClickableViewAccessibility"})
public class ListPlaceFragment extends Fragment implements View.OnClickListener {

  private View rootView;
  private LayoutInflater inflater;
  private TextView addButton;
  private LinearLayout loadingView;
  private View emptyView;
  private View emptyAddView;
  private NumberedPlaceListAdapter adapter;
  // These are created by addFooter. removeFooter only detaches footerView from the list, so the
  // field keeps its last value.
  public LinearLayout footerView;
  public TextView footerText;
  public ProgressBar footerProgress;
  PullToRefreshListView listView;
  // Zero-based page counter, read through getPage. onPlacesLoaded sets it to 0, and loadNextPage
  // increments it before each further load.
  int page;
  // Current data behind the adapter, replaced by setPlaces and resetList. Its size is compared
  // with pageSize to decide whether the footer stays.
  List<PlaceBasicDTO> places;
  // Optional observer, checked for null before each use, so it may be cleared at any time.
  private PlaceListView listListener;
  // Must be assigned before loadNextPage is called. onPlacesLoaded simply skips loading while it
  // is null.
  public PlaceLoader loadController;
  // Stays 0 until setPageSize is called. With 0, every places.size() >= pageSize check passes and
  // the footer is removed.
  private int pageSize;
  private boolean hasMore;
  private int totalCount;
  boolean needRefresh = false;
  // Set by enableAddPlace and never reset here. It decides which empty view showEmpty reveals.
  private boolean addPlaceMode = false;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    rootView = inflater.inflate(R.layout.place_list_place_fragment, container, false);
    this.inflater = inflater;

    // Get loading & empty data view
    loadingView = (LinearLayout) rootView.findViewById(R.id.ll_loading_content);
    emptyView = rootView.findViewById(R.id.ll_nodata);
    emptyAddView = rootView.findViewById(R.id.ll_nodata_addplace);
    // All three state views start hidden until a load result decides which one to show.
    loadingView.setVisibility(View.GONE);
    emptyView.setVisibility(View.GONE);
    emptyAddView.setVisibility(View.GONE);

    // Get list view and the add place button
    listView = (PullToRefreshListView) rootView.findViewById(R.id.lv_list_place);
    addButton = (TextView) rootView.findViewById(R.id.bt_add_new_place);
    // The fragment itself handles the add button's clicks, in onClick below.
    addButton.setOnClickListener(this);

    // Set on click listener
    listView.setOnItemClickListener(new PlaceItemClickListener(this));

    // Set on refresh listener
    listView.setOnRefreshListener(new PlaceListRefreshListener(this));
    // The pull, refreshing and release labels use app strings rather than the library's defaults.
    listView.getLoadingLayoutProxy().setPullLabel(getResources().getString(R.string.str_pull_to_refresh));
    listView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(R.string.str_loading));
    listView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(R.string.str_release_to_refresh));
    return rootView;
  }

  /**
   * Marks the list as needing a refresh.
   */
  public final void requestRefresh() {
    needRefresh = true;
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  /**
   * Clears the list and shows an empty adapter.
   */
  public final void resetList() {
    places = new ArrayList<>();
    // The adapter is given a null list while places holds a new empty list. The footer is then
    // removed, so nothing offers "view more".
    adapter = new NumberedPlaceListAdapter(getActivity(), null, R.layout.place_item_list);
    listView.setAdapter(adapter);
    removeFooter();
  }

  /**
   * Adds the "view more" footer to the list, replacing any previous one.
   */
  private void addFooter(LayoutInflater i) {
    // Removing first means repeated calls never leave two footers attached.
    removeFooter();
    footerView = (LinearLayout) i.inflate(R.layout.footer_button_load_more, null);
    footerText = (TextView) footerView.findViewById(R.id.tv_footer_text);
    footerProgress = (ProgressBar) footerView.findViewById(R.id.pb_footer_loading);
    footerText.setText(getResources().getString(R.string.str_view_more));
    footerProgress.setVisibility(View.INVISIBLE);
    // The footer gets 10dp of padding at the sides and half that at the top and bottom.
    int padding = ScreenUtils.dpToPx(10.0F, getActivity());
    footerView.setPadding(padding, padding / 2, padding, padding / 2);
    listView.getRefreshableView().addFooterView(footerView);
    // Clicks on the footer go to RetryClickListener, which receives this fragment.
    footerView.setOnClickListener(new RetryClickListener(this));
  }

  private void removeFooter() {
    // Any exception is swallowed, so callers may run this whether or not a footer is attached.
    try {
      listView.getRefreshableView().removeFooterView(footerView);
    } catch (Exception e) {
    }
  }

  public final NumberedPlaceListAdapter getAdapter() {
    return adapter;
  }

  /**
   * Opens the detail screen of the given place.
   */
  public final void openPlaceDetail(int placeId) {
    Intent intent = new Intent(getActivity(), PlaceDetailActivity.class);
    intent.putExtra("EXTRA_PLACE_ID", placeId);
    this.getActivity().startActivity(intent);
  }

  /**
   * Stores the total count, resets paging and starts loading from the first page.
   */
  public final void onPlacesLoaded(int total, Boolean more) {
    totalCount = total;
    page = 0;
    hasMore = more;
    // With no more data the footer is dropped right away, before any load starts.
    if (!more) {
      removeFooter();
    }
    if (loadController != null) {
      try {
        // Show the loading view and hide both empty views so that a fresh load never shows stale
        // empty states.
        loadingView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        emptyAddView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
      } catch (Exception ex) {
      }
      // Because page was just reset, this load starts from page 0.
      loadController.load();
    }
  }

  public final List<PlaceBasicDTO> getPlaces() {
    return places;
  }

  public final int getPage() {
    return page;
  }

  public final int getTotalCount() {
    return totalCount;
  }

  public final boolean hasMore() {
    return hasMore;
  }

  /**
   * Shows the list after the first page was loaded.
   */
  public final void onListLoaded(List<PlaceBasicDTO> placeList) {
    try {
      loadingView.setVisibility(View.GONE);
      emptyView.setVisibility(View.GONE);
      emptyAddView.setVisibility(View.GONE);
      listView.setVisibility(View.VISIBLE);
    } catch (Exception e) {
    }
    try {
      listView.onRefreshComplete();
    } catch (Exception e) {
    }
    // Example: with pageSize 20 and 20 places bound, the footer is removed. With 12 places it
    // stays attached.
    if (places.size() >= pageSize) {
      removeFooter();
    }
    if (listListener != null) {
      // The first batch goes to the listener's addPlaces, while later batches in onMoreLoaded use
      // setPlaces.
      listListener.addPlaces(placeList);
    }
  }

  /**
   * Updates the footer after a further page was loaded.
   */
  public final void onMoreLoaded(List<PlaceBasicDTO> placeList) {
    if (places.size() >= pageSize) {
      removeFooter();
    }
    else {
      // Once a footer exists, this branch only resets its text and spinner; it does not attach it
      // again after a removal.
      if (footerView == null) {
        addFooter(inflater);
      }
      else {
        footerText.setText(getResources().getString(R.string.str_view_more));
        footerProgress.setVisibility(View.INVISIBLE);
      }
    }
    if (listListener != null) {
      listListener.setPlaces(placeList);
    }
  }

  /**
   * Shows the empty state instead of the list.
   */
  public final void showEmpty() {
    loadingView.setVisibility(View.GONE);
    // addPlaceMode picks the empty view that includes the add-place button.
    if (addPlaceMode) {
      emptyAddView.setVisibility(View.VISIBLE);
    }
    else {
      emptyView.setVisibility(View.VISIBLE);
    }
    // The list is hidden and its refresh state ended so that the pull indicator does not stay
    // spinning over an empty screen.
    listView.setVisibility(View.GONE);
    try {
      listView.onRefreshComplete();
    } catch (Exception e) {
    }

    if (listListener != null) {
      listListener.clearPlaces();
    }
  }

  /**
   * Binds the given places to a new adapter.
   */
  public final void setPlaces(List<PlaceBasicDTO> placeList) {
    places = placeList;
    try {
      // The inflater is set only in onCreateView. If this runs before then, the exception is
      // swallowed and places is updated but the list is not bound.
      adapter = new NumberedPlaceListAdapter(getActivity(), places, R.layout.place_item_list);
      // The footer is added before setAdapter; older Android versions only accept footer views
      // added before the adapter is set.
      addFooter(inflater);
      listView.setAdapter(adapter);
    } catch (Exception e) {
    }
  }

  public final void setListListener(PlaceListView listener) {
    listListener = listener;
  }

  public final void clearListListener() {
    listListener = null;
  }

  /**
   * Opens the screen for writing a review of the given place.
   */
  public final void openReviewCreate(PlaceBasicDTO place) {
    Intent intent = new Intent(getActivity(), ReviewCreate_EditReviewActivity.class);
    intent.putExtra("Type", 1);
    intent.putExtra("EXTRA_PLACE_INFO", place);
    this.getActivity().startActivity(intent);
  }

  /**
   * Shows the "add place" empty view instead of the plain one.
   */
  public final void enableAddPlace() {
    addPlaceMode = true;
  }

  public final void disablePullToRefresh() {
    listView.setMode(PullToRefreshBase.Mode.DISABLED);
  }

  public final void setPageSize(int size) {
    this.pageSize = size;
  }

  /**
   * Loads the next page unless a load is already running.
   */
  public final void loadNextPage() {
    // A call while a load is running is ignored and does not advance the page. loadController must
    // not be null here.
    if (loadController.isLoading()) {
      return;
    }
    page++;
    loadController.load();
  }

  public final void resetFooter() {
    removeFooter();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.bt_add_new_place: {
        Intent newPlace = new Intent(getActivity(), PlaceAddActivity.class);
        // EXTRA_TYPE 1 is passed to PlaceAddActivity as it is.
        newPlace.putExtra("EXTRA_TYPE", 1);
        startActivity(newPlace);
        break;
      }
      default:
        break;
    }
  }
}
