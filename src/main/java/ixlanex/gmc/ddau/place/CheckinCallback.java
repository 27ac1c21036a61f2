/*
 * Merges a page of check-ins into the activity. Page 0 replaces checkinList and the users derived
 * from it, and later pages append to both. When a later page is empty or shorter than
 * reviewPageSize, the user list footer is removed.
 */
package ixlanex.gmc.ddau.place;

import java.util.List;

import ixlanex.gmc.bus.fetch2.CheckinListener;
import ixlanex.gmc.dto.CheckinDTO;
import ixlanex.gmc.dto.FCheckinDTO;
import ixlanex.gmc.dto.UserBasicWithFriendDTO;

final class CheckinCallback implements CheckinListener {
	final PlaceDetailActivity activity;
	CheckinCallback(PlaceDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckinLoaded(FCheckinDTO checkins) {
		// A null list changes nothing, not even the footer.
		if (checkins.getList() != null) {
			if (activity.reviewPage == 0) {
				activity.checkinList = checkins.getList();
				activity.checkinUsers = PlaceDetailActivity.toUserList(activity.checkinList);
			} else {
				List<CheckinDTO> temp = checkins.getList();
				if (temp != null && temp.size() > 0) {
					activity.checkinList.addAll(temp);
					
					List<UserBasicWithFriendDTO> tempUsers = PlaceDetailActivity.toUserList(temp);
					activity.checkinUsers.addAll(tempUsers);
					
					// A full page, such as 20 items with reviewPageSize 20, returns early so the
					// footer stays for the next load.
					if (temp.size() >= activity.reviewPageSize) {
						return;
					}
				}
				activity.listUserFragment.removeFooter();
			}
		}
	}

}
