/*
 * Fetches one page of a user's notifications. fetchPage sets the inherited loading flag and builds
 * a URL ending in "&Key=". request appends the key and passes a GET request with a
 * NotificationResponseHandler to a_2.a(), and that handler may call request again with another
 * key. A parsed result is stored in notification and reaches notificationListener through
 * callback, posted on handler.
 */
package ixlanex.gmc.bus.request;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.a_2;
import com.a.a.c.s;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.FNotificationDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class NotificationFetcher extends BaseService {
   /**
    * There is one shared runner instance, so each successful reply posts the same object, which
    * reads whatever notification holds when it runs.
    */
   final Runnable callback = new NotificationCallbackRunner(this);
   final Handler handler = new Handler();
   public NotificationListener notificationListener;
   public boolean busy = false;
   FNotificationDTO notification;

   public NotificationFetcher(Context context) {
      super(context);
   }

   public final void request(String url, String key) {
      // The key is left out of the log because it is a secret
      Log.d("mapi", url);
      if (!this.checkInternet()) {
         // Neither listener is told about this path.
         Toast.makeText(this.context, "Can't connect Internet", Toast.LENGTH_LONG).show();
         return;
      } else {
         a_2 client = a_2.a();
         s httpRequest = new s(url + key, "GET");
         NotificationResponseHandler handler = new NotificationResponseHandler(this, url);
         client.a(httpRequest, handler);
      }
   }

   /**
    * A null argument is ignored, so a listener once set stays until it is replaced by another one.
    */
   public final void setListener(NotificationListener listener) {
      if (listener != null) {
         this.notificationListener = listener;
      }

   }

   public final void fetchPage(int userID, int pageIndex, int pageSize, String key) {
      this.loading = true;
      // Example: userID 7, pageIndex 0 and pageSize 15 give UserID=7&PageIndex=0&PageSize=15&Key=
      // after the endpoint path.
      String url = String.valueOf(ApiEndpoints.getBaseUrl()) + ApiEndpoints.getUserNotification() + "UserID=" + userID + "&PageIndex=" + pageIndex + "&PageSize=" + pageSize + "&Key=";
      this.request(url, key);
   }
}
