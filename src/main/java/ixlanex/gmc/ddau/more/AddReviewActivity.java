/*
 * Screen for choosing a place to review. It pairs a header that switches between a search input
 * (mode 1) and a result header (mode 2) with a SearchFragmentForAddReview list below. It starts in
 * mode 2 and shows nearby places when GPS is enabled, otherwise the newest places. Filter and
 * voice-search results return through onActivityResult under request codes 22 and 911. onResume
 * tells the list to check for a province change when the stored province id differs from
 * LocationHelper's.
 */
package ixlanex.gmc.ddau.more;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

import ixlanex.gmc.util.LocationHelper;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.SearchFragmentForAddReview;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.ddau.filter.FilterActivity;
import ixlanex.gmc.ddau.home.HeaderSearchInputFragment;
import ixlanex.gmc.ddau.home.HeaderSearchResultFragment;
import ixlanex.gmc.dto.Distric_ProvinceDTO;
import ixlanex.gmc.dto.filter.FilterDTO;

public class AddReviewActivity extends TrackedActivity {
    private View backButton;
    private HeaderSearchInputFragment searchInputFragment;
    HeaderSearchResultFragment searchResultFragment;
    SearchFragmentForAddReview searchFragment;
    private LinearLayout searchInputLayout;
    private LinearLayout searchResultLayout;
    /**
     * Current header mode: 1 shows the search input, 2 shows the result header; setMode and
     * onBackPressed both read it.
     */
    private int mode;

    // Switches to the result header and runs the search in the list fragment
    static void showSearchResult(AddReviewActivity activity, String keyword, Distric_ProvinceDTO province) {
        // Mode 2 hides the input layout and shows the result header, and then both fragments
        // receive the same keyword and province.
        activity.setMode(2);
        activity.searchResultFragment.showKeyword(keyword, province);
        activity.searchFragment.searchByKeyword(keyword, province);
    }

    // Opens the system speech recognizer; the result arrives with request code 911
    static void startVoiceSearch(AddReviewActivity activity) {
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        // The recognizer is asked for Vietnamese ("vi") and shows a localized prompt.
        intent.putExtra("android.speech.extra.LANGUAGE", "vi");
        intent.putExtra("android.speech.extra.PROMPT", activity.getResources().getString(R.string.str_speak_now));
        activity.startActivityForResult(intent, 911);
    }

    /**
     * Changes only the keyword shown in the header; unlike showSearchResult, it neither switches
     * mode nor reruns the search.
     */
    static void updateSearchHeader(AddReviewActivity activity, String keyword, Distric_ProvinceDTO province) {
        activity.searchResultFragment.showKeyword(keyword, province);
    }

    /**
     * Sends the list fragment's current filter to FilterActivity with EXTRA_FILTER_FROM set to 2;
     * the chosen filter returns under request code 22.
     */
    public final void openFilter() {
        Intent searchFilterIntent = new Intent(this, FilterActivity.class);
        searchFilterIntent.putExtra("EXTRA_FILTER_DTO", searchFragment.getFilter());
        searchFilterIntent.putExtra("EXTRA_FILTER_FROM", 2);
        startActivityForResult(searchFilterIntent, 22);
    }

    /**
     * Mode 1 also opens the input fragment's search box; any other value besides 1 and 2 is stored
     * but changes no visibility.
     */
    public final void setMode(int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                searchInputLayout.setVisibility(View.VISIBLE);
                searchResultLayout.setVisibility(View.GONE);
                searchInputFragment.openSearchInput();
                break;
            case 2:
                searchInputLayout.setVisibility(View.GONE);
                searchResultLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 22:
                if (resultCode == Activity.RESULT_OK) {
                    // A cancelled filter screen or a missing extra leaves the list fragment's
                    // filter unchanged; only a non-null filter is applied.
                    FilterDTO filter = (FilterDTO)data.getSerializableExtra("EXTRA_FILTER_TO_SEARCH");
                    if (filter != null) {
                        String searchString = filter.getSearchString();
                        this.searchFragment.setFilter(filter);
                    }
                }
                break;
            case 911:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // The first recognition match fills the search input; a null intent or
                        // list, or an empty list, throws and is caught, leaving the text as it
                        // was.
                        ArrayList<String> matches = data.getStringArrayListExtra("android.speech.extra.RESULTS");
                        this.searchInputFragment.setFindText(matches.get(0));
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // In mode 1 back cancels the search input; in mode 2 with the result fragment in mode 0 it
        // toggles that fragment; any other case closes the activity.
        if (this.mode == 1) {
            this.searchInputFragment.cancelSearch();
        } else if (this.mode != 2) {
            super.onBackPressed();
        } else if (this.searchResultFragment.getMode() == 0) {
            this.searchResultFragment.toggleMode();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_review_activity);
        this.backButton = findViewById(R.id.v_button_back);
        this.searchInputLayout = (LinearLayout) findViewById(R.id.ll_header_search_input);
        this.searchResultLayout = (LinearLayout) findViewById(R.id.ll_header_search_result);
        this.searchResultFragment = (HeaderSearchResultFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_header_search_result);
        this.searchInputFragment = (HeaderSearchInputFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_header_search_input);
        this.searchFragment = (SearchFragmentForAddReview) getSupportFragmentManager().findFragmentById(R.id.fragment_tab_search);
        // FinishClickListener receives this activity, so the back view is wired before the
        // fragments are set up.
        this.backButton.setOnClickListener(new FinishClickListener(this));
        this.searchResultFragment.hideListMapButton();
        this.searchResultFragment.setListener(new AddReviewItemListener(this));
        this.searchInputFragment.requestNearby();
        this.searchInputFragment.setListener(new AddReviewLocationListener(this));
        // The screen opens in result mode, so the input layout starts hidden.
        setMode(2);
        // The string literals "location" and "gps" are the platform's location service name and
        // GPS provider name.
        LocationManager locationManager = (LocationManager) getSystemService("location");
        if (locationManager.isProviderEnabled("gps")) {
            try {
                // getLastKnownLocation may return null, and a missing permission throws; both are
                // caught, the stored coordinates stay unchanged, and nearby places still load.
                Location lastKnownLocation = locationManager.getLastKnownLocation("gps");
                LocationHelper.getInstance(this).setLatitude(lastKnownLocation.getLatitude());
                LocationHelper.getInstance(this).setLongitude(lastKnownLocation.getLongitude());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // With GPS enabled, nearby places are shown and the method returns early; otherwise
            // the newest places are shown.
            this.searchFragment.showNearbyPlaces();
            return;
        }
        this.searchFragment.showNewestPlaces();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The last seen province id is kept in the "sc" preferences under "cpv", with -1 as the
        // default. Example: stored 5 and current 7, so 7 is written and checkProvinceChanged runs.
        // On a first run the -1 default differs from any real id.
        if (getSharedPreferences("sc", Context.MODE_PRIVATE).getInt("cpv", -1) != LocationHelper.getInstance(this).getProvinceId()) {
            // commit writes synchronously, so the new id is stored before the fragment checks the
            // change.
            getSharedPreferences("sc", Context.MODE_PRIVATE).edit().putInt("cpv", LocationHelper.getInstance(this).getProvinceId()).commit();
            if (this.searchFragment != null) {
                this.searchFragment.checkProvinceChanged();
            }
        }
    }
}
