/*
 * Builds the bookmark-group URL for one user and sends it with the key appended, giving each reply
 * to a new BookmarkGroupCallback. That callback stores result and posts notifier to handler, and
 * BookmarkGroupNotifier then passes result to groupListener.
 */
package ixlanex.gmc.bus.bookmark;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.s;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.FBookmarkGroupDTO;
import ixlanex.gmc.util.ApiEndpoints;

/**
 * Loads a user's bookmark groups. A successful result reaches groupListener on the handler's thread.
 */
public final class BookmarkGroupLoader extends BaseService{
	/**
	 * new Handler() binds to the Looper of the thread that constructs the loader, so results are
	 * delivered on that thread.
	 */
	final Handler handler = new Handler();
	public BookmarkGroupListener groupListener;
	final Runnable notifier = new BookmarkGroupNotifier(this);
	FBookmarkGroupDTO result;
	
	public BookmarkGroupLoader(Context context) {
		super(context);
	}

	public final void loadGroups(int userId,String secureKey) {
		
	
	    loading = true;

	    StringBuilder urlBuilder = new StringBuilder();
	    urlBuilder.append(ApiEndpoints.getBaseUrl())
	    .append(ApiEndpoints.getUserBookMarkGroup())
	    .append("&userId=")
	    .append(userId)
	    .append("&Key=");
	
	    
	    // With userId 7 and key K, the request goes to the base URL, then the endpoint, then
	    // &userId=7&Key=K.
	    request(urlBuilder.toString(),secureKey);
	}
	
	public final void request(String prefix, String key) {
		Log.d("mapi", prefix);
		
		if(!checkInternet()) {
			// Without a connection only a Toast appears, and no listener hears of the failed
			// attempt.
			Toast.makeText(context, "Can't connect Internet", Toast.LENGTH_LONG).show();
		} else {
			com.a.a.c.a_2.a().a(
					new s(prefix + key, "GET"),
					new BookmarkGroupCallback(this, prefix));
		}
	}
	
	/**
	 * Null is ignored, so groupListener cannot be cleared here.
	 */
	public final void setListener(BookmarkGroupListener listener) {
		if(listener != null) {
			this.groupListener = listener;
		}
	}
	
	

}
