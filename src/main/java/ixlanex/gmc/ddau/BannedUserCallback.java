package ixlanex.gmc.ddau;

import ixlanex.gmc.bus.request2.LikeListener;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.UserAccountHelper;

final class BannedUserCallback implements LikeListener {

	final ImageSliderForHelpActivity activity;

	BannedUserCallback( ImageSliderForHelpActivity activity ) {
		this.activity = activity;
	}

	
	@Override
	public final void onResult(DoResultDTO result) {
		// A positive ban length shows the returned message and resets the account helper; a failed
		// result rolls the like back.
		if ( result.getBannedMinutes() > 0 ) {
			DialogHelper.showMessageDialog( activity, activity.getResources().getString( R.string.str_warning ), result.getMessage() );
			UserAccountHelper.getInstance(activity).reset();
			UserAccountHelper.getInstance(activity);
			ImageSliderForHelpActivity current = activity;
		}else if (result.getResult()){
			
		} else {
			activity.updateLike( activity.wasLiked );
		}
	}
}
