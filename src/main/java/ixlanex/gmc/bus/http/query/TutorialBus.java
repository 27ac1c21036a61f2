/*
 * Fetches one recipe's detail for a given user. TutorialFetchCallback decodes the reply into
 * tutorial and posts deliverer, and deliverer passes it to tutorialListener.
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
import ixlanex.gmc.dto.TutorialDTO;

/**
 * Loads one recipe tutorial and hands it to tutorialListener on the thread that built this object,
 * because the handler binds to that thread's looper at construction.
 */
public final class TutorialBus extends BaseService {
	TutorialDTO tutorial;
	final Handler handler = new Handler();
	final Runnable deliverer = new TutorialDeliverer(this);
	
	public TutorialListener tutorialListener;
	public TutorialBus(Context context) {
		super(context);
	}
	
	public void loadTutorial(int recipeId, int currentUserId, String secureKey) {
		this.loading = true;
		// Recipe 12 for user 3 appends "&RecipeID=12&CurrentUserID=3&Key=", and fetch adds the key
		// after it.
		fetch(ApiEndpoints.getBaseUrl() + ApiEndpoints.getDishRecipeDetail() + "&RecipeID=" + recipeId + "&CurrentUserID=" + currentUserId + "&Key=", secureKey);
	}
	
	public void fetch(String requestUrl, String secureKey) {
		Log.d("mapi", requestUrl);
		// Without a connection only a toast appears, and neither listener is called.
		if (!checkInternet()) {
			Toast.makeText(this.context, "Can't connect Internet", Toast.LENGTH_LONG).show();
			return;
		}
		a_2.a().a(new s(requestUrl + secureKey, "GET"), new TutorialFetchCallback(this, requestUrl));
	}

	/**
	 * A null argument is ignored, so this setter cannot clear tutorialListener.
	 */
	public void setListener(TutorialListener listener) {
		if (listener != null)
			this.tutorialListener = listener;
	}
}
