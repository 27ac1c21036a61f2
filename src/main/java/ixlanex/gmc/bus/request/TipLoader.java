/*
 * Requests one page from the user tip-list endpoint, with objectId and objectTypeId fixed at 0.
 * Unlike the other loaders, loadPage marks progress in its own tipsLoading flag rather than in
 * loading. execute sends a GET with the key appended when checkInternet succeeds. It passes the
 * keyless URL to a TipResponseHandler, and TipNotifier later gives the tip field to tipListener on
 * the thread that created this loader.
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
import ixlanex.gmc.dto.place.FTipDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class TipLoader extends BaseService {

	public TipListener tipListener;
	FTipDTO tip;
	final Handler handler = new Handler();
	final Runnable notifier = new TipNotifier(this);
	public boolean tipsLoading = false;

	public TipLoader(Context context) {
		super(context);
	}

	public final void loadPage(int page, int perPage, int userId,
			Boolean getDeleted, int currentUserId, String secureKey) {
		tipsLoading = true;
		// getDeleted is joined as text, so true gives getDeleted=true and a null Boolean gives
		// getDeleted=null; page 2 and perPage 10 give PageIndex=2&PageSize=10.
		String url = ApiEndpoints.getBaseUrl()
				+ ApiEndpoints.getUserListTip() + "PageIndex=" + page
				+ "&PageSize=" + perPage + "&userID=" + userId
				+ "&objectId=0&objectTypeId=0&" + "getDeleted=" + getDeleted
				+ "&CurrentUserID=" + currentUserId + "&Key=";
		this.execute(url, secureKey);
	}

	public final void execute(String url, String data) {
		// The key is appended to the URL, so only the URL without it is logged.
		Log.d("mapi", url);
		boolean isConnection = super.checkInternet();
		if (isConnection) {
			a_2 aq = a_2.a();
			s request = new s(url + data, "GET");
			k call = new TipResponseHandler(this, url);
			aq.a(request, call);
		} else
			Toast.makeText(this.context, "Can't connect Internet",
					Toast.LENGTH_LONG).show();
	}

	public final void setListener(TipListener listener) {
		// A null argument leaves the current listener unchanged.
		if (listener != null)
			this.tipListener = listener;
	}
}
