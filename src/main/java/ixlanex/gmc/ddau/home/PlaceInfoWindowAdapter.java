package ixlanex.gmc.ddau.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;

import ixlanex.gmc.ddau.R;

/**
 * Builds the marker info window from the six '@'-separated fields packed in showPlaces.
 */
final class PlaceInfoWindowAdapter implements com.google.android.gms.maps.GoogleMap.InfoWindowAdapter {
	final NearbyMapFragment f;

	PlaceInfoWindowAdapter(NearbyMapFragment f) {
		this.f = f;

	}
	public int placeId;
	@Override
	public final View getInfoContents(Marker marker) {
		// Re-shows the open info window so it picks up the loaded photo
		if (f.selectedMarker != null) {
			if (f.selectedMarker.isInfoWindowShown()) {
				f.selectedMarker.hideInfoWindow();
				f.selectedMarker.showInfoWindow();
			}

		}
		return null;
	}


	/**
	 * Fields are read by position: 0 address, 1 rating, 2 photo, 3 id, 4 review count, 5 food
	 * kind; fewer than six throws.
	 */
	@Override
	public final View getInfoWindow(Marker marker) {
		// A photo load still running for a previously opened window is interrupted before a new one
		// may start.
		if (f.imageThread!=null) {
			if (f.imageThread.isAlive()) {
				try {
					f.imageThread.interrupt();
				} catch (Exception e) {

				}
				f.imageThread = null;
			}
		}
		f.selectedMarker = marker;
		View v = f.getActivity().getLayoutInflater().inflate(R.layout.place_item_list_with_back_ground, null);
		String[] info=marker.getSnippet().split("@");

		ImageView placePhoto=(ImageView) v.findViewById(R.id.iv_place_logo);
		TextView placeName=(TextView) v.findViewById(R.id.tv_place_name);
		RatingBar rating=(RatingBar) v.findViewById(R.id.rb_rating);
		TextView address=(TextView) v.findViewById(R.id.tv_place_address);
		TextView review=(TextView) v.findViewById(R.id.tv_count_review);
		TextView menu=(TextView) v.findViewById(R.id.tv_place_menu);

		f.photoName = info[2];
		placePhoto.setImageDrawable(f.getResources().getDrawable(R.drawable.ic_img_default_square_300_300));


		// A loaded bitmap is shown once and then cleared, so reopening a window loads its photo
		// again.
		if (f.cachedBitmap != null) {
			if (!f.cachedBitmap.isRecycled()) {
				try {
					placePhoto.setImageBitmap(f.cachedBitmap);
					f.cachedBitmap = null;
				} catch (Exception e) {

				}
			}
			else {
				// A recycled bitmap cannot be drawn, so the photo is loaded again.
				f.imageThread = new Thread(new ImageLoadRunnable(this, marker));
				f.imageThread.start();
			}
		}
		else {
			f.imageThread = new Thread(new ImageLoadRunnable(this, marker));
			f.imageThread.start();
		}

		placeName.setText(marker.getTitle());
		// Throws NumberFormatException if the rating field is not a number.
		rating.setRating(Float.parseFloat(info[1]));
		address.setText(info[0]);
		placeId = Integer.parseInt(info[3]);
		review.setText(new StringBuilder().append(info[4]).append(" review").toString());
		menu.setText(new StringBuilder().append(info[5]).toString());
		return v;


	}
}
