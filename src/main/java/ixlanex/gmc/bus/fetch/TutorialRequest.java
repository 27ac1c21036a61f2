/*
 * Starts a fetch of the first page of items for one theme, storing the FTutorialCookingDTO that
 * TutorialCallback parses. sendRequest appends the key to the key-less URL and passes it, with a
 * TutorialCallback, to com.a.a.c.a_2.a(), or shows a toast when checkInternet fails. The callback
 * reuses sendRequest for a key retry.
 */
package ixlanex.gmc.bus.fetch;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.FTutorialCookingDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class TutorialRequest extends BaseService {
    FTutorialCookingDTO tutorial;
    public TutorialListener tutorialListener;
    final Handler handler;
    final Runnable notifier;

    public TutorialRequest(Context context) {
        super(context);
        this.handler = new Handler();
        this.notifier = new TutorialNotifier(this);
    }

    public final void loadTutorials(int themeId, final String secureKey) {
        // The page is fixed: themeId 3 yields "ThemeID=3&PageIndex=0&PageSize=10&Key=" after the
        // endpoint path.
        final String url = ApiEndpoints.getBaseUrl()
                + ApiEndpoints.getObjectByThemeIdPage() + "ThemeID=" + themeId + "&PageIndex=0&PageSize=10&Key=";
        loading = true;
        sendRequest(url, secureKey);
    }

    public final void sendRequest(final String url, final String aesKey) {
        Log.d("mapi", url);
        if (checkInternet()) {
            com.a.a.c.a_2.a().a(new com.a.a.c.s(url + aesKey, "GET"), new TutorialCallback(this, url));
        } else {
            Toast.makeText(this.context, "Can't connect Internet", Toast.LENGTH_LONG).show();
        }
    }

    public final void setListener(TutorialListener tutorialListener) {
        if (tutorialListener != null) {
            this.tutorialListener = tutorialListener;
        }
    }
}
