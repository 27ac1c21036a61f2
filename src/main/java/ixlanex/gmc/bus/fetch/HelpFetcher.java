/*
 * Builds the help list URL from a platform and a parent ID, appends a key and, when
 * checkInternet() returns true, passes a new s of that URL and "GET" plus a HelpHandler to
 * a_2.a().a. The handler fills help and posts notifier, which hands the FHelpDTO to helpListener
 * on the handler's thread.
 */
package ixlanex.gmc.bus.fetch;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.a_2;
import com.a.a.c.s;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.FHelpDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class HelpFetcher extends BaseService {

    public HelpListener helpListener;
    FHelpDTO help;
    /**
     * Posts to the Looper of whichever thread constructs this HelpFetcher.
     */
    final Handler handler = new Handler();
    final Runnable notifier = new HelpNotifier(this);

    public HelpFetcher(Context context) {
        super(context);
    }

    public final void loadHelp(int platformID, int parentID, String key) {
        loading = true;
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append(ApiEndpoints.getBaseUrl());
        stringbuilder.append(ApiEndpoints.getListHowToUse());
        stringbuilder.append("PlatformID=");
        stringbuilder.append(platformID);
        stringbuilder.append("&ParentID=");
        stringbuilder.append(parentID);
        stringbuilder.append("&Key=");
        // For platformID 2 and parentID 0 the URL ends "PlatformID=2&ParentID=0&Key=", and
        // requestUrl then appends the key.
        requestUrl(stringbuilder.toString(), key);
    }

    public final void requestUrl(String url, String key) {
    	Log.d("mapi", url);
        if(checkInternet()) {
            StringBuilder stringbuilder = new StringBuilder(String.valueOf(url));
            stringbuilder = stringbuilder.append(key);
            a_2.a().a(new s(stringbuilder.toString(), "GET"), new HelpHandler(this, url));
        } else {
            Toast.makeText(context, "Can't connect Internet", Toast.LENGTH_LONG).show();
        }
    }

    public final void setListener(HelpListener helplistener) {
        if (helplistener != null) {
            helpListener = helplistener;
        }
    }
}
