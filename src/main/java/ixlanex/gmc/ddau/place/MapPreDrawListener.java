/*
 * Loads a static map image of the place into mapButton, sized to the button once layout has
 * measured it.
 */
package ixlanex.gmc.ddau.place;

import com.nostra13.universalimageloader.core.ImageLoader;

import ixlanex.gmc.util.ImageLoaderConfig;

final class MapPreDrawListener implements android.view.ViewTreeObserver.OnPreDrawListener {
    final PlaceDetailFragment fragment;

    MapPreDrawListener(PlaceDetailFragment placedetailfragment) {
        super();
        fragment = placedetailfragment;
    }

    @Override
    public final boolean onPreDraw() {
        // Removed first so the map is requested only once; measured sizes exist only after layout,
        // which is why this waits for pre-draw.
        fragment.mapButton.getViewTreeObserver().removeOnPreDrawListener(this);
        // The centre and the red marker both use the place's lat,lng; a 640 by 300 button gives
        // size=640x300.
        String s = (new StringBuilder("http://maps.google.com/maps/api/staticmap?center=")).append(fragment.place.getLat()).append(",").append(fragment.place.getLng()).append("&zoom=19&size=").append(fragment.mapButton.getMeasuredWidth()).append("x").append(fragment.mapButton.getMeasuredHeight()).append("&markers=color:red|").append(fragment.place.getLat()).append(",").append(fragment.place.getLng()).toString();
        ImageLoader.getInstance().displayImage(s, fragment.mapButton, ImageLoaderConfig.squareOptions);
        // Returning true lets the current frame draw.
        return true;
    }
}
