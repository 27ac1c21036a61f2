/*
 * Loads one user's profile as seen by another user. loadProfile sets busy and builds a URL ending
 * in "&Key=". request appends the key and passes a GET request with a UserProfileResponseHandler
 * to a_2.a(). A parsed profile reaches profileListener through callback, posted on handler, and
 * reset detaches listeners and drops pending posts.
 */
package ixlanex.gmc.bus.request;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.a_2;
import com.a.a.c.s;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.UserProfileDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class UserProfileFetcher extends BaseService {
   public UserProfileListener profileListener;
   public boolean busy = false;
   final Handler handler = new Handler();
   UserProfileDTO profile;
   final Runnable callback = new UserProfileCallbackRunner(this);

   public UserProfileFetcher(Context context) {
      super(context);
   }

   public final void request(String url, String key) {
      // The key is left out of the log because it is a secret
      Log.d("mapi", url);
      if (!this.checkInternet()) {
         // No listener is called and busy keeps its value.
         Toast.makeText(this.context, "Can't connect Internet", Toast.LENGTH_LONG).show();
         return;
      } else {
         a_2 client = a_2.a();
         s httpRequest = new s(url + key, "GET");
         UserProfileResponseHandler handler = new UserProfileResponseHandler(this, url);
         client.a(httpRequest, handler);
      }
   }

   public final void setListener(UserProfileListener listener) {
      if (listener != null) {
         this.profileListener = listener;
      }

   }

   /**
    * callback is a single final instance, so removeCallbacks removes every queued post of it. A
    * reply that arrives after reset still stores profile and posts again, and the runner then
    * finds no listener.
    */
   public final void reset() {
      this.profileListener = null;
      this.listener = null;
      this.handler.removeCallbacks(this.callback);
   }

   public final void loadProfile(int userID, int currentUserID, String secureKey) {
      this.busy = true;
      // Example: userID 12 and currentUserID 3 give userID=12&CurrentUserID=3&Key= after the
      // endpoint path.
      String url = String.valueOf(ApiEndpoints.getBaseUrl()) + ApiEndpoints.getUserProfileByIdKey() + "userID=" + userID + "&CurrentUserID=" + currentUserID + "&Key=";
      this.request(url, secureKey);
   }
}
