/*
 * Handles the reply to the item request: a true result makes the slider activity delete its
 * current item, and otherwise a generic error dialog is shown.
 */
package ixlanex.gmc.ddau;

import ixlanex.gmc.bus.request.ItemListener;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.DialogHelper;

final class ImageSliderResultCallback implements ItemListener {

	final ImageSliderActionListener parent;

	ImageSliderResultCallback( ImageSliderActionListener parent ){
		this.parent = parent;
	}

	@Override
	public final void onLoaded( DoResultDTO result ) {
		if ( result.getResult() ) {
			// Uses the same activity whose currentIndex chose the item, so the index should not
			// move while the request runs.
			parent.activity.deleteCurrentItem();
		} else {
			DialogHelper.showMessageDialog( parent.activity, "Thông báo", "Có lỗi xảy ra. Vui lòng thử lại!" );
		}
	}
}
