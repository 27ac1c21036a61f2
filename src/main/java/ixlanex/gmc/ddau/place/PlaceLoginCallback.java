/*
 * After a bookmark group is created, and only while popupState is 6, closes the create-group
 * popup, clears the cached bookmarkGroups and shows the add-bookmark popup; any other popup state
 * ignores the event.
 */
package ixlanex.gmc.ddau.place;

import ixlanex.gmc.ddau.bookmark.OnGroupCreatedListener;

final class PlaceLoginCallback implements OnGroupCreatedListener {
    final PlaceDetailActivity activity;

    PlaceLoginCallback(PlaceDetailActivity placedetailactivity) {
        super();
        activity = placedetailactivity;
    }

    @Override
    public final void onGroupCreated() {
    	if(activity.popupState == 6) {
	    	activity.hideCreateGroupBookmark();
	    	activity.bookmarkGroups = null;
	        activity.showAddBookmark();    	
    	}

    }
}
