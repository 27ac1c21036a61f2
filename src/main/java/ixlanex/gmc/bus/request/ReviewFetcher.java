/*
 * Loads one page of a user's review list. loadReviews sets busy and builds a query URL ending in
 * "&Key=". request appends the key and hands a GET request with a ReviewResponseHandler to
 * a_2.a(). On success that handler stores review and posts callback on handler, so reviewListener
 * is called on the thread whose Looper the Handler took at construction. On a flagged reply it
 * calls request again with the saved URL.
 */
package ixlanex.gmc.bus.request;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.a_2;
import com.a.a.c.s;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.place.FReviewBasicDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class ReviewFetcher extends BaseService {
   public ReviewListener reviewListener;
   public boolean busy = false;
   /**
    * The no-argument Handler needs a Looper on the constructing thread and delivers every callback
    * on that thread.
    */
   final Handler handler = new Handler();
   /**
    * One runner is reused for every delivery, and it reads review and reviewListener when it runs,
    * not when it is posted.
    */
   final Runnable callback = new ReviewCallbackRunner(this);
   FReviewBasicDTO review;

   public ReviewFetcher(Context context) {
      super(context);
   }

   public final void request(String url, String key) {
      // The key is left out of the log because it is a secret
      Log.d("mapi", url);
      if (!this.checkInternet()) {
         // No listener is called.
         Toast.makeText(this.context, "Can't connect Internet", Toast.LENGTH_LONG).show();
         return;
      } else {
         a_2 client = a_2.a();
         s httpRequest = new s(url + key, "GET");
         // The handler keeps the key-less url so that a retry can append a different key.
         ReviewResponseHandler handler = new ReviewResponseHandler(this, url);
         client.a(httpRequest, handler);
      }
   }

   /**
    * A null argument is ignored, so this method cannot detach a listener.
    */
   public final void setListener(ReviewListener listener) {
      if (listener != null) {
         this.reviewListener = listener;
      }

   }

   public final void loadReviews(int pageIndex, int pageSize, String sortOrder, String searchText, int userID, int currentUserID, String secureKey) {
      this.busy = true;
      // SearchOption is always 0. sortOrder goes in as given, searchText is percent-encoded, and
      // null becomes "null". Example: pageIndex 1, pageSize 10 gives PageIndex=1&PageSize=10.
      String url = String.valueOf(ApiEndpoints.getBaseUrl()) + ApiEndpoints.getUserListReviewKey() + "PageIndex=" + pageIndex + "&PageSize=" + pageSize + "&SortOrder=" + sortOrder + "&SearchString=" + Uri.encode(searchText) + "&SearchOption=" + 0 + "&userID=" + userID + "&CurrentUserID=" + currentUserID + "&Key=";
      this.request(url, secureKey);
   }
}
