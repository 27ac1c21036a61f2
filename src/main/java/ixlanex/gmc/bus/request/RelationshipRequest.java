/*
 * Sends a GET carrying FriendID, UserID, RelationshipTypeId and IsAccept, and reports completion
 * to a RelationshipListener. RelationshipResponseHandler parses the reply into result and posts
 * resultNotifier on handler, so onComplete runs on the thread that created this object.
 */
package ixlanex.gmc.bus.request;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.a_2;
import com.a.a.c.s;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class RelationshipRequest extends BaseService {
	public RelationshipListener callback;

	final Handler handler = new Handler();
	DoResultDTO result;
	final Runnable resultNotifier = new RelationshipNotifier(
			this);

	public RelationshipRequest(final Context context) {
		super(context);
	}

	public final void requestRelationship(int friendId, int userId, int relationshipTypeId, boolean isAccept, String key) {
		this.loading = true;
		String apiEndpoint = ApiEndpoints.getBaseUrl()
				+ ApiEndpoints.sendResponseAddFriend()
				+ "FriendID=" + friendId
				+ "&UserID=" + userId
				+ "&RelationshipTypeId=" + relationshipTypeId
				+ "&IsAccept=" + isAccept
				+ "&Key=";
		executeRequest(apiEndpoint, key);
	}

	public final void executeRequest(final String url, final String key) {
		// The logged URL excludes the key. Without a connection only a toast appears, and no
		// listener callback follows.
		Log.d("mapi", url);
		if (!this.checkInternet()) {
			Toast.makeText(context, "Can't connect Internet", Toast.LENGTH_LONG)
			.show();
		} else {
			a_2
			.a()
			.a(new s(url + key, "GET"),
					new RelationshipResponseHandler(this, url));
		}
	}

	/**
	 * A null listener is ignored, so an existing callback stays in place.
	 */
	public final void setListener(final RelationshipListener listener) {
		if (listener != null) {
			this.callback = listener;
		}
	}
}
