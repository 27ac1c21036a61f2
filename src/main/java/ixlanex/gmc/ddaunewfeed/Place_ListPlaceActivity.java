/*
 * Hosts a ListPlaceFragment and configures it to list places in the current province, ordered by
 * creation date or flagged hot according to the sort-type extra. onCreate sets the title, hides
 * the place-name label and wires the back and menu buttons. It then resets the fragment's list,
 * installs a KeywordPlaceLoader as its loadController and calls onPlacesLoaded(10, true).
 */
package ixlanex.gmc.ddaunewfeed;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.ddau.list.KeywordPlaceLoader;
import ixlanex.gmc.ddau.place.ListPlaceFragment;
import ixlanex.gmc.util.LocationHelper;

/**
 * Sorted place list activity.
 *
 * This activity will show places sort by createdate(new) or hot.
 */
public class Place_ListPlaceActivity extends TrackedActivity {
    /** Sort type. */
    private int sortType;

    /** Place list fragment. */
    private ListPlaceFragment placeListFragment;

    /** Places sort by createdate. */
    public static int SORT_NEW = 0;

    /** Hot places. */
    public static int SORT_HOT = 1;

    /** Page size. */
    private int pageSize = 10;

    /** Back button. */
    private View backButton;

    /** Menu button. */
    private View menuButton;

    /** Title. */
    private TextView titleView;

    /** Place name. */
    private TextView placeNameView;

    /**
     * Setup for the layout, views and different listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.place_related_activity);

        // A missing extra falls back to SORT_NEW; any other value takes the hot branches below.
        sortType = getIntent().getIntExtra("EXTRA_LIST_SORT_TYPE", Place_ListPlaceActivity.SORT_NEW);

        backButton = findViewById(R.id.v_button_back_place_related);
        menuButton = findViewById(R.id.v_button_menu_place_related);
        titleView = (TextView) findViewById(R.id.tv_title);

        if (sortType == SORT_NEW) {
            titleView.setText(getResources().getString(R.string.str_new_places));
        } else {
            titleView.setText(getResources().getString(R.string.str_hot_places));
        }

        backButton.setOnClickListener(new PlaceListBackClickListener(this));
        menuButton.setOnClickListener(new PlaceListNoOpClickListener(this));

        placeNameView = (TextView) findViewById(R.id.tv_place_name);
        placeNameView.setVisibility(View.GONE);

        // The fragment is looked up from the inflated layout; if it is absent, nothing is loaded
        // and only the header is set up.
        placeListFragment = (ListPlaceFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_list_related_place);
        if (placeListFragment != null) {
            // The list is reset before a new loader is installed, so results for the other sort
            // order are not mixed in.
            placeListFragment.resetList();

            if (sortType == SORT_NEW) {
                // For new places the loader gets "CreateDate desc" and false; for hot places it
                // gets an empty order and true. The review and tip screens in this package pass
                // the same pairs.
                placeListFragment.loadController = new KeywordPlaceLoader(placeListFragment,
                        LocationHelper.getInstance(getApplicationContext()).getProvinceId(), "CreateDate desc", false, this);
            } else {
                placeListFragment.loadController = new KeywordPlaceLoader(placeListFragment,
                        LocationHelper.getInstance(getApplicationContext()).getProvinceId(), "", true, this);
            }

            // This call runs only after loadController is assigned, so the fragment already has a
            // loader when it acts on it.
            placeListFragment.onPlacesLoaded(10, true);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.place_related, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

}
