/*
 * Wraps the map fragment's view to watch touches without consuming them. When a finger lifts and
 * the map center differs from the last looked-up target, it records the new center, shows the
 * detecting text, and starts an address lookup.
 */
package ixlanex.gmc.ddau.place;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import ixlanex.gmc.ddau.R;

final class TouchInterceptLayout extends FrameLayout {
  private final PlaceMapFragment fragment;
  
  public TouchInterceptLayout(PlaceMapFragment fragment, Context context) {
    super(context);
    this.fragment = fragment;
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent ev) {
    switch (ev.getAction()) {
    case MotionEvent.ACTION_UP:
        Log.e("onInterceptTouchEvent", "ACTION_UP");
        
        try {
          // A change in either coordinate counts as a move, and a null target always triggers a
          // lookup.
          if (fragment.cameraTarget == null || (fragment.cameraTarget.latitude != fragment.googleMap.getCameraPosition().target.latitude || fragment.cameraTarget.longitude != fragment.googleMap.getCameraPosition().target.longitude)) {
            fragment.cameraTarget = fragment.googleMap.getCameraPosition().target;
            Log.e("Cam", fragment.cameraTarget.latitude + "/" + fragment.cameraTarget.longitude);
            fragment.addressText.setText(getResources().getString(R.string.str_detecting));
            fragment.fetchAddress(fragment.cameraTarget);  
          }
      } catch (Exception ex) {
        Log.e("onInterceptTouchEvent", "Could not update the map center address", ex);
      }
        break;
    default:
        break;
    }

    // Delegating to the superclass lets the events reach the map as usual.
    return super.onInterceptTouchEvent(ev);
}
}
