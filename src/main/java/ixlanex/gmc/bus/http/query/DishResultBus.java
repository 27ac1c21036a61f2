/*
 * Requests share totals for one recipe ID. DishResultFetchCallback parses the decrypted reply into
 * result and then posts deliverer on handler, which is bound to the constructing thread.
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
import ixlanex.gmc.dto.DoResultDTO;

/**
 * Loads share totals for one dish recipe. There is no setter, so dishResultListener is assigned directly.
 */
public final class DishResultBus extends BaseService {
	DoResultDTO result;
	final Handler handler = new Handler();
	final Runnable deliverer = new DishResultDeliverer(this);
	
	public DishResultListener dishResultListener;
	public DishResultBus(Context context) {
		super(context);
	}

	public void loadDishResult(int dishRecipeId, String secureKey) {
		this.loading = true;
		// The URL ends in "&Key=" so fetch and any retry can append a key; ID 7 gives
		// "&DishRecipeID=7&Key=".
		fetch(ApiEndpoints.getBaseUrl() + ApiEndpoints.getDishRecipeTotalShare() + "&DishRecipeID=" + dishRecipeId + "&Key=", secureKey);
	}	
	
	public void fetch(String requestUrl, String secureKey) {
		Log.d("mapi", requestUrl);
		// Without a connection only a toast is shown, and no listener is called.
		if (!checkInternet()) {
			Toast.makeText(this.context, "Can't connect Internet", Toast.LENGTH_LONG).show();
			return;
		}
		a_2.a().a(new s(requestUrl + secureKey, "GET"), new DishResultFetchCallback(this, requestUrl));
	}
}
