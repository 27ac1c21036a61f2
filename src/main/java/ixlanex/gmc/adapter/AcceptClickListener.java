/*
 * Handles a tap on the accept control of a friend-request notification row. It sends a
 * relationship request with type 1 and flag true to the row's sender, then rewrites that row in
 * place so the list shows the two users as friends. The row is found through the Integer tag that
 * NotificationAdapter puts on the view at each bind.
 */
package ixlanex.gmc.adapter;

import android.view.View;

import ixlanex.gmc.bus.request.RelationshipRequest;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.UserAccountHelper;

final class AcceptClickListener implements android.view.View.OnClickListener {
	final NotificationAdapter adapter;

	AcceptClickListener(NotificationAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(final View view) {
		RelationshipRequest request = new RelationshipRequest(adapter.activity);
		// The request's result goes to an EmptyActionListener bound to the same adapter.
		request.setListener(new EmptyActionListener(adapter));
		request.requestRelationship(UserAccountHelper.getInstance(adapter.activity).userId, 
				adapter.notifications.get(((Integer)view.getTag()).intValue()).getUserID(), 1, true, AppManager.getInstance().getSecureKey());
		// Any value other than 29 makes getView hide the accept/decline bar on the next bind.
		adapter.notifications.get(((Integer)view.getTag()).intValue()).setActionTypeID(31);
		int userId = adapter.notifications.get((Integer) view.getTag()).getUserID();
		// The name is the text between the first pair of '$' marks, so the message must contain at
		// least one '$'.
		String[] arr = (adapter.notifications.get((Integer) view.getTag()).getMessage()).split("\\$");
		String name = arr[1];
		adapter.notifications.get((Integer) view.getTag()).setObjectID(userId);
		adapter.notifications.get((Integer) view.getTag()).setMessage("$" + name + "$ " + adapter.activity.getResources().getString(R.string.str_and_you_are_now_friend));
		adapter.notifications.get((Integer) view.getTag()).setCreateDate("");
		adapter.notifyDataSetChanged();
	}
}
