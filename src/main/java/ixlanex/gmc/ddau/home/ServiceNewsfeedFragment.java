/*
 * Shows the paged newsfeed in a list, with a quick action bar that slides as the list scrolls and
 * a pull-to-refresh gesture on the list. onCreateView does one of two things. It can restore the
 * items, refresh page and total count from the saved bundle and build the adapter at once.
 * Otherwise it starts a fresh load through reload and loadPage, which pass a NewFeedBus the page,
 * page size, user, province and key. setupAdapter installs the adapter, a single load-more footer
 * and the touch handling. The activity result callbacks pass returned review or tip data to the
 * adapter, which patches the item at its current position.
 */
package ixlanex.gmc.ddau.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.List;

import ixlanex.gmc.bus.listing.NewFeedBus;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddaunewfeed.NewFeedListAdapter;
import ixlanex.gmc.ddaunewfeed.NewsfeedQuickActionFragment;
import ixlanex.gmc.ddaunewfeed.dto.FNewFeedDTO;
import ixlanex.gmc.ddaunewfeed.dto.NewFeedDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.util.LocationHelper;
import ixlanex.gmc.util.RepeatTimer;
import ixlanex.gmc.util.ScreenUtils;
import ixlanex.gmc.util.UserAccountHelper;

@SuppressLint("InflateParams")
public class ServiceNewsfeedFragment extends Fragment {

    /** The static instance. */
    public static ServiceNewsfeedFragment instance = null;
    /** The adapter. */
    NewFeedListAdapter adapter;
    /** The current refresh page. */
    public int currentRefreshPage = 0;
    /** The footer view. */
    public LinearLayout footerView;
    /** The items. */
    public List<NewFeedDTO> items;
    /** The list view. */
    public ListView listView;
    /** The loading layout. */
    LinearLayout loadingLayout;
    /** The pull to referesh loading layout. */
    LinearLayout pullLoadingLayout;
    /** The page loader. */
    public NewFeedBus pageLoader;
    /** The current page id. */
    public int page;
    /** The page size. */
    int pageSize = 10;
    /** The root view. */
    public View rootView;
    /** Whether the fragment was resumed. */
    public boolean resumed;
    /**
     * The quick action bar. Its Y is kept between 0 and the height of the quick action fragment's
     * view. 0 is the position that onResume and snapQuickAction restore.
     */
    private RelativeLayout quickActionLayout;
    int maxChildHeight = 0;
    /**
     * The last list offset passed to onScrollOffset. The next call subtracts it to get
     * scrollDelta.
     */
    public int scrollOffset = 0;
    private NewsfeedQuickActionFragment quickActionFragment;
    /**
     * Created lazily on the first scroll offset and reused after that. It is stopped before each
     * move of the bar and started again after it.
     */
    public RepeatTimer quickActionAnimator;
    /** Direction of scroll. */
    public int scrollDelta;
    /** The total number of feed items. */
    public int totalCount;

    /**
     * Looked up and made invisible after the first load has been started. animateUpdateStatus
     * animates it.
     */
    LinearLayout updateStatusLayout;


    // Variables for tracking pull to fresh
    int maxPullDistance;
    int snapThreshold;
    float lastRawY;
    /** The gesture detector. */
    GestureDetector gestureDetector;
    /** The gesture listener. */
    private GestureDetector.SimpleOnGestureListener gestureListener = new NewsfeedGestureListener(this);

    /**
     * Hides or expands the scroll actions to snap them to the screen. The
     * items get hidden if they are scrolled out of screen more than 50% and
     * expanded otherwise.
     */
    public final void snapQuickAction() {
        // Half the bar's height, computed by integer division before it widens to float, so a 101
        // px bar gives 50. A bar above that Y snaps to 0. Otherwise it is pushed down by its full
        // height.
        float thresHold = quickActionFragment.getView().getHeight() / 2;
        if (quickActionLayout.getY() < thresHold)
            quickActionLayout.setY(0);
        else
            quickActionLayout.setY(quickActionFragment.getView().getHeight());
    }

    /**
     * Listener to follow the scroll offset of the list.
     *
     * @param offset the scroll offset
     */
    public final void onScrollOffset(int offset) {
        // The timer is built once, and its listener receives this fragment.
        if (quickActionAnimator == null) {
            quickActionAnimator = new RepeatTimer(300, 200);
            quickActionAnimator.listener = new QuickActionCallbackListener(this);
            quickActionAnimator.start();
        }
        // Stopping here and starting again at the end restarts the timer on every scroll event.
        quickActionAnimator.stop();

        scrollDelta = offset - scrollOffset;
        // The scaled delta is integer arithmetic, added to Y afterwards. With delta 20, a 100 px
        // bar and a 1600 px screen, 20 * 100 * 8 / 1600 = 10 px. A delta of 1 gives 800 / 1600 = 0
        // and does not move the bar. A positive delta moves it down, a negative one up.
        float newPos = quickActionLayout.getY() + scrollDelta *
                quickActionFragment.getView().getHeight() * 8 / ScreenUtils.screenHeight;

        // Check for negative spacings
        newPos = Math.max(newPos, 0.0f);

        // Check for distances bigger than the layouts height
        newPos = Math.min(newPos, quickActionFragment.getView().getHeight());
        quickActionLayout.setY(newPos);
        scrollOffset = offset;

        quickActionAnimator.start();
    }

    /**
     * Sets the quick action layout visible or hidden
     *
     * @param visible visible true, hidden false
     */
    private void setQuickActionVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden bar takes no layout space.
        if (visible)
            quickActionLayout.setVisibility(View.VISIBLE);
        else
            quickActionLayout.setVisibility(View.GONE);
    }

    /**
     * Callback for quick action results.
     *
     * @param resultCode the result code
     * @param data       the result data
     */
    public final void onQuickActionResult(int resultCode, Intent data) {
        // Only an OK result whose action code extra is not 1 reaches the adapter. A missing extra
        // reads as 0 and passes.
        if (resultCode == Activity.RESULT_OK && data.getIntExtra("EXTRA_ACTION_RESULT_CODE", 0) != 1) {
            try {
                // Any exception from the adapter update is swallowed, so a failed update leaves
                // the list unchanged.
                adapter.onReviewLikeResult(data);
            } catch (Exception ex) {
                // do nothing
            }
        }
    }


    /**
     * Calls the listening service to load the next view from the server.
     *
     * @param page         the page to be loaded
     * @param resetAdapter whether the adapter is reset
     */
    public void loadPage(int page, boolean resetAdapter) {
        // Stored before the request so that setupAdapter can pass it to a new adapter.
        this.page = page;

        // The quick action bar is shown only for a normal page. Page -1 or a reset hides it.
        if (page != -1 && !resetAdapter) {
            setQuickActionVisible(true);
        } else {
            setQuickActionVisible(false);
        }

        // The loader is created once and kept. The restore path in onCreateView also creates it,
        // so checkLoadState finds it set on either path.
        if (pageLoader == null) {
            pageLoader = new NewFeedBus(getActivity());
        }

        pageLoader.setListener(new NewsfeedLoadListener(this));
        pageLoader.setListener(new NewsfeedEmptyListener(this));
        // Arguments in order: refresh page, page size of 10, page, current user id, province id,
        // reset flag and the app's secure key.
        pageLoader.loadNewFeed(currentRefreshPage, pageSize, page, UserAccountHelper.getInstance(getActivity()).userId, LocationHelper.getInstance(getActivity()).getProvinceId(), resetAdapter, AppManager.getOrCreate((Context) getActivity()).getSecureKey());
    }

    /**
     * Reloads the page.
     */
    public void reload() {
        // Starts over from refresh page 0 with the loading indicator visible. The current user id
        // is passed as the page argument.
        currentRefreshPage = 0;
        loadingLayout.setVisibility(LinearLayout.VISIBLE);
        loadPage(UserAccountHelper.getInstance(getActivity()).userId, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View out = inflater.inflate(R.layout.newfeed_fragment, null);
        rootView = out;

        // Found before any load starts, because reload and the restore path both set its
        // visibility.
        loadingLayout = (LinearLayout) out.findViewById(R.id.ll_loading);


        quickActionLayout = (RelativeLayout) out.findViewById(R.id.rl_quick_action);
        // A child fragment. The height of its view bounds how far the bar moves.
        quickActionFragment = (NewsfeedQuickActionFragment)
                getChildFragmentManager().findFragmentById(R.id.fragment_quick_action);

        listView = (ListView) out.findViewById(R.id.lv_list_newfeed);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Define custom behavior when scrolling the list
        listView.setOnScrollListener(new NewsfeedFragmentScrollListener(this));

        pullLoadingLayout = (LinearLayout) out.findViewById(R.id.ll_loading_pull_to_refresh);
        // The pull-to-refresh spinner starts hidden. animateListBack removes it from layout with
        // GONE.
        pullLoadingLayout.setVisibility(LinearLayout.INVISIBLE);
        // Load the newsfeed items
        if (savedInstanceState != null) {
            AppManager.getOrCreate((Context) getActivity());
            ImageLoaderConfig.getInstance(getActivity());
            // The keys "lnf", "crp" and "ttf" match those written by onSaveInstanceState.
            // AppManager and ImageLoaderConfig are obtained first, before the restored list is
            // bound.
            FNewFeedDTO tempItems = (FNewFeedDTO) savedInstanceState.getSerializable("lnf");

            // A bundle without the list falls back to a fresh load from refresh page 0, the same
            // steps as reload.
            if (tempItems != null) {
                items = tempItems.getLstItem();
                currentRefreshPage = savedInstanceState.getInt("crp");
                totalCount = savedInstanceState.getInt("ttf");

                if (pageLoader == null) {
                    pageLoader = new NewFeedBus(getActivity());
                }
                // The restored list is bound directly, with no server request.
                setupAdapter();

            } else {
                currentRefreshPage = 0;
                loadingLayout.setVisibility(LinearLayout.VISIBLE);
                loadPage(UserAccountHelper.getInstance(getActivity()).userId, false);
            }
        } else {
            // A first creation always loads from the server.
            reload();
        }
        updateStatusLayout = (LinearLayout) rootView.findViewById(R.id.ll_update_status);
        updateStatusLayout.setVisibility(View.INVISIBLE);
        return out;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public final void onSecondaryActionResult(int resultCode, Intent data) {
        // Every OK result goes to the adapter's review update. The action code extra does not gate
        // it.
        if (resultCode == Activity.RESULT_OK) {
            data.getIntExtra("EXTRA_ACTION_RESULT_CODE", 0);
            adapter.onReviewLikeResult(data);
        }
    }

    public final void setupAdapter() {
        // A new adapter replaces any previous one. It is built from the current items and the page
        // stored by loadPage.
        adapter = new NewFeedListAdapter(getActivity(), this.items, listView, page);

        // Add footer view
        if (listView.getFooterViewsCount() == 0) {
            // The footer is added only when the list has none, so repeated setup calls cannot
            // stack load-more footers.
            LayoutInflater inflater = getActivity().getLayoutInflater();
            footerView = (LinearLayout) inflater.inflate(R.layout.footer_list_auto_loadmore, null);
            listView.addFooterView(footerView);
        }

        // The footer is added before setAdapter, which older ListView versions require.
        listView.setAdapter(adapter);

        setupTouch();
    }

    public final void onShareActionResult(int resultCode, Intent data) {
        // OK results always go to the adapter's tip update, with no action code check.
        if (resultCode == Activity.RESULT_OK) {
            adapter.onTipResult(data);
        }
    }

    public final void onDeleteActionResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // A missing action code reads as 3. Only code 4 skips the adapter's tip update.
            int actionType = data.getIntExtra("EXTRA_ACTION_RESULT_CODE", 3);
            if (actionType != 4) {
                adapter.onTipResult(data);
            }
        }
    }

    public void setupTouch() {
        // The screen size is measured first, because both thresholds below are derived from it.
        ScreenUtils.initScreenSize(getActivity());
        maxPullDistance = ScreenUtils.screenHeight / 2;
        // On a 1920 px screen the pull distance is 960 and the snap threshold is min(384, 300) =
        // 300. On a 1280 px screen they are 640 and 256.
        snapThreshold = Math.min(ScreenUtils.screenHeight / 5, 300);

        // Touches on the list are fed through one detector that reports to
        // NewsfeedGestureListener.
        gestureDetector = new GestureDetector(getActivity(), gestureListener);

        listView.setOnTouchListener(new NewsfeedTouchListener(this));
    }

    public void animateUpdateStatus() {
        // The animation distance is the status layout's current height.
        float pullDistance = updateStatusLayout.getHeight();

        Animation noticeAnimation = new UpdateStatusAnimation(this, pullDistance);
        noticeAnimation.setDuration(200);
        // Waits 1 s, runs for 200 ms, then plays back once in the other direction because of the
        // single REVERSE repeat. fillAfter keeps the end state.
        noticeAnimation.setStartOffset(1000);
        noticeAnimation.setFillAfter(true);
        noticeAnimation.setRepeatMode(Animation.REVERSE);
        noticeAnimation.setRepeatCount(1);

        updateStatusLayout.startAnimation(noticeAnimation);
    }

    public final void animateListBack() {
        // Progress bar
        pullLoadingLayout.setVisibility(LinearLayout.GONE);

        // PullDownAnimation runs for 200 ms from the list's current Y, after the spinner has been
        // removed from layout.
        float currY = listView.getY();
        Animation moveDown = new PullDownAnimation(this, currY);
        moveDown.setDuration(200);

        listView.startAnimation(moveDown);

    }

    public final void checkLoadState() {
        // Reloads from refresh page 0 unless a load is already running on refresh page 0.
        // pageLoader must already exist at this point.
        if (!pageLoader.isLoading() || currentRefreshPage != 0) {
            currentRefreshPage = 0;
            loadPage(UserAccountHelper.getInstance(getActivity()).userId, false);
        }
    }

    public final void animateListDown() {
        // 40 dp converted to pixels for this activity. The animation starts 40 dp above the list's
        // current Y, and NewsfeedAnimationListener receives its events.
        float pullDistance = ScreenUtils.dpToPx(40.0f, getActivity());
        float currY = listView.getY() - pullDistance;
        Animation anim = new SnapBackAnimation(this, currY, pullDistance);

        // Show progress bar
        anim.setAnimationListener(new NewsfeedAnimationListener(this));
        anim.setDuration(300);
        listView.startAnimation(anim);
    }

    /**
     * Called when the resume event should be handled.
     */
    public void onResume() {
        super.onResume();

        // The layout is null until onCreateView has run.
        if (quickActionLayout != null) {
            quickActionLayout.setY(0);
        }

        this.resumed = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        try {
            // If items is null, items.size() throws and the catch drops the exception. No key is
            // then written, so the next creation falls back to a fresh load.
            FNewFeedDTO result = new FNewFeedDTO();
            result.setCountAllResult(items.size());
            result.setLstItem(items);
            outState.putSerializable("lnf", result);
            outState.putInt("crp", currentRefreshPage);
            outState.putInt("ttf", totalCount);
        } catch (Exception ex) {
        }

    }
}
