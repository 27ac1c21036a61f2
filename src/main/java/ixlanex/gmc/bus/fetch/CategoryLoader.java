package ixlanex.gmc.bus.fetch;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.a_2;
import com.a.a.c.s;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.FCategoryDTO;
import ixlanex.gmc.util.ApiEndpoints;

/**
 * Tải thông tin cho category
 * 
 */
public final class CategoryLoader extends BaseService {
	/**
	 * Set by CategoryResponseHandler just before deliverRunnable is posted.
	 */
	FCategoryDTO category;
	public CategoryCallback callback;
	/**
	 * Handler() binds to the constructing thread's Looper, so the loader must be created on a
	 * thread that has one.
	 */
	final Handler handler = new Handler();
	final Runnable deliverRunnable = new CategoryDelivery(this);

	public CategoryLoader(Context ctx) {
		super(ctx);
	}

	/**
	 * Lấy qua key API đã giải thuật
	 * 
	 * @param key
	 */
	public final void fetchCategoriesByKey(String key) {
		loading = true;
		// Version is fixed at 0 and "Key=" comes last, so the key, or a refreshed one on retry,
		// can be appended.
		String url = ApiEndpoints.getBaseUrl() + ApiEndpoints.getListCategory() + "Version=" + 0 + "&" + "Key=";
		requestCategories(url, key);
	}

	/**
	 * Lấy qua tham sô của url
	 * 
	 * @param urlFormat
	 *            , url
	 * @param key
	 *            bang key
	 */
	public final void requestCategories(String urlFormat, String key) {
		Log.d("mapi", urlFormat);
		// Offline, checkInternet has already shown the alert and called onError; the toast is an
		// extra notice.
		if (!checkInternet()) {
			Toast.makeText(context, "Can't connect Internet", Toast.LENGTH_LONG).show();
		} else {
			a_2.a().a(new s(urlFormat + key, "GET"), new CategoryResponseHandler(this, urlFormat));
		}
	}

	/**
	 * Them so lang nghe cho callback
	 * 
	 * @param listener
	 *            xu ly tra loi
	 */
	public final void setCallback(CategoryCallback listener) {
		if (listener != null) {
			callback = listener;
		}
	}
}
