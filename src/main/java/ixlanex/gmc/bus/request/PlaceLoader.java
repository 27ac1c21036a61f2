/*
 * Requests one page from the user place check-in list endpoint and delivers the decoded FPlaceDTO.
 * loadPage builds the keyless URL. execute sends a GET for that URL plus the key, but only when
 * checkInternet succeeds; it also gives the new PlaceResponseHandler the keyless URL so a retry
 * can add a new key.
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
import ixlanex.gmc.dto.FPlaceDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class PlaceLoader extends BaseService {

	public PlaceListener placeListener;
	/**
	 * Created without a Looper argument, so it posts to the thread that constructed this loader;
	 * that is where placeListener runs.
	 */
	final Handler handler = new Handler();
	FPlaceDTO result;
	final Runnable notifier = new PlaceNotifier(
			this);

	public PlaceLoader(Context context) {
		super(context);
	}

	public final void loadPage(int page, int perPage, int userID, String secureKey) {
		loading = true;
		// For page 2, perPage 10 and userID 5, the URL ends in
		// PageIndex=2&PageSize=10&userId=5&Key=, and execute appends the key.
		String url = ApiEndpoints.getBaseUrl() 
				+ ApiEndpoints.getUserPlaceCheckinList()
				+ "PageIndex=" + page + "&PageSize=" + perPage
				+ "&userId="+ userID + "&Key=";
		this.execute(url, secureKey);
	}

	public final void execute(String url, String data) {
		// The key is appended to the URL, so only the URL without it is logged.
		Log.d("mapi", url);
		boolean isConnection = super.checkInternet();
		if (isConnection) {
			a_2 aq = a_2.a();
			s request = new s(url + data, "GET");
			k call = new PlaceResponseHandler(this, url);
			aq.a(request, call);
		} else
			Toast.makeText(this.context, "Can't connect Internet",
					Toast.LENGTH_LONG).show();
	}

	public final void setListener(PlaceListener listener) {
		// A null argument is ignored, so this method cannot clear a listener that is already set.
		if (listener != null)
			this.placeListener = listener;
	}
}
