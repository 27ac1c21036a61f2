/*
 * Builds a URL from a group id and user id, sends it as a GET with the key appended, and hands the
 * reply to a GroupResponseHandler along with the keyless URL. That handler fills result and posts
 * notifier, whose GroupNotifier passes it to resultListener; if setListener has not been called by
 * the time notifier runs, the result is dropped.
 */
package ixlanex.gmc.bus.request;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class GroupRequest extends BaseService {

	/**
	 * Handler() uses the constructing thread's Looper, so the listener runs on that thread.
	 */
	final Handler handler = new Handler();
	public GroupListener resultListener;
	DoResultDTO result;
	public GroupRequest(Context context) {
		super(context);
	}

	final Runnable notifier = new GroupNotifier(this);

	public final void loadGroup(int groupid, int userid, String key) {
		loading = true;

		// Example: groupid 5 and userid 9 give "groupid=5&userID=9&Key=" after the endpoint; fetch
		// supplies the key.
		String url = new StringBuilder(String.valueOf(ApiEndpoints.getBaseUrl()))
		.append(ApiEndpoints.deleteUserGroupBookmark())
		.append("groupid")
		.append("=")
		.append(groupid)
		.append("&userID")
		.append("=")
		.append(userid)
		.append("&Key=")
		.toString();

		fetch(url, key);
	}

	public final void fetch(String url, String key) {
		Log.d("mapi", String.valueOf(url));
		// Offline, only a long toast appears and no callback of any kind follows.
		if (checkInternet()) {
			com.a.a.c.a_2.a().a(new com.a.a.c.s(new StringBuilder(String.valueOf(url)).append(key).toString(), "GET"), new GroupResponseHandler(this, url));
		} else {
			Toast.makeText(context, "Can't connect Internet", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * A null argument is ignored, so this cannot clear an existing listener.
	 */
	public final void setListener(GroupListener listener) {
		if (listener != null) {
			this.resultListener = listener;
		}
	}
}
