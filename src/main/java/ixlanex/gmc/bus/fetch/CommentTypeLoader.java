/*
 * Fetches comment types by key. When checkInternet passes, a GET is queued with a
 * CommentResponseHandler. When offline, checkInternet alone shows the dialog and reports onError.
 */
package ixlanex.gmc.bus.fetch;

import android.content.Context;
import android.os.Handler;

import com.a.a.c.a_2;
import com.a.a.c.s;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.FCommentTypeDTO;
import ixlanex.gmc.util.ApiEndpoints;

/**
 * Tải kiểu comment
 * 
 */
public final class CommentTypeLoader extends BaseService {
	FCommentTypeDTO commentType;
	public CommentTypeListener callback;
	final Handler handler = new Handler();
	final Runnable deliverRunnable = new ResultNotifier(this);

	public CommentTypeLoader(Context ctx) {
		super(ctx);
	}

	public final void fetchByKey(String key) {
		loading = true;
		// Unlike the other loaders, the key is appended here directly after "&Key=".
		String url = ApiEndpoints.getBaseUrl() + ApiEndpoints.getCommentStyleKey() + "&Key=" + key;

		if (checkInternet()) {
			a_2.a().a(new s(url, "GET"), new CommentResponseHandler(this));
		}
	}

	public final void setCallback(CommentTypeListener callback) {
		// A null argument is ignored, keeping any earlier callback.
		if (callback != null) {
			this.callback = callback;
		}
	}
}
