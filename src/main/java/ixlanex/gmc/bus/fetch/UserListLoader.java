package ixlanex.gmc.bus.fetch;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.s;
import com.a.a.c.a_2;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.FUserBasicDTO;
import ixlanex.gmc.util.ApiEndpoints;

/**
 * <b>UserListLoader class</b><br>
 * <b>Description:</b> This class will be used to load basic user information page by page from server
 * 
 */
public final class UserListLoader extends BaseService
{
	/**
	 * Read by UserListDispatcher when it runs on the handler's thread.
	 */
	FUserBasicDTO user;
	final Handler handler;
	final Runnable dispatcher;

	/**
	 * Constructor. Set the default value for some variable
	 */
	public UserListLoader(final Context context)
	{
		super(context);
		handler = new Handler();
		// The Handler binds to the constructing thread's looper, so userBasicCallback is called on that
		// thread.
		dispatcher = new UserListDispatcher(this);
	}

	/**
	 * Load one page of users with basic information
	 * 
	 * @param pageIndex
	 *            page index
	 * @param pageSize
	 *            page size
	 * @param currentUserId
	 *            current user ID
	 * @param secureKey
	 *            secure key
	 */
	public void loadUserList(final int pageIndex, final int pageSize, final int currentUserId, final String secureKey)
	{
		loading = true;
		final String constr = ApiEndpoints.getBaseUrl() + ApiEndpoints.getTopUser();
		// Example: pageIndex 0, pageSize 20, currentUserId 7 gives
		// PageIndex=0&PageSize=20&CurrentUserID=7&Key=. The key is appended only at send time.
		requestUrl(constr + "PageIndex=" + pageIndex + "&PageSize=" + pageSize + "&CurrentUserID=" + currentUserId + "&Key=", secureKey);
	}

	/**
	 * CommentTypeResponseHandler receives the URL without the key. Without a connection only a
	 * toast is shown.
	 */
	public final void requestUrl(final String URL, final String secureKey)
	{
		Log.d("mapi", URL);
		if (!checkInternet())
			Toast.makeText(context, "Can't connect Internet", Toast.LENGTH_LONG).show();
		else
			a_2.a().a(new s(URL + secureKey, "GET"), new CommentTypeResponseHandler(this, URL));
	}

	/**
	 * Set Listener for UserListLoader
	 * 
	 * @param userListener
	 *            UserListLoader listener
	 */
	public void setListener(final UserBasicCallback userListener)
	{
		// A null listener is ignored and the previous one is kept.
		if (userListener != null)
			userBasicCallback = userListener;
	}

	public UserBasicCallback userBasicCallback;
	public boolean loadingUserList = false;
}
