/*
 * Builds the facility-list request for one place and sends it together with a new
 * FacilityResponseHandler. It holds the state that handler fills: the parsed facility, plus the
 * Handler and Runnable used to deliver it to facilityListener.
 */
package ixlanex.gmc.bus.fetch2;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.FFacilityDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class FacilityRequester extends BaseService {
    public FacilityListener facilityListener;
    /**
     * A no-argument Handler binds to the Looper of the thread that builds this object, so notifier
     * runs on that thread. Building the requester on a thread without a Looper makes this
     * constructor throw.
     */
    final Handler handler = new Handler();
    final Runnable notifier = new FacilityNotifier(this);
    FFacilityDTO facility;

    public FacilityRequester(Context context) {
        super(context);
    }

    public final void fetchFacility(int bizPlaceID, String key) {
        this.loading = true;
        // For example, bizPlaceID 42 ends the url in PlaceID=42&Key=, and sendRequest appends key
        // after it as-is.
        sendRequest(ApiEndpoints.getBaseUrl() + ApiEndpoints.getFacilityPlaceList() + "PlaceID=" + bizPlaceID + "&Key=", key);
    }

    public final void sendRequest(String url, String encryptedParams) {
        Log.d("mapi", url);
        // When offline, a toast is shown and nothing is sent, and no listener is called.
        if (!checkInternet()) {
            Toast.makeText(this.context, "Can't connect Internet", Toast.LENGTH_LONG).show();
            return;
        }
        // The handler keeps url without the key, so a resend can append a different key.
        com.a.a.c.a_2.a().a(new com.a.a.c.s(url + encryptedParams, "GET"), new FacilityResponseHandler(this, url));
    }

    /**
     * Null is ignored, so facilityListener cannot be cleared through this method.
     */
    public final void setListener(FacilityListener listener) {
        if (listener != null) {
            this.facilityListener = listener;
        }
    }
}
