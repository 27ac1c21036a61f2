/*
 * Click listener that forwards any click to the held PlaceDetailActivity's onBackPressed, so the
 * view acts like the system back key.
 */
package ixlanex.gmc.ddau.place;

import android.view.View;

final class BackClickListener2 implements View.OnClickListener {
    final PlaceDetailActivity activity;

    BackClickListener2(PlaceDetailActivity placedetailactivity) {
        super();
        activity = placedetailactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
