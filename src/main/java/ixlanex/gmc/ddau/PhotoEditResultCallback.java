/*
 * Handles the reply to a description update. On success it passes the new text to the fragment's
 * listener, hides the keyboard and closes the fragment through its back handler; on failure it
 * shows a generic error dialog.
 */
package ixlanex.gmc.ddau;

import ixlanex.gmc.bus.fetch.DoResultCallback;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.KeyboardUtils;

final class PhotoEditResultCallback implements DoResultCallback {
	final PhotoEditFragment fragment;

	PhotoEditResultCallback( PhotoEditFragment fragment ) {
		this.fragment = fragment;
	}

	@Override
	public final void onDoResultLoaded( DoResultDTO result ) {
		if ( result.getResult() ) {
			if ( fragment.listener != null ) fragment.listener.onDescriptionChanged( fragment.descriptionView.getText().toString() );
			KeyboardUtils.hideKeyboard( fragment.getActivity() );
			// Reuses onClick with backView, so closing takes the same path as a tap on back.
			fragment.onClick( fragment.backView );
		} else {
			DialogHelper.showMessageDialog( fragment.getActivity(), "Thông báo", "Có lỗi xảy ra. Vui lòng thử lại!" );
		}
	}
}
