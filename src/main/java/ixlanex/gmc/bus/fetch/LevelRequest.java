/*
 * Starts a level-list fetch and owns the state its callback fills: level, the handler and a
 * LevelNotifier. loadLevel builds a URL ending in "Key=". sendRequest appends the key and passes
 * the result, with a LevelCallback holding the key-less URL, to com.a.a.c.a_2.a(), or shows a
 * toast when checkInternet fails.
 */
package ixlanex.gmc.bus.fetch;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.FLevelDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class LevelRequest extends BaseService {
    FLevelDTO level;
    public LevelListener levelListener;
    final Handler handler;
    final Runnable notifier;

    public LevelRequest(Context context) {
        super(context);
        // new Handler() binds to the constructing thread's looper, so this object must be built on
        // a thread that has one.
        this.handler = new Handler();
        this.notifier = new LevelNotifier(this);
    }

    public final void loadLevel(final String secureKey) {
        final String url = new StringBuilder(String.valueOf(ApiEndpoints.getBaseUrl())).append(ApiEndpoints.getListLevel()).append("Key=").toString();
        loading = true;
        sendRequest(url, secureKey);
    }

    public final void sendRequest(final String url, final String aesKey) {
        // Only the key-less URL is logged, since the key is appended afterwards.
        Log.d("mapi", url);
        if (checkInternet()) {
            com.a.a.c.a_2.a().a(new com.a.a.c.s(new StringBuilder(String.valueOf(url)).append(aesKey).toString(), "GET"), new LevelCallback(this, url));
        } else {
            Toast.makeText(this.context, "Can't connect Internet", Toast.LENGTH_LONG).show();
        }
    }

    public final void setListener(LevelListener levelListener) {
        if (levelListener != null) {
            this.levelListener = levelListener;
        }
    }
}
