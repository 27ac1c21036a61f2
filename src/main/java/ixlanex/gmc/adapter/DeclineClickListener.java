/*
 * Handles a tap on the decline control of a friend-request row. It sends a relationship request
 * with type 2 and flag false for the row's sender, then changes the row locally to an
 * ignored-request message and redraws the list. The row index comes from the view's Integer tag.
 */
package ixlanex.gmc.adapter;

import android.view.View;

import ixlanex.gmc.bus.request.RelationshipRequest;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.UserAccountHelper;

final class DeclineClickListener implements android.view.View.OnClickListener {
	final NotificationAdapter adapter;

	DeclineClickListener(NotificationAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(final View v) {
		RelationshipRequest request = new RelationshipRequest(adapter.activity);
		request.setListener(new EmptyActionListener(adapter));
		request.requestRelationship(UserAccountHelper.getInstance(adapter.activity).userId, 
				adapter.notifications.get(((Integer)v.getTag()).intValue()).getUserID(), 2, 2 == 1, AppManager.getInstance().getSecureKey());
		// Moving off type 29 makes getView hide the accept/decline bar.
		adapter.notifications.get((Integer) v.getTag()).setActionTypeID(31);
		int userId = adapter.notifications.get((Integer) v.getTag()).getUserID();
		String[] arr = (adapter.notifications.get((Integer) v.getTag()).getMessage()).split("\\$");
		String name = arr[1];
		adapter.notifications.get((Integer) v.getTag()).setObjectID(userId);
		// The name is re-wrapped in '$' marks so getView bolds and colours it again.
		adapter.notifications.get((Integer) v.getTag()).setMessage(adapter.activity.getResources().getString(R.string.str_you_ignored_friend_request_from) + " $" + name + "$");
		adapter.notifyDataSetChanged();
	}
}
