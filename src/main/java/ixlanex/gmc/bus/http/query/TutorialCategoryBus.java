/*
 * Sends a subcategory-list request for a version number. TutorialCategoryFetchCallback stores the
 * parsed FTutorialCategorySubDTO in category and then posts deliverer. A key rejection restarts
 * the request through fetch.
 */
package ixlanex.gmc.bus.http.query;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.a_2;
import com.a.a.c.s;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.util.ApiEndpoints;
import ixlanex.gmc.dto.FTutorialCategorySubDTO;

/**
 * Loads tutorial subcategories for a version and delivers them to tutorialCategoryListener through a handler
 * bound to the creating thread's looper.
 */
public final class TutorialCategoryBus extends BaseService {
	FTutorialCategorySubDTO category;
	final Handler handler = new Handler();
	final Runnable deliverer = new TutorialCategoryDeliverer(this);
	
	public TutorialCategoryListener tutorialCategoryListener;
	public TutorialCategoryBus(Context context) {
		super(context);
	}
	
	public void loadCategories(int version, String secureKey) {
		this.loading = true;
		// Version 5 adds "&Version=5&Key=", and fetch appends the key after "&Key=".
		fetch(ApiEndpoints.getBaseUrl() + ApiEndpoints.getListSubCategoryTutorial() + "&Version=" + version + "&Key=", secureKey);
	}
	
	public void fetch(String requestUrl, String secureKey) {
		Log.d("mapi", requestUrl);
		// Without a connection only a toast is shown, and no listener runs.
		if (!checkInternet()) {
			Toast.makeText(this.context, "Can't connect Internet", Toast.LENGTH_LONG).show();
			return;
		}
		a_2.a().a(new s(requestUrl + secureKey, "GET"), new TutorialCategoryFetchCallback(this, requestUrl));
	}

	/**
	 * Null is ignored, so tutorialCategoryListener cannot be cleared here.
	 */
	public void setListener(TutorialCategoryListener listener) {
		if (listener != null)
			this.tutorialCategoryListener = listener;
	}
}
