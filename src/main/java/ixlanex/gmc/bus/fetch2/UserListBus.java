/*
 * Builds a paged query for the users tied to one object, given by ObjectID and ObjectTypeID.
 * request passes it on with the key appended, together with a UserListResponseHandler that holds
 * the key-less URL. That handler fills user and posts updater to deliver it.
 */
package ixlanex.gmc.bus.fetch2;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.FUserBasicDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class UserListBus extends BaseService
{
  FUserBasicDTO user;
  public UserListListener userListListener;
  /**
   * Set by loadUserObjects before sending, even when the offline check then stops the request.
   */
  public boolean requestStarted = false;
  final Handler handler = new Handler();
  final Runnable updater = new UserListUpdater(this);

  public UserListBus(Context context)
  {
    super(context);
  }

  public final void request(String requestUrl, String key)
  {
    // the key is a secret, so only the URL without it is logged
    Log.d("mapi", requestUrl);
    if (!checkInternet())
    {
      // Offline means no request and no callback.
      Toast.makeText(this.context, "Can't connect Internet", Toast.LENGTH_LONG).show();
      return;
    }
    com.a.a.c.a_2.a().a(new com.a.a.c.s(requestUrl + key, "GET"), new UserListResponseHandler(this, requestUrl));
  }

  public final void setListener(UserListListener listener)
  {
    // Null is ignored, so an earlier listener stays registered.
    if (listener != null)
      this.userListListener = listener;
  }

  public final void loadUserObjects(int objectId, int objectTypeId, int currentUserId, int pageIndex, int pageSize, String key)
  {
    this.requestStarted = true;
    request(ApiEndpoints.getBaseUrl() + ApiEndpoints.getPlaceUserFollowKey() + "ObjectID=" + objectId + "&ObjectTypeID=" + objectTypeId + "&PageIndex=" + pageIndex + "&PageSize=" + pageSize + "&CurrentUserID=" + currentUserId + "&Key=", key);
  }
}
