/*
 * Builds the place-recommend URL for a place, radius and page, and sends it with the caller's key.
 * PlaceBasicResponse parses the reply into placeBasic and posts deliverer on handler's thread.
 * Delivery also needs the public pending flag, which loadPlaceBasics sets to true.
 */
package ixlanex.gmc.bus.fetch2;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.FPlaceBasicDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class PlaceBasicQuery extends BaseService {

    public PlaceRecommendListener placeBasicListener;
    FPlaceBasicDTO placeBasic;
    final Runnable deliverer;
    final Handler handler;
    /**
     * Starts false, so a bare request() call delivers nothing unless a caller sets this flag.
     */
    public boolean pending;

    public PlaceBasicQuery(final Context context) {
        super(context);
        pending = false;
        handler = new Handler();
        deliverer = new PlaceBasicDeliverer(this);
    }

    public final void clear() {
        listener = null;
        placeBasicListener = null;
    }

    public final void loadPlaceBasics(int placeId, double radius, int pageIndex, int pageSize,
            String key) {
        pending = true;
        // Radius is a double, so 2 is sent as Radius=2.0 and 1.5 as Radius=1.5.
        String path = "PlaceID=" + placeId + "&Radius=" + radius + "&PageIndex=" + pageIndex
                        + "&PageSize=" + pageSize + "&Key=";
        request(ApiEndpoints.getBaseUrl() + ApiEndpoints.getPlaceRecommendKey() + path, key);
    }

    public final void request(final String query, final String secureKey) {
        Log.d("mapi", query);
        if (!checkInternet()) {
            Toast.makeText(context, "Can't connect Internet", Toast.LENGTH_LONG).show();
        } else {
            final com.a.a.c.s httpRequest = new com.a.a.c.s(query + secureKey, "GET");
            com.a.a.c.a_2.a().a(httpRequest, new PlaceBasicResponse(this, query));
        }

    }

    public final void setListener(final PlaceRecommendListener placeBasicListener) {
        // Null is ignored; clear() is the way to drop the listener.
        if (placeBasicListener != null) {
            this.placeBasicListener = placeBasicListener;
        }
    }
}
