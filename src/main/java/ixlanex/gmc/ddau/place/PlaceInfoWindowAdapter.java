/*
 * Builds a marker's custom info window from the '@'-separated fields of its snippet. The image
 * takes two passes. The first call shows a default picture and starts a PlaceImageLoader thread.
 * When the bitmap arrives, the window is hidden and shown again, and the second call uses the
 * cached bitmap once and clears it. The selected marker, image URL, bitmap and thread are all kept
 * on the map fragment and shared with the loader.
 */
package ixlanex.gmc.ddau.place;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import ixlanex.gmc.ddau.R;

public final class PlaceInfoWindowAdapter implements com.google.android.gms.maps.GoogleMap.InfoWindowAdapter {
  final PlaceMapFragment fragment;
  
  public PlaceInfoWindowAdapter(PlaceMapFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public final View getInfoWindow(com.google.android.gms.maps.model.Marker marker) {
    // A load still running for an earlier marker is interrupted before this marker's load starts.
    if (fragment.imageThread != null && fragment.imageThread.isAlive()) {
      try {
        fragment.imageThread.interrupt();
      } catch (Exception ignored) {
      }
      
      fragment.imageThread = null;
    }
    
    // Stored so getInfoContents can reopen this marker's window after its image loads.
    fragment.selectedMarker = marker;
    
    // Inflated without a parent, because the view is handed to the map rather than added to a
    // hierarchy.
    View infoWindowCustom = fragment.getActivity().getLayoutInflater().inflate(R.layout.place_item_list_with_back_ground_padding, null);

    String subContent = marker.getSnippet();
    String[] subStr = subContent.split("@");

    ImageView placeImage;
    TextView placeName;
    RatingBar ratingbar;
    TextView placeAddr;
    TextView countTotal;
    TextView totalCategory;

    placeImage = (ImageView) infoWindowCustom.findViewById(R.id.iv_place_logo);
    placeName = (TextView) infoWindowCustom.findViewById(R.id.tv_place_name);
    ratingbar = (RatingBar) infoWindowCustom.findViewById(R.id.rb_rating);
    placeAddr = (TextView) infoWindowCustom.findViewById(R.id.tv_place_address);
    countTotal = (TextView) infoWindowCustom.findViewById(R.id.tv_count_review);
    totalCategory = (TextView) infoWindowCustom.findViewById(R.id.tv_place_menu);

    // Load image
    fragment.imageUrl = subStr[2];
    
    placeImage.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_img_default_square_300_300));

    // The bitmap is consumed here and set to null, so the next window that is built starts a fresh
    // load.
    if (fragment.cachedBitmap != null && !fragment.cachedBitmap.isRecycled()) {
      try {
        placeImage.setImageBitmap(fragment.cachedBitmap);
        fragment.cachedBitmap = null;
      } catch (Exception ignored) {
      }
    } else {
      fragment.imageThread = new Thread(new PlaceImageLoader(PlaceInfoWindowAdapter.this, marker));
      fragment.imageThread.start();
    }

    placeName.setText(marker.getTitle());
    // Fields follow addMarker's order: 0 address, 1 rating, 4 review count, 5 food kind. A rating
    // that is not numeric throws NumberFormatException.
    ratingbar.setRating(Float.parseFloat(subStr[1]));
    placeAddr.setText(subStr[0]);
    countTotal.setText(subStr[4] + " review");
    totalCategory.setText(subStr[5] + "");

    return infoWindowCustom;
  }

  @Override
  public final View getInfoContents(com.google.android.gms.maps.model.Marker marker) {
    // Hide and show the open info window again so it is redrawn
    if (fragment.selectedMarker != null && fragment.selectedMarker.isInfoWindowShown()) {
      fragment.selectedMarker.hideInfoWindow();
      fragment.selectedMarker.showInfoWindow();
    }
    return null;
  }
}
