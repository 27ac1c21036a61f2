/*
 * Builds a photo URL from a photo ID and the current user's ID, appends a key and, when
 * checkInternet() returns true, passes a new s of that URL and "GET" plus a
 * PhotoUserResponseHandler to a_2.a().a. PhotoUserNotifier, posted on handler, later gives
 * photoUser to photoUserListener through onPhotoUserLoaded.
 */
package ixlanex.gmc.bus.fetch;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.a_2;
import com.a.a.c.s;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.PhotoUserDTOExtend;
import ixlanex.gmc.util.ApiEndpoints;

public final class PhotoUserFetcher extends BaseService {

    public PhotoUserCallback photoUserListener;
    PhotoUserDTOExtend photoUser;
    final Handler handler = new Handler();
    final Runnable notifier = new PhotoUserNotifier(this);

    public PhotoUserFetcher(Context context) {
        super(context);
    }

    public final void loadPhotoUser(int photoID, int currentUserID, String key) {
        loading = true;
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append(ApiEndpoints.getBaseUrl());
        stringbuilder.append(ApiEndpoints.getPhoto());
        stringbuilder.append("PhotoID=");
        stringbuilder.append(photoID);
        stringbuilder.append("&ObjectTypeID=5&CurrentUserID=");
        stringbuilder.append(currentUserID);
        stringbuilder.append("&Key=");
        // For photoID 10 and currentUserID 7 the query reads
        // "PhotoID=10&ObjectTypeID=5&CurrentUserID=7&Key=", with ObjectTypeID fixed at 5, and the
        // key follows in requestUrl.
        requestUrl(stringbuilder.toString(), key);
    }

    public final void requestUrl(String url, String key) {
    	Log.d("mapi", url);
        if(checkInternet()) {
            StringBuilder stringbuilder = new StringBuilder(String.valueOf(url));
            stringbuilder = stringbuilder.append(key);
            a_2.a().a(new s(stringbuilder.toString(), "GET"), new PhotoUserResponseHandler(this, url));
        } else {
            Toast.makeText(context, "Can't connect Internet", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A null argument is ignored, leaving any earlier listener in place.
     */
    public final void setListener(PhotoUserCallback photouserlistener) {
        if (photouserlistener != null) {
            photoUserListener = photouserlistener;
        }
    }
}
