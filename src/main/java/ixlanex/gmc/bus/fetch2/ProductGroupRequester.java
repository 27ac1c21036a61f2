/*
 * Builds the product-group request for one place and sends it together with a new
 * ProductGroupResponseHandler. It holds the state that handler fills: the parsed group, plus the
 * Handler and notifier that deliver it to productGroupListener.
 */
package ixlanex.gmc.bus.fetch2;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.FProductGroupDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class ProductGroupRequester extends BaseService {
    public ProductGroupListener productGroupListener;
    final Runnable notifier = new ProductGroupNotifier(this);
    /**
     * A no-argument Handler binds to the Looper of the thread that builds the requester, so
     * notifier runs there. Construction on a thread without a Looper throws.
     */
    final Handler handler = new Handler();
    FProductGroupDTO group;

    public ProductGroupRequester(Context context) {
        super(context);
    }

    public final void fetchProductGroups(int bizPlaceID, String key) {
        this.loading = true;
        // For example, bizPlaceID 7 ends the url in PlaceID=7&Key=, and sendRequest appends key
        // as-is.
        sendRequest(ApiEndpoints.getBaseUrl() + ApiEndpoints.getPlaceProductKey() + "PlaceID=" + bizPlaceID + "&Key=", key);
    }

    public final void sendRequest(String url, String encryptedParams) {
        Log.d("mapi", url);
        // Offline: a toast is shown and the request is skipped, with no listener callback.
        if (!checkInternet()) {
            Toast.makeText(this.context, "Can't connect Internet", Toast.LENGTH_LONG).show();
            return;
        }
        // url goes to the handler without the key, so a resend can pair it with a fresh one.
        com.a.a.c.a_2.a().a(new com.a.a.c.s(url + encryptedParams, "GET"), new ProductGroupResponseHandler(this, url));
    }

    /**
     * A null argument leaves the current productGroupListener in place.
     */
    public final void setListener(ProductGroupListener listener) {
        if (listener != null) {
            this.productGroupListener = listener;
        }
    }
}
