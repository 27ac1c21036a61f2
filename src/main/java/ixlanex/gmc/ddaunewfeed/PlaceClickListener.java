/*
 * Opens PlaceDetailActivity for the id given at construction, which IdClickListener stores as id.
 */
package ixlanex.gmc.ddaunewfeed;

import android.content.Intent;
import android.view.View;

import ixlanex.gmc.customview.IdClickListener;
import ixlanex.gmc.ddau.place.PlaceDetailActivity;

final class PlaceClickListener extends IdClickListener {

    /**
     * OUTER_CLASS.
     **/
    final NewFeedAdapter adapter;

    /**
     * CONSTRUCTOR.
     **/
    PlaceClickListener(NewFeedAdapter adapter, int userID) {
        super(userID);
        this.adapter = adapter;
    }

    /**
     * CALLBACK: onClick
     **/
    @Override
    public void onClick(View v) {
        /***** OPEN_PLACE_DETAIL *****/
        Intent placeDetailIntent = new Intent(adapter.activity, PlaceDetailActivity.class);
        // The id is sent under the literal key EXTRA_PLACE_ID, so the receiving activity has to
        // read the same string.
        placeDetailIntent.putExtra("EXTRA_PLACE_ID", id);
        adapter.activity.startActivity(placeDetailIntent);
    }

}
