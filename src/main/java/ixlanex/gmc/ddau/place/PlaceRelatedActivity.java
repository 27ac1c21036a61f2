/*
 * Lists places related to one place, named in the header, using the ListPlaceFragment from the
 * layout with a RadiusPlaceLoader built from the place id. The back view and the menu view each
 * get their own click listener.
 */
package ixlanex.gmc.ddau.place;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.ddau.list.RadiusPlaceLoader;

public class PlaceRelatedActivity extends TrackedActivity {
    private View backView;
    private View menuView;
    private TextView placeNameView;
    private ListPlaceFragment listFragment;

    private String placeName;
    private int placeId;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.place_related_activity);

        // Data
        placeName = getIntent().getStringExtra("EXTRA_NAME_PLACE");
        // Defaults to -1 when EXTRA_ID_PLACE is absent, and that value is still passed to the
        // loader.
        placeId = getIntent().getIntExtra("EXTRA_ID_PLACE", -1);

        // Controls
        backView = findViewById(R.id.v_button_back_place_related);
        menuView = findViewById(R.id.v_button_menu_place_related);
        backView.setOnClickListener(new RelatedBackClickListener(this));
        menuView.setOnClickListener(new NoOpClickListener(this));

        placeNameView = (TextView) findViewById(R.id.tv_place_name);
        placeNameView.setText(placeName);
        listFragment = (ListPlaceFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_list_related_place);

        // Order matters: the list is reset, the loader assigned, and then onPlacesLoaded(10, true)
        // runs with that loader in place.
        if (listFragment != null) {
            listFragment.resetList();
            listFragment.loadController = new RadiusPlaceLoader(listFragment,
                    placeId);
            listFragment.onPlacesLoaded(10, true);
        }
    }
}
