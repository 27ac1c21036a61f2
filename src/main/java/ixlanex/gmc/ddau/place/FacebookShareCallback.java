/*
 * Receives the outcome of a Facebook share for a place detail activity; cancel and success do
 * nothing, and only an error reaches the user, as a short toast showing the exception's message
 * text.
 */
package ixlanex.gmc.ddau.place;

import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

final class FacebookShareCallback implements FacebookCallback {
	
	final PlaceDetailActivity activity;
	
	FacebookShareCallback(PlaceDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onCancel() {

	}

	@Override
	public final void onError(FacebookException error) {
		Toast.makeText(activity, error.getMessage(),
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onSuccess(Object result) {
		
	}
	
}
