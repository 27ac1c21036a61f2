/*
 * Requests a place's basic info for a given position and user, and sends the request with a new
 * PlaceResponseHandler. It holds the state that handler fills: the parsed place, plus the Handler
 * and notifier that deliver it to placeListener.
 */
package ixlanex.gmc.bus.fetch2;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.PlaceDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class PlaceRequester extends BaseService {
    public PlaceListener placeListener;
    PlaceDTO place;
    final Runnable notifier = new PlaceNotifier(this);
    /**
     * Bound to the constructing thread's Looper, so notifier runs there. The requester must be
     * built on a thread that has a Looper.
     */
    final Handler handler = new Handler();

    public PlaceRequester(Context context) {
        super(context);
    }

    public final void fetchPlace(int bizPlaceID, Double lat, Double lng, int currentUserID, String key) {
        this.loading = true;
        // lat and lng are Doubles joined through their toString. For example, 10.5 gives 10.5,
        // 0.0001 gives 1.0E-4, and a null Double gives the text null.
        sendRequest(ApiEndpoints.getBaseUrl() + ApiEndpoints.getPlaceBasicInfoKey() + "PlaceID=" + bizPlaceID + "&CurrentLat=" + lat + "&CurrentLng=" + lng + "&CurrentUserID=" + currentUserID + "&Key=", key);
    }

    public final void sendRequest(String url, String encryptedParams) {
        Log.d("mapi", url);
        // If offline, a toast appears and nothing is sent. No listener is called.
        if (!checkInternet()) {
            Toast.makeText(this.context, "Can't connect Internet", Toast.LENGTH_LONG).show();
            return;
        }
        // The handler keeps url without the key so a resend can append a new key.
        com.a.a.c.a_2.a().a(new com.a.a.c.s(url + encryptedParams, "GET"), new PlaceResponseHandler(this, url));
    }

    public final void setListener(PlaceListener listener) {
        if (listener != null) {
            this.placeListener = listener;
        }
    }
}
