/*
 * Builds the custom info window for a place marker from the "@"-separated snippet fields and loads
 * its photo in the background. The first build for a marker shows a default image and starts
 * ImageLoadRunnable. When the bitmap arrives, getInfoContents hides and re-shows the window, so
 * getInfoWindow runs again and this time uses and clears the cached bitmap.
 */
package ixlanex.gmc.ddau.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;

import ixlanex.gmc.ddau.R;

final class PlaceInfoWindowAdapter implements com.google.android.gms.maps.GoogleMap.InfoWindowAdapter {
	final NearbyMapFragment fragment;

	PlaceInfoWindowAdapter(NearbyMapFragment fragment) {
		this.fragment = fragment;

	}
	public int placeId;
	@Override
	public final View getInfoContents(Marker marker) {
		// Re-shows the open info window so it picks up the loaded photo
		if (fragment.selectedMarker != null) {
			if (fragment.selectedMarker.isInfoWindowShown()) {
				// Info windows are drawn as a snapshot, so the photo only appears after a hide and
				// show rebuilds the window.
				fragment.selectedMarker.hideInfoWindow();
				fragment.selectedMarker.showInfoWindow();
			}

		}
		return null;
	}


	@Override
	public final View getInfoWindow(Marker marker) {
		// A photo load still running for a previously opened window is interrupted before a new one
		// may start.
		if (fragment.imageThread!=null) {
			if (fragment.imageThread.isAlive()) {
				try {
					fragment.imageThread.interrupt();
				} catch (Exception e) {

				}
				fragment.imageThread = null;
			}
		}
		fragment.selectedMarker = marker;
		View v = fragment.getActivity().getLayoutInflater().inflate(R.layout.place_item_list_with_back_ground, null);
		String[] info=marker.getSnippet().split("@");

		ImageView placePhoto=(ImageView) v.findViewById(R.id.iv_place_logo);
		TextView placeName=(TextView) v.findViewById(R.id.tv_place_name);
		RatingBar rating=(RatingBar) v.findViewById(R.id.rb_rating);
		TextView address=(TextView) v.findViewById(R.id.tv_place_address);
		TextView review=(TextView) v.findViewById(R.id.tv_count_review);
		TextView menu=(TextView) v.findViewById(R.id.tv_place_menu);

		// The loader thread reads photoName from the fragment, so it is set before any thread
		// starts below.
		fragment.photoName = info[2];
		placePhoto.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_img_default_square_300_300));


		// A non-recycled cached bitmap is used once and cleared, so the next window built starts a
		// fresh load. A missing or recycled bitmap starts a load.
		if (fragment.cachedBitmap != null) {
			if (!fragment.cachedBitmap.isRecycled()) {
				try {
					placePhoto.setImageBitmap(fragment.cachedBitmap);
					fragment.cachedBitmap = null;
				} catch (Exception e) {

				}
			}
			else {
				fragment.imageThread = new Thread(new ImageLoadRunnable(this, marker));
				fragment.imageThread.start();
			}
		}
		else {
			fragment.imageThread = new Thread(new ImageLoadRunnable(this, marker));
			fragment.imageThread.start();
		}

		placeName.setText(marker.getTitle());
		// A non-numeric rating or id in the snippet makes parseFloat or parseInt throw here.
		rating.setRating(Float.parseFloat(info[1]));
		address.setText(info[0]);
		placeId = Integer.parseInt(info[3]);
		review.setText(new StringBuilder().append(info[4]).append(" review").toString());
		menu.setText(new StringBuilder().append(info[5]).toString());
		return v;


	}
}
