/*
 * Builds the purpose list URL, appends a key and, when checkInternet() returns true, passes a new
 * s of that URL and "GET" plus a PurposeHandler to a_2.a().a. PurposeHandler parses the result
 * into an FPurposeDTO; the notifier, posted on handler, hands it to purposeListener.
 */
package ixlanex.gmc.bus.fetch;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.a_2;
import com.a.a.c.s;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.FPurposeDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class PurposeFetcher extends BaseService {

    public PurposeListener purposeListener;
    /**
     * Holds the FPurposeDTO that PurposeHandler assigns just before posting notifier.
     */
    FPurposeDTO productKind;
    final Handler handler = new Handler();
    final Runnable notifier = new PurposeNotifier(this);

    public PurposeFetcher(Context context) {
        super(context);
    }

    public final void loadPurposes(String key) {
        loading = true;
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append(ApiEndpoints.getBaseUrl());
        stringbuilder.append(ApiEndpoints.getListPurpose());
        stringbuilder.append("Version=0&Key=");
        // The query part is "Version=0&Key=", left open for requestUrl to add the key.
        requestUrl(stringbuilder.toString(), key);
    }

    public final void requestUrl(String url, String key) {
    	Log.d("mapi", url);
        if(checkInternet()) {
            StringBuilder stringbuilder = new StringBuilder(String.valueOf(url));
            stringbuilder = stringbuilder.append(key);
            a_2.a().a(new s(stringbuilder.toString(), "GET"), new PurposeHandler(this, url));
        } else {
            // Offline, nothing is sent and no listener hears of it.
            Toast.makeText(context, "Can't connect Internet", Toast.LENGTH_LONG).show();
        }
    }

    public final void setListener(PurposeListener productkindlisteners) {
        if (productkindlisteners != null) {
            purposeListener = productkindlisteners;
        }
    }
}
