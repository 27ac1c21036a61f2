/*
 * Requests one page from the user place-user list endpoint and delivers the decoded
 * FPlaceUserDTOExtend. loadPage builds the keyless URL. execute issues a GET with the key
 * appended, but only when checkInternet succeeds. It gives the new PlaceUserResponseHandler the
 * keyless URL, and that handler later stores result and posts notifier to this loader's handler.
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
import ixlanex.gmc.dto.FPlaceUserDTOExtend;
import ixlanex.gmc.util.ApiEndpoints;

public final class PlaceUserLoader extends BaseService {

	public PlaceUserListener placeUserListener;
	/**
	 * Created without a Looper, so posts run on the thread that constructed this loader.
	 */
	final Handler handler = new Handler();
	FPlaceUserDTOExtend result;
	final Runnable notifier = new PlaceUserNotifier(
			this);

	public PlaceUserLoader(Context context) {
		super(context);
	}

	public final void loadPage(int page, int perPage, int userID, String secureKey) {
		loading = true;
		// For page 1, perPage 20 and userID 7, the URL ends in
		// PageIndex=1&PageSize=20&UserID=7&Key=, and execute adds the key.
		String url = ApiEndpoints.getBaseUrl()
				+ ApiEndpoints.getUserListPlaceUserAdd()
				+ "PageIndex=" + page + "&PageSize=" + perPage
				+ "&UserID="+ userID + "&Key=";
		this.execute(url, secureKey);
	}

	public final void execute(String url, String data) {
		// The key is appended to the URL, so only the URL without it is logged.
		Log.d("mapi", url);
		boolean isConnection = super.checkInternet();
		if (isConnection) {
			a_2 aq = a_2.a();
			s request = new s(url + data, "GET");
			k call = new PlaceUserResponseHandler(this, url);
			aq.a(request, call);
		} else
			Toast.makeText(this.context, "Can't connect Internet",
					Toast.LENGTH_LONG).show();
	}

	public final void setListener(PlaceUserListener listener) {
		// A null argument leaves the current listener in place.
		if (listener != null)
			this.placeUserListener = listener;
	}
}
