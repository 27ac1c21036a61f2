/*
 * Sends a GET carrying a list of ids and a user id to the list-delete endpoint. loadIds builds a
 * URL that ends in "&Key=", and fetch appends the key only when it sends. The handler therefore
 * keeps the URL without a key, so a retry can append a fresh one.
 */
package ixlanex.gmc.bus.request2;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.a_2;
import com.a.a.c.s;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class ListIdsBus extends BaseService {
  public ListIdsListener resultListener;
  final Handler handler = new Handler();
  final Runnable deliver = new ListIdsDelivery(this);
  DoResultDTO result;

  public ListIdsBus(final Context context) {
    super(context);
  }

  public final void loadIds(final String lstIds, int userId, String Key) {
    // Example: lstIds "3,7" and userId 12 give base + path + "lstIDs=3,7&UserID=12&Key=".
    final String apiToCall = ApiEndpoints.getBaseUrl() + ApiEndpoints.getUserDeleteListMessage() + "lstIDs=" + lstIds + "&UserID=" + userId + "&Key=";
    this.fetch(apiToCall, Key);
  }

  public final void fetch(String apiToCall, String Key) {
    Log.d("mapi", apiToCall);

    if (!checkInternet()) {
      // When offline, only a toast is shown and no listener is notified.
      Toast.makeText(context, "Can't connect Internet", Toast.LENGTH_LONG).show();
    } else {
      s request = new s(apiToCall + Key, "GET");
      a_2.a().a(request, new ListIdsResponseHandler(this, apiToCall));
    }
  }

  public final void setListener(final ListIdsListener listener) {
    if (listener != null) {
      this.resultListener = listener;
    }
  }
}
