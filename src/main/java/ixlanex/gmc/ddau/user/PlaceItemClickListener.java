/*
 * Opens PlaceDetailActivity for the tapped place, passing its ID as EXTRA_PLACE_ID.
 */
package ixlanex.gmc.ddau.user;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import ixlanex.gmc.ddau.place.PlaceDetailActivity;
import ixlanex.gmc.dto.PlaceBasicDTO;

final class PlaceItemClickListener implements AdapterView.OnItemClickListener {
    final UserListFollowActivity activity;
    PlaceItemClickListener(UserListFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // The click position is one ahead of the places index: tapping position 1 reads
        // places.get(0).
        int position = arg2 - 1;
        Intent intent = new Intent(activity, PlaceDetailActivity.class);
        PlaceBasicDTO place = activity.places.get(position);
        intent.putExtra("EXTRA_PLACE_ID", place.getID());
        activity.startActivity(intent);
    }
}
