/*
 * Starts a paged fetch of places for one theme and holds the state PlaceCallback fills in. The URL
 * is built without the key. sendRequest appends the key and passes the request, with a
 * PlaceCallback, to com.a.a.c.a_2.a(), or shows a toast when checkInternet fails.
 */
package ixlanex.gmc.bus.fetch;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.FPlaceBasicDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class PlaceRequest extends BaseService {
    FPlaceBasicDTO place;
    public PlaceListener placeListener;
    final Handler handler;
    final Runnable notifier;

    public PlaceRequest(Context context) {
        super(context);
        this.handler = new Handler();
        this.notifier = new PlaceNotifier(this);
    }

    public final void loadPlacesByTheme(int themeId, int pageIndex, int pageSize, final String secureKey) {
        // With themeId 5, pageIndex 0 and pageSize 20, the query ends
        // "ThemeID=5&PageIndex=0&PageSize=20&Key=", ready for the key.
        final String url = new StringBuilder(String.valueOf(ApiEndpoints.getBaseUrl())).append(ApiEndpoints.getObjectByThemeIdPage()).append("ThemeID=").append(themeId).append("&PageIndex=").append(pageIndex).append("&PageSize=").append(pageSize).append("&Key=").toString();
        loading = true;
        sendRequest(url, secureKey);
    }

    public final void sendRequest(final String url, final String aesKey) {
        Log.d("mapi", url);
        if (checkInternet()) {
            com.a.a.c.a_2.a().a(new com.a.a.c.s(new StringBuilder(String.valueOf(url)).append(aesKey).toString(), "GET"), new PlaceCallback(this, url));
        } else {
            Toast.makeText(this.context, "Can't connect Internet", Toast.LENGTH_LONG).show();
        }
    }

    public final void setListener(PlaceListener placeListener) {
        // A null argument is ignored, so an earlier listener stays in place.
        if (placeListener != null) {
            this.placeListener = placeListener;
        }
    }
}
