/*
 * Applies a check-in result to a PlaceDetailFragment: a success shows a confirmation and updates
 * the place's check-in state and totals, and a failure shows the server message.
 */
package ixlanex.gmc.ddau.place;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultDTO;

final class FragmentCheckinCallback implements ixlanex.gmc.bus.request2.CheckinListener {
    final PlaceDetailFragment fragment;

    FragmentCheckinCallback(PlaceDetailFragment placedetailfragment) {
        super();
        fragment = placedetailfragment;
    }

    @Override
    public final void onResult(DoResultDTO doresultdto) {
    	if(doresultdto.getResult() == true) {
	        ixlanex.gmc.util.DialogHelper.showFragmentDialog(fragment.getActivity(), fragment.getResources().getString(R.string.str_check_in_successfully), 2000);
	        // The check-in total grows only the first time, because the flag is read before it is
	        // set below; a repeat check-in leaves the totals alone.
	        if (!fragment.place.getIsCheckin()) {
	            fragment.updateTotals(0, 0, 1);
	        }
	        fragment.place.setIsCheckin(true);
	        fragment.updateCheckinButton();
    	}else {
    		// A positive ban time gets a warning dialog and a reset of the stored user account;
    		// other failures show the message briefly.
    		if (doresultdto.getBannedMinutes() > 0) {
	            ixlanex.gmc.util.DialogHelper.showMessageDialog(fragment.getActivity(), fragment.getResources().getString(R.string.str_warning), doresultdto.getMessage());
	            ixlanex.gmc.util.UserAccountHelper.getInstance(fragment.getActivity()).reset();
	            ixlanex.gmc.util.UserAccountHelper.getInstance(fragment.getActivity());
	            fragment.getActivity();
	        }else{
	        	ixlanex.gmc.util.DialogHelper.showFragmentDialog(fragment.getActivity(), doresultdto.getMessage(), 1000);
	        }

    	}

    }
}
