/*
 * Builds the URL for one bookmark group's objects and sends it with the key appended, giving each
 * reply to a new BookmarkObjectCallback. That callback fills result and posts notifier to handler.
 * BookmarkObjectNotifier then gives result to objectListener.
 */
package ixlanex.gmc.bus.bookmark;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.s;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.FBookmarkObjectDTO;
import ixlanex.gmc.util.ApiEndpoints;

/**
 * Loads the bookmarked objects of one bookmark group. A successful result reaches objectListener on the
 * handler's thread.
 */
public final class BookmarkObjectLoader extends BaseService{
	/**
	 * The no-argument Handler uses the Looper of the constructing thread, so the loader must be
	 * built on a thread that has one.
	 */
	final Handler handler = new Handler();
	public BookmarkObjectListener objectListener;
	final Runnable notifier = new BookmarkObjectNotifier(this);
	FBookmarkObjectDTO result;
	
	public BookmarkObjectLoader(Context context) {
		super(context);
	}

	public final void loadObjects(String filterString,
			String sortOrder, int userId,int bookMarkGroupId,
			String secureKey) {

		loading = true;

		StringBuilder urlBuilder = new StringBuilder();
		urlBuilder
				.append(ApiEndpoints.getBaseUrl())
				.append(ApiEndpoints.getUserObjectsBookMark())
				.append("&PageIndex=0&PageSize=20&FilterString=")
				.append(filterString)
				.append("&SortOrder=")
				.append(sortOrder)
				.append("&SearchOption=0&userId=")
				.append(userId)
				.append("&bookmarkgroupID=")
				.append(bookMarkGroupId).append("&Key=");

		// With filter f, sort s, user 3 and group 9, the prefix ends in
		// FilterString=f&SortOrder=s&SearchOption=0&userId=3&bookmarkgroupID=9&Key=, and request
		// adds the key after it.
		request(urlBuilder.toString(), secureKey);
	}
	

	public final void request(String prefix, String key) {
		Log.d("mapi", prefix);
		
		// Without a connection only a Toast is shown, and no callback runs, so neither listener is
		// told.
		if(!checkInternet()) {
			Toast.makeText(context, "Can't connect Internet", Toast.LENGTH_LONG).show();
		} else {
			com.a.a.c.a_2.a().a(
					new s(prefix + key, "GET"),
					new BookmarkObjectCallback(this, prefix));
		}
	}
	
	/**
	 * Null is ignored, so objectListener cannot be cleared here.
	 */
	public final void setListener(BookmarkObjectListener listener) {
		if(listener != null) {
			this.objectListener = listener;
		}
	}
	
	

}
