/*
 * Builds the GET URL for a user's point groups and sends it when the device is online.
 * FPointGroupResponseHandler receives the reply, writes result and posts resultRunnable on
 * handler, so the listener gets the groups.
 */
package ixlanex.gmc.bus.request;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.a_2;
import com.a.a.c.s;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.FPointGroupDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class FPointGroupRequest extends BaseService {

    public FPointGroupListener groupListener;
    FPointGroupDTO result;
    /**
     * Created in the constructor, so results are delivered on the thread that built this request.
     */
    final Handler handler;
    final Runnable resultRunnable;
    /**
     * Set true by loadGroups when a load starts.
     */
    public boolean groupLoading;

    public FPointGroupRequest(Context c) {
        super(c);
        groupLoading = false;
        handler = new Handler();
        resultRunnable = new FPointGroupResultRunnable(this);
    }

    public void setListener(FPointGroupListener listener) {
        if (listener != null) {
            this.groupListener = listener;
        }
    }

    /**
     * Example: pageIndex 1, pageSize 20 and userID 5 give base + endpoint +
     * PageIndex=1&PageSize=20&UserID=5&Key=, and sendGet then appends the key.
     */
    public void loadGroups(int pageIndex, int pageSize, int userID, String key) {
        this.groupLoading = true;
        String requestUrl = ApiEndpoints.getBaseUrl()
                + ApiEndpoints.getUserActivityPointGroupByDate()
                + "PageIndex="
                + pageIndex
                + "&PageSize="
                + pageSize
                + "&UserID="
                + userID
                + "&Key=";
        this.sendGet(requestUrl, key);
    }

    /**
     * baseUrl must end with Key= because the key is concatenated directly onto it. Without a
     * connection only a toast is shown and no listener is called.
     */
    public void sendGet(String baseUrl, String secureKey) {
        Log.d("mapi", baseUrl);
        if (!checkInternet()) {
            Toast.makeText(context, "Can't connect Internet", Toast.LENGTH_LONG).show();
        } else {
            a_2.a().a(new s(baseUrl + secureKey, "GET"), new FPointGroupResponseHandler(this, baseUrl));
        }
    }
}
