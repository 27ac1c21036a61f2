/*
 * Builds a comment URL from an id, sends it as a GET with the key appended, and gives the reply to
 * a CommentResponseHandler that keeps the keyless URL for a retry. That handler fills result and
 * posts notifier to handler, so these shared package fields link the request, its response handler
 * and its notifier.
 */
package ixlanex.gmc.bus.request;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class CommentRequest extends BaseService {

	/**
	 * Handler() binds to the Looper of the constructing thread, so this request must be built on a
	 * thread that has one; notifier later runs there.
	 */
	final Handler handler = new Handler();
	public CommentListener resultListener;
	DoResultDTO result;
	public CommentRequest(Context context) {
		super(context);
	}

	final Runnable notifier = new CommentNotifier(this);

	public final void loadComment(int id, String key) {
		loading = true;

		// Example: id 42 gives base + endpoint + "commentID=42&Key="; the key value is left off
		// here and added in fetch.
		String url = new StringBuilder(String.valueOf(ApiEndpoints.getBaseUrl()))
		.append(ApiEndpoints.deleteUserComment())
		.append("commentID=")
		.append(id)
		.append("&Key=")
		.toString();

		fetch(url, key);
	}

	public final void fetch(String url, String key) {
		Log.d("mapi", String.valueOf(url));
		// When checkInternet() is false, only a long toast is shown, so neither a listener nor
		// onError hears of the skipped request.
		if (checkInternet()) {
			com.a.a.c.a_2.a().a(new com.a.a.c.s(new StringBuilder(String.valueOf(url)).append(key).toString(), "GET"), new CommentResponseHandler(this, url));
		} else {
			Toast.makeText(context, "Can't connect Internet", Toast.LENGTH_LONG).show();
		}
	}
}
