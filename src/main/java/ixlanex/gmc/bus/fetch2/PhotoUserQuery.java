/*
 * Builds the photo-of-user URL and sends it with the caller's key. PhotoUserResponse parses the
 * reply into photoUser and posts deliverer on handler, so the listener runs on the thread that
 * constructed this query. clear() drops both listeners, after which results and errors are
 * skipped.
 */
package ixlanex.gmc.bus.fetch2;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.FPhotoUserDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class PhotoUserQuery extends BaseService {

    public PhotoUserListener photoUserListener;

    FPhotoUserDTO photoUser;

    final Runnable deliverer;

    final Handler handler;

    public PhotoUserQuery(final Context context) {
        super(context);
        handler = new Handler();
        deliverer = new PhotoUserDeliverer(this);
    }

    public final void clear() {
        listener = null;
        photoUserListener = null;
    }

    public final void loadPhotoUsers(int placeId, int albumId, int currentUserId, int pageIndex,
            int pageSize, String key) {
        loading = true;
        // Example: place 5, album 2, user 9, page 0 and size 20 give
        // PlaceID=5&AlbumID=2&CurrentUserID=9&PageIndex=0&PageSize=20&Key=, and request appends
        // the key after Key=.
        String path = "PlaceID=" + placeId + "&AlbumID=" + albumId + "&CurrentUserID="
                        + currentUserId + "&PageIndex=" + pageIndex + "&PageSize=" + pageSize
                        + "&Key=";
        request(ApiEndpoints.getBaseUrl() + ApiEndpoints.getPlacePhotoOfUserPlaceKey() + path, key);
    }

    public final void request(final String query, final String secureKey) {
        Log.d("mapi", query);
        if (!checkInternet()) {
            Toast.makeText(context, "Can't connect Internet", Toast.LENGTH_LONG).show();
        } else {
            final com.a.a.c.s httpRequest = new com.a.a.c.s(query + secureKey, "GET");
            // The handler gets the key-free query so that a retry can pair it with a new key.
            com.a.a.c.a_2.a().a(httpRequest, new PhotoUserResponse(this, query));
        }

    }

    public final void setListener(final PhotoUserListener photoUserListener) {
        // A null argument is ignored and the current listener stays; clear() removes it.
        if(photoUserListener != null){
            this.photoUserListener = photoUserListener;
        }
    }
}
