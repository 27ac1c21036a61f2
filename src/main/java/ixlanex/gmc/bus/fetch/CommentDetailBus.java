/*
 * Requests one comment's detail by building a query URL from four ints, appending a key, and
 * sending it as a GET with a CommentDetailCallback. The callback parses the reply into detail and
 * posts notifier to handler, which passes detail to commentDetailListener.
 */
package ixlanex.gmc.bus.fetch;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.FDetailCommentDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class CommentDetailBus extends BaseService {

	public CommentDetailBus(final Context context) {
        super(context);
    }
	
    public CommentDetailListener commentDetailListener;

    public boolean requested = false;

	/**
	 * Arguments map by position: loadCommentDetail(1, 20, 7, 42, k) yields
	 * ...&PageIndex=1&PageSize=20&ObjectID=7&ObjectTypeID=42&Key=k.
	 */
	public final void loadCommentDetail(int commentId, int objectId, int objectTypeId, int userId, String str) {
        requested = true;
        this.sendRequest(ApiEndpoints.getBaseUrl()
        			+ ApiEndpoints.getCommentObjectTypeKey()
                    + "&PageIndex=" +commentId
                    + "&PageSize=" +objectId
                    + "&ObjectID=" + objectTypeId
                    + "&ObjectTypeID=" +userId
                    + "&Key=",str);
	}

    public final void sendRequest(final String url, final String str) {
        // The key is left out of the log.
        Log.d("mapi", String.valueOf(url));
        // When offline, only a toast is shown and no callback is created, so no listener hears
        // about this call, yet requested stays true.
        if(!this.checkInternet()) {
            Toast.makeText(this.context, "Can\'t connect Internet", Toast.LENGTH_LONG).show();
        }
        else {
        	com.a.a.c.a_2.a().a(new com.a.a.c.s(url + str, "GET"), new CommentDetailCallback(this,url));
        }
    }

    /**
     * Null is ignored, so this cannot clear commentDetailListener.
     */
    public final void setListener(final CommentDetailListener listener) {
        if(listener != null) {
            this.commentDetailListener = listener;
        }

    }



	/**
	 * Created during construction, so it is bound to the constructing thread's Looper, and
	 * notifier runs on that thread.
	 */
	final Handler handler = new Handler();
	final Runnable notifier = new CommentDetailNotifier(this);

	FDetailCommentDTO detail;
}
