/*
 * Sends a GET built from a user ID and a photo ID. PhotoDetailResponseHandler decrypts the reply
 * into result and posts resultRunnable on handler, which tells photoDetailListener that the call
 * finished.
 */
package ixlanex.gmc.bus.request;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.a_2;
import com.a.a.c.s;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class PhotoDetailRequest extends BaseService {

    public PhotoDetailCallback photoDetailListener;
    DoResultDTO result;
    /**
     * Built along with the object, so resultRunnable runs on the thread that created this request.
     */
    final Handler handler = new Handler();
    final Runnable resultRunnable = new PhotoDetailResultRunnable(this);

    public PhotoDetailRequest(Context c) {
        super(c);
    }

    public void setListener(PhotoDetailCallback listener) {
        if (listener != null) {
            this.photoDetailListener = listener;
        }
    }

    /**
     * Example: userID 3 and photoID 7 give base + endpoint + userID=3&photoID=7&Key=, and sendGet
     * appends the key. loading is set before sending.
     */
    public void loadPhotoDetail(int userID, int photoID, String key) {
        this.loading = true;
        String requestUrl = ApiEndpoints.getBaseUrl()
                + ApiEndpoints.updateUserCoverPhoto()
                + "userID="
                + userID
                + "&photoID="
                + photoID
                + "&Key=";
        this.sendGet(requestUrl, key);
    }

    /**
     * Without a connection only a toast appears. The handler keeps baseUrl so a retry can add a
     * fresh key.
     */
    public void sendGet(String baseUrl, String secureKey) {
        Log.d("mapi", baseUrl);
        if (!checkInternet()) {
            Toast.makeText(context, "Can't connect Internet", Toast.LENGTH_LONG).show();
        } else {
            a_2.a().a(new s(baseUrl + secureKey, "GET"), new PhotoDetailResponseHandler(this, baseUrl));
        }
    }
}
