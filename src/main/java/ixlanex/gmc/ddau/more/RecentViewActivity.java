/*
 * Shows recently viewed places in a ListPlaceFragment whose loader is a LocalPlaceLoader.
 */
package ixlanex.gmc.ddau.more;

import android.os.Bundle;
import android.view.View;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.ddau.place.ListPlaceFragment;
import ixlanex.gmc.ddau.list.LocalPlaceLoader;

public class RecentViewActivity extends TrackedActivity {
    private View backButton;
    private ListPlaceFragment placeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recent_view_activity);
        this.backButton = findViewById(R.id.v_button_back);
        this.placeFragment = (ListPlaceFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_list_recent_place);
        // RecentViewBackListener receives this activity to handle the back view.
        this.backButton.setOnClickListener(new RecentViewBackListener(this));
        // The loader is assigned before onPlacesLoaded(0, false) is called, so that call runs with
        // the local loader already in place.
        this.placeFragment.loadController = new LocalPlaceLoader(this.placeFragment);
        this.placeFragment.onPlacesLoaded(0, false);
    }
}
