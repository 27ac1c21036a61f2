/*
 * Fetches one share-info record by building the query and sending it with a
 * ShareInfoResponseHandler via a_2.a().a. That handler fills shareInfo and posts refresher.
 */
package ixlanex.gmc.bus.request;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.s;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.FUserShareInfoCustomDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class ShareInfoLoader extends BaseService {
	FUserShareInfoCustomDTO shareInfo;
	public ShareInfoLoader(Context context) {
		super(context);
	}
	public void loadShareInfo(int pageIndex, int pageSize, int ObjectId, int CurrentUserID, String key) {
		this.loading = true;
		StringBuilder sb = new StringBuilder();
		// ObjectTypeID is always sent as 1 here, and the paging parameters come after the user id,
		// giving for example ...&PageIndex=1&PageSize=20&Key=.
		sb.append(ApiEndpoints.getBaseUrl())
	      .append(ApiEndpoints.getUserListWifi())
	      .append("ObjectID=").append(ObjectId).append("&")
	      .append("ObjectTypeID=").append(1).append("&")
	      .append("CurrentUserID=").append(CurrentUserID).append("&")
	      .append("PageIndex=").append(pageIndex).append("&")
	      .append("PageSize=").append(pageSize).append("&")
	      .append("Key=");
		// The key goes to request separately, so the stored URL stays keyless for retries.
		this.request(sb.toString(), key);
	}
	public void request(final String url, final String key) {
        Log.d("mapi", url);
        
        // With no connection there is only a Toast, and neither listener gets a callback.
        if (!this.checkInternet())
        {
            Toast.makeText(this.context, "Can't connect Internet", Toast.LENGTH_LONG).show();
            return;
        }else{
        	com.a.a.c.a_2.a().a(new s(url+key, "GET"), new ShareInfoResponseHandler(this, url));
        }
	}
	public ShareInfoListener shareInfoListener;
	public void setListener(ShareInfoListener listener) {
		if (listener != null) {
			this.shareInfoListener = listener;
		}
	}
	/**
	 * Uses the constructing thread's Looper, so refresher later runs on that thread.
	 */
	final Handler handler = new Handler();
	final Runnable refresher = new ShareInfoRefresher(this);
}
