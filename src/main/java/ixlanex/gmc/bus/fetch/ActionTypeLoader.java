package ixlanex.gmc.bus.fetch;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.a_2;
import com.a.a.c.s;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.FActionTypeDTO;
import ixlanex.gmc.util.ApiEndpoints;

/**
 * Tải kiểu like bang cach fetch
 * 
 */
public final class ActionTypeLoader extends BaseService {
	/**
	 * Set by ActionTypeResponseHandler just before deliverRunnable is posted.
	 */
	FActionTypeDTO actionType;
	public ActionTypeCallback callback;
	/**
	 * Handler() binds to the constructing thread's Looper, so the loader must be created on a
	 * thread that has one.
	 */
	final Handler handler = new Handler();
	final Runnable deliverRunnable = new ActionTypeDelivery(this);

	public ActionTypeLoader(Context context) {
		super(context);
	}

	/**
	 * Lấy kiểu action . lấy qua key API đã giải thuật
	 * 
	 * @param key
	 */
	public final void fetchActionTypeByKey(String key) {
		// The URL ends in "Key=" so any key can be appended. The response handler keeps this
		// prefix to retry with a refreshed secure key.
		loading = true;

		String url = ApiEndpoints.getBaseUrl() + ApiEndpoints.getListActionType() + "Key=";
		requestActionType(url, key);
	}

	/**
	 * Lấy qua url
	 * 
	 * @param urlFormat
	 *            , rul
	 * @param key
	 */
	public final void requestActionType(String urlFormat, String key) {
		Log.d("mapi", urlFormat);

		// Offline, checkInternet has already shown the alert and called onError; the toast is an
		// extra notice.
		if (!checkInternet()) {
			Toast.makeText(context, "Can't connect Internet", Toast.LENGTH_LONG).show();
		} else {
			a_2.a().a(new s(urlFormat + key, "GET"), new ActionTypeResponseHandler(this, urlFormat));
		}
	}

	/**
	 * Them so lang nghe cho callback
	 * 
	 * @param listener
	 *            xu ly tra loi
	 */
	public final void setCallback(ActionTypeCallback listener) {
		if (listener != null) {
			callback = listener;
		}
	}
}
