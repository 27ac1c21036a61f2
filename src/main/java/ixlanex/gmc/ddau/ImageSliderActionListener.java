/*
 * Once the user confirms, sends an item request for the photo at the slider's current index, with
 * the user id and secure key. The reply goes to ImageSliderResultCallback.
 */
package ixlanex.gmc.ddau;

import ixlanex.gmc.bus.request.ItemRequest;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.ConfirmCallback;
import ixlanex.gmc.util.UserAccountHelper;

final class ImageSliderActionListener implements ConfirmCallback {

	final ImageSliderActivity activity;

	ImageSliderActionListener( ImageSliderActivity activity ) {
		this.activity = activity;
	}

	@Override
	public final void onConfirm() {
		ItemRequest bus = new ItemRequest( activity.getApplicationContext() );
		bus.setListener( new ImageSliderResultCallback( this ) );
		// currentIndex is read when the confirm runs, so it targets whatever page is showing at
		// that moment.
		bus.loadItem( activity.photos.get( activity.currentIndex ).getID(), 
				UserAccountHelper.getInstance( activity.getApplicationContext() ).userId, AppManager.getInstance().getSecureKey() );
	}
}
