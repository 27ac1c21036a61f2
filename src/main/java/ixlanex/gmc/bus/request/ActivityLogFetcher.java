/*
 * Fetches one page of a user's activity log. loadActivityLogs sets busy and builds a query URL
 * ending in "&Key=". request appends the key and passes a GET request with an
 * ActivityLogResponseHandler to a_2.a(). That handler either stores the parsed log and posts
 * callback on handler, or calls request again with the same URL and another key, which is why URL
 * and key are passed separately.
 */
package ixlanex.gmc.bus.request;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.a_2;
import com.a.a.c.s;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.FActivityLogDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class ActivityLogFetcher extends BaseService {
   public ActivityLogListener activityLogListener;
   public boolean busy = false;
   /**
    * A no-argument Handler binds to the Looper of the thread that constructs the fetcher, so
    * construct it on such a thread; onLoaded is called on that thread.
    */
   final Handler handler = new Handler();
   FActivityLogDTO log;
   final Runnable callback = new ActivityLogCallbackRunner(this);

   public ActivityLogFetcher(Context context) {
      super(context);
   }

   public final void request(String url, String key) {
      // The key is left out of the log because it is a secret
      Log.d("mapi", url);
      if (!this.checkInternet()) {
         // Listeners hear nothing.
         Toast.makeText(this.context, "Can't connect Internet", Toast.LENGTH_LONG).show();
         return;
      } else {
         a_2 client = a_2.a();
         s httpRequest = new s(url + key, "GET");
         ActivityLogResponseHandler handler = new ActivityLogResponseHandler(this, url);
         client.a(httpRequest, handler);
      }
   }

   /**
    * A null argument is ignored, so this method cannot clear a listener once one is set.
    */
   public final void setListener(ActivityLogListener listener) {
      if (listener != null) {
         this.activityLogListener = listener;
      }

   }

   public final void loadActivityLogs(int pageIndex, int pageSize, long createdDateAsSecond, int userID, String secureKey) {
      this.busy = true;
      // Example: pageIndex 2, pageSize 20, createdDateAsSecond 0 and userID 5 give
      // PageIndex=2&PageSize=20&CreateDateAsSecond=0&UserID=5&Key= after the endpoint path.
      String url = String.valueOf(ApiEndpoints.getBaseUrl()) + ApiEndpoints.getUserActivityLog() + "PageIndex=" + pageIndex + "&PageSize=" + pageSize + "&CreateDateAsSecond=" + createdDateAsSecond + "&UserID=" + userID + "&Key=";
      this.request(url, secureKey);
   }
}
