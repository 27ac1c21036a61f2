package ixlanex.gmc.bus.fetch;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.a_2;
import com.a.a.c.s;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.FFacilityDTO;
import ixlanex.gmc.util.ApiEndpoints;

/**
 * Tải thông tin cho facility
 * 
 */
public final class FacilityLoader extends BaseService {
	/**
	 * Filled in by the response handler before deliverRunnable is posted.
	 */
	FFacilityDTO facility;
	public FacilityListener callback;
	/**
	 * Handler() binds to the constructing thread's Looper, so the loader must be created on a
	 * thread that has one.
	 */
	final Handler handler = new Handler();
	final Runnable deliverRunnable = new FacilityDelivery(this);

	public FacilityLoader(Context context) {
		super(context);
	}

	/**
	 * Lấy qua key API đã giải thuật
	 * 
	 * @param key
	 */
	public final void fetchFacilitiesByKey(String key) {
		loading = true;

		// Version is fixed at 0 and "Key=" comes last, so the key, or a refreshed one on retry,
		// can be appended.
		String url = ApiEndpoints.getBaseUrl() + ApiEndpoints.getListCategoryFacility() + "Version=" + 0 + "&" + "Key=";
		requestFacilities(url, key);
	}

	/**
	 * Lấy qua tham sô của url
	 * 
	 * @param urlFormat
	 *            , url
	 * @param key
	 *            bang key
	 */
	public final void requestFacilities(String urlFormat, String key) {
		Log.d("mapi", urlFormat);

		// Offline, checkInternet has already shown the alert and called onError; the toast is an
		// extra notice.
		if (!checkInternet()) {
			Toast.makeText(context, "Can't connect Internet", Toast.LENGTH_LONG).show();
		} else {
			// The URL prefix is passed on separately so a retry can append a refreshed secure key
			// to it.
			a_2.a().a(new s(urlFormat + key, "GET"), new FacilityCallback(this, urlFormat));
		}
	}

	/**
	 * Them so lang nghe cho callback
	 * 
	 * @param callback
	 *            xu ly tra loi
	 */
	public final void setCallback(FacilityListener callback) {
		// A null callback is ignored, so any existing one is kept.
		if (callback != null) {
			this.callback = callback;
		}

	}
}
