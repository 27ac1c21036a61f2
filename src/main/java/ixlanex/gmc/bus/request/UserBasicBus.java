/*
 * Requests a page of the friend-write-with-object endpoint. loadPage builds a query of paging,
 * user, place and object-type filters ending in "&Key=", and fetch appends the key and passes a
 * UserBasicCallback the keyless url. That callback stores an FUserBasicDTO in user and posts
 * notifier, so UserBasicNotifier hands it to resultListener on the handler's thread.
 */
package ixlanex.gmc.bus.request;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.s;
import com.a.a.c.a_2;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.FUserBasicDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class UserBasicBus extends BaseService
{
  public UserBasicListener resultListener;
  final Handler handler = new Handler();
  final Runnable notifier = new UserBasicNotifier(this);
  /**
   * Set by loadPage instead of the inherited loading flag that BadgeBus, DoResultBus and
   * MessageBus set.
   */
  public boolean pageLoading = false;
  FUserBasicDTO user;

  public UserBasicBus(Context context)
  {
    super(context);
  }

  public final void loadPage(int pageIndex, int pageSize, int userId, int currentUserId, int placeId, int objectTypeId, Boolean onlyFriends, String key)
  {
    this.pageLoading = true;
    // onlyFriends is a Boolean, so it is written as "true", "false" or, when null, "null".
    StringBuilder urlBuilder = new StringBuilder(String.valueOf(ApiEndpoints.getBaseUrl())).append(ApiEndpoints.getFriendWriteWithObjectKey()).append("PageIndex=").append(pageIndex).append("&PageSize=").append(pageSize).append("&UserID=").append(userId).append("&CurrentUserID=").append(currentUserId).append("&PlaceID=").append(placeId).append("&ObjectTypeID=").append(objectTypeId).append("&IsGetOnlyFriends=").append(onlyFriends).append("&Key=");
    fetch(urlBuilder.toString(), key);
  }

  public final void fetch(String url, String key)
  {
    Log.d("mapi", String.valueOf(url));
    if (!checkInternet())
      Toast.makeText(this.context, "Can't connect Internet", Toast.LENGTH_LONG).show();
    else
      a_2.a().a(new s(new StringBuilder(String.valueOf(url)).append(key).toString(), "GET"), new UserBasicCallback(this, url));
  }

  public final void setListener(UserBasicListener listener)
  {
    if (listener != null)
      this.resultListener = listener;
  }
}
