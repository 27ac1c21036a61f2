/*
 * Requests one page of photos for an object and sends the request with a new PhotoResponseHandler.
 * It holds the parsed photo, plus the Handler and Runnable that deliver it to photoListener.
 * clear() detaches both listeners, so later replies reach no one.
 */
package ixlanex.gmc.bus.fetch2;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.FPhotoDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class PhotoRequester extends BaseService {
    public PhotoListener photoListener;
    /**
     * A no-argument Handler uses the constructing thread's Looper, and notifier runs there. That
     * thread must have a Looper or construction throws.
     */
    final Handler handler = new Handler();
    final Runnable notifier = new PhotoNotifier(this);
    FPhotoDTO photo;

    public PhotoRequester(Context context) {
        super(context);
    }

    /**
     * setListener ignores null, so this is the only method here that removes photoListener. A
     * notifier already posted will then find null and skip delivery.
     */
    public final void clear() {
        this.photoListener = null;
        this.listener = null;
    }

    public final void fetchPhotos(int objectID, int objectTypeID, int currentUserID, int pageIndex, int pageSize, String key) {
        this.loading = true;
        // For example, objectID 5, objectTypeID 1, currentUserID 9, pageIndex 0 and pageSize 20
        // give ObjectID=5&ObjectTypeID=1&CurrentUserID=9&PageIndex=0&PageSize=20&Key= followed by
        // key.
        sendRequest(ApiEndpoints.getBaseUrl() + ApiEndpoints.getPlacePhotoKey() + "ObjectID=" + objectID + "&ObjectTypeID=" + objectTypeID + "&CurrentUserID=" + currentUserID + "&PageIndex=" + pageIndex + "&PageSize=" + pageSize + "&Key=", key);
    }

    public final void sendRequest(String url, String encryptedParams) {
        Log.d("mapi", url);
        // When offline, only a toast is shown: no request is sent and no listener hears of it.
        if (!checkInternet()) {
            Toast.makeText(this.context, "Can't connect Internet", Toast.LENGTH_LONG).show();
            return;
        }
        // The handler is given url without the key, which lets a resend attach a new one.
        com.a.a.c.a_2.a().a(new com.a.a.c.s(url + encryptedParams, "GET"), new PhotoResponseHandler(this, url));
    }

    public final void setListener(PhotoListener listener) {
        if (listener != null) {
            this.photoListener = listener;
        }
    }
}
