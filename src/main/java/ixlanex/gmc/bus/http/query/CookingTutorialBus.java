/*
 * Builds a paged, filtered dish-recipe list URL, sends it with the caller's key, and leaves the
 * reply to CookingTutorialFetchCallback. That callback stores the parsed DTO in cookingTutorial
 * and posts deliverer on handler. Because handler is created in a field initializer, the listener
 * runs on the thread that constructed the bus.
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
import ixlanex.gmc.dto.FTutorialCookingDTO;

/**
 * Loads a paged, filtered list of dish recipes and delivers it to cookingTutorialListener on the creating
 * thread.
 */
public final class CookingTutorialBus extends BaseService {
	FTutorialCookingDTO cookingTutorial;
	final Handler handler = new Handler();
	final Runnable deliverer = new CookingTutorialDeliverer(this);
	
	public CookingTutorialListener cookingTutorialListener;
	public CookingTutorialBus(Context context) {
		super(context);
	}
	
	/**
	 * Arguments are concatenated as given, so a null filterString becomes the text "null". For
	 * example, pageIndex 2 and pageSize 10 add "&PageIndex=2&PageSize=10".
	 */
	public void loadCookingTutorials(int pageIndex, int pageSize, int subcategoryId, int difficulty, String filterString, String sortOrder, int currentUserId, int maxFinishTime, String secureKey) {
		this.loading = true;
		
		String strUrl = ApiEndpoints.getBaseUrl() + ApiEndpoints.getListDishRecipe() + 
				"&PageIndex=" + pageIndex + 
				"&PageSize=" + pageSize + 
				"&SubcateroryID=" + subcategoryId + 
				"&Difficult=" + difficulty + 
				"&ProductID=-1" + 
				"&FilterString=" + filterString + 
				"&SortOrder=" + sortOrder + 
				"&CurrentUserID=" + currentUserId + 
				"&MaxFinishTime=" + maxFinishTime + 
				"&Key=";
		
		fetch(strUrl, secureKey);
	}
	
	public void fetch(String requestUrl, String secureKey) {
		Log.d("mapi", requestUrl);
		if (!checkInternet()) {
			Toast.makeText(this.context, "Can't connect Internet", Toast.LENGTH_LONG).show();
			return;
		}
		// The key is appended only here, so requestUrl stays keyless and a retry can reuse it with
		// a new key.
		a_2.a().a(new s(requestUrl + secureKey, "GET"), new CookingTutorialFetchCallback(this, requestUrl));
	}

	/**
	 * A null argument is ignored, so this setter cannot clear the listener.
	 */
	public void setListener(CookingTutorialListener listener) {
		if (listener != null)
			this.cookingTutorialListener = listener;
	}
}
