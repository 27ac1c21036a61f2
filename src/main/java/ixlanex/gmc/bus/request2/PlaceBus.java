/*
 * Sends a user's new place with a key to the new-place endpoint: the pair becomes a PlaceKeyDTO,
 * Gson turns it into JSON, that text goes to c, and the c is given to an r for the URL.
 * PlaceResponseHandler holds this bus and the place, so it can resend after a key rejection, and
 * it fills result and posts deliver.
 */
package ixlanex.gmc.bus.request2;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.a.a.c.a.c;
import com.a.a.c.a_2;
import com.a.a.c.r;
import com.google.gson.Gson;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.bus.dto.PlaceKeyDTO;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.dto.PlaceUserDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class PlaceBus extends BaseService {
  public PlaceListener resultListener;
  /**
   * The no-argument Handler is tied to the Looper of the thread that creates the bus.
   */
  final Handler handler = new Handler();
  final Runnable deliver = new PlaceDelivery(this);
  DoResultDTO result;

  public PlaceBus(final Context context) {
    super(context);
  }

  public final void setListener(final PlaceListener listener) {
    if (listener != null) {
      this.resultListener = listener;
    }
  }

  public final void savePlace(final PlaceUserDTO placeUser, final String Key) {
    PlaceKeyDTO apiDto = new PlaceKeyDTO();
    apiDto.placeUser = placeUser;
    apiDto.Key = Key;

    final String apiToCall = ApiEndpoints.getBaseUrl() + ApiEndpoints.getInsertNewPlace();
    Gson mapper = new Gson();
    String apiJsonStr = mapper.toJson(apiDto);

    c apiEntry = new c(apiJsonStr);

    r request = new r(apiToCall);
    request.a(apiEntry);

    Log.e("apiUrl", apiToCall);

    if (checkInternet()) {
      a_2.a().a(request, new PlaceResponseHandler(this, placeUser));
    }
  }
}
