package ixlanex.gmc.bus.request;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.a_2;
import com.a.a.c.s;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.FUserBasicDTO;
import ixlanex.gmc.util.ApiEndpoints;

/**
 * Searches users and delivers the result to userListener through handler.
 */
public final class UserFetcher extends BaseService {
   public UserListener userListener;
   /**
    * Uses the constructing thread's Looper, so onLoaded runs on that thread.
    */
   final Handler handler = new Handler();
   final Runnable callback = new UserCallbackRunner(this);
   public boolean busy = false;
   FUserBasicDTO user;

   public UserFetcher(Context context) {
      super(context);
   }

   /**
    * The handler gets url without the key, which its retry depends on.
    */
   public final void request(String url, String key) {
      // The key is left out of the log because it is a secret
      Log.d("mapi", url);
      if (!this.checkInternet()) {
         // No callback follows.
         Toast.makeText(this.context, "Can't connect Internet", Toast.LENGTH_LONG).show();
         return;
      } else {
         a_2 client = a_2.a();
         s httpRequest = new s(url + key, "GET");
         UserResponseHandler handler = new UserResponseHandler(this, url);
         client.a(httpRequest, handler);
      }
   }

   /**
    * A null argument is ignored.
    */
   public final void setListener(UserListener listener) {
      if (listener != null) {
         this.userListener = listener;
      }

   }

   public final void loadUsers(String sortOrder, String filterString, String searchOption, String searchString, int currentUserID, String secureKey) {
      this.busy = true;
      // Always PageIndex=0 and PageSize=10, so only the first page of ten is requested. String
      // arguments other than searchString go in unencoded, and null becomes "null".
      String url = String.valueOf(ApiEndpoints.getBaseUrl()) + ApiEndpoints.searchUser() + "PageIndex=" + 0 + "&PageSize=" + 10 + "&SortOrder=" + sortOrder + "&FilterString=" + filterString + "&SearchOption=" + searchOption + "&SearchString=" + Uri.encode(searchString) + "&CurrentUserID=" + currentUserID + "&Key=";
      this.request(url, secureKey);
   }
}
