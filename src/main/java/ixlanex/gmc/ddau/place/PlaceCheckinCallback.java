/*
 * Applies a check-in result to PlaceDetailActivity in the same way as FragmentCheckinCallback,
 * except that a success shows the server's own message rather than a string resource.
 */
package ixlanex.gmc.ddau.place;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultDTO;

final class PlaceCheckinCallback implements ixlanex.gmc.bus.request2.CheckinListener {
    final PlaceDetailActivity activity;

    PlaceCheckinCallback(PlaceDetailActivity placedetailactivity) {
        super();
        activity = placedetailactivity;
    }

    @Override
    public final void onResult(DoResultDTO doresultdto) {
    	if(doresultdto.getResult() == true) {
	        ixlanex.gmc.util.DialogHelper.showFragmentDialog(activity, doresultdto.getMessage(), 2000);
	        // Totals grow only when the place was not yet checked in, because the flag is read
	        // before it is set below.
	        if (!activity.place.getIsCheckin()) {
	            activity.placeDetailFragment.updateTotals(0, 0, 1);
	        }
	        activity.place.setIsCheckin(true);
	        activity.placeDetailFragment.updateCheckinButton();    		
    	}else{
	        // A positive ban time gets a warning dialog and a reset of the stored user account;
	        // any other failure shows the message briefly.
	        if (doresultdto.getBannedMinutes() > 0) {
	            ixlanex.gmc.util.DialogHelper.showMessageDialog(activity, activity.getResources().getString(R.string.str_warning), doresultdto.getMessage());
	            ixlanex.gmc.util.UserAccountHelper.getInstance(activity).reset();
	            ixlanex.gmc.util.UserAccountHelper.getInstance(activity);
	        }else{
	        	ixlanex.gmc.util.DialogHelper.showFragmentDialog(activity, doresultdto.getMessage(), 1000);
	        }
    	}        
    }
}
