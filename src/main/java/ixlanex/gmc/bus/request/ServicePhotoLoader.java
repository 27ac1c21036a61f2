/*
 * Requests one page from the user photo endpoint and delivers the decoded FServicePhotoDTO.
 * loadPage fixes AlbumID at 0 and builds the keyless URL. execute sends a GET with the key
 * appended when checkInternet succeeds, and otherwise only shows a toast. The new
 * ServicePhotoResponseHandler keeps the keyless URL for retries; it fills result and posts
 * notifier to the handler bound to the constructing thread.
 */
package ixlanex.gmc.bus.request;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.a_2;
import com.a.a.c.k;
import com.a.a.c.s;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.FServicePhotoDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class ServicePhotoLoader extends BaseService {

	public ServicePhotoListener servicePhotoListener;
	final Handler handler = new Handler();
	FServicePhotoDTO result;
	final Runnable notifier = new ServicePhotoNotifier(
			this);

	public ServicePhotoLoader(Context context) {
		super(context);
	}

	public final void loadPage(int page, int perPage, int userID, int currentUserId,
			String secureKey) {
		loading = true;
		// With page 3, perPage 12, userID 5 and currentUserId 9, the URL ends in
		// PageIndex=3&PageSize=12&UserID=5&CurrentUserID=9&AlbumID=0&Key=.
		String url = ApiEndpoints.getBaseUrl()
				+ ApiEndpoints.getUserPhotoByUserId()
				+ "PageIndex=" + page + "&PageSize=" + perPage
				+ "&UserID="+ userID + "&CurrentUserID=" + currentUserId +"&AlbumID=0&Key=";
		this.execute(url, secureKey);
	}

	public final void execute(String url, String data) {
		// The key is appended to the URL, so only the URL without it is logged.
		Log.d("mapi", url);
		boolean isConnection = super.checkInternet();
		if (isConnection) {
			a_2 aq = a_2.a();
			s request = new s(url + data, "GET");
			k call = new ServicePhotoResponseHandler(this, url);
			aq.a(request, call);
		} else
			Toast.makeText(this.context, "Can't connect Internet",
					Toast.LENGTH_LONG).show();
	}

	public final void setListener(ServicePhotoListener listener) {
		// Null is ignored here, so an existing listener cannot be cleared through this method.
		if (listener != null)
			this.servicePhotoListener = listener;
	}
}
