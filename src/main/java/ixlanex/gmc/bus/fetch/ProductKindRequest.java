/*
 * Starts a product-kind list fetch and holds the productKind result, its handler and a
 * ProductKindNotifier. The URL always carries Version=0 and ends in "Key=". sendRequest appends
 * the key and hands the request, plus a ProductKindHandler given the key-less URL, to
 * com.a.a.c.a_2.a(), or shows a toast when checkInternet fails.
 */
package ixlanex.gmc.bus.fetch;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.FProductKindDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class ProductKindRequest extends BaseService {
    FProductKindDTO productKind;
    public ProductKindListener productKindListener;
    final Handler handler;
    final Runnable notifier;

    public ProductKindRequest(Context context) {
        super(context);
        // The Handler binds to the constructing thread's looper, which is where the notifier will
        // run.
        this.handler = new Handler();
        this.notifier = new ProductKindNotifier(this);
    }

    public final void loadProductKinds(final String secureKey) {
        final String url = new StringBuilder(String.valueOf(ApiEndpoints.getBaseUrl())).append(ApiEndpoints.getListProductKind()).append("Version=0&Key=").toString();
        this.loading = true;
        sendRequest(url, secureKey);
    }

    public final void sendRequest(final String url, final String aesKey) {
        Log.d("mapi", url);
        if (checkInternet()) {
            com.a.a.c.a_2.a().a(new com.a.a.c.s(new StringBuilder(String.valueOf(url)).append(aesKey).toString(), "GET"), new ProductKindHandler(this, url));
        } else {
            Toast.makeText(this.context, "Can't connect Internet", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Passing null keeps any listener set earlier.
     */
    public final void setListener(ProductKindListener productKindListener) {
        if (productKindListener != null) {
            this.productKindListener = productKindListener;
        }
    }
}
