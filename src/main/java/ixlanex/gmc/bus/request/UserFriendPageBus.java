/*
 * Requests one page of the recommend-friend list endpoint for a user. loadPage sets pageLoading
 * and builds a query ending in "&Key=", and fetch appends the key. notifier is a ResultNotifier
 * for this bus, and user is a package-private slot typed FUserBasicWithFriendDTOWithUserID.
 */
package ixlanex.gmc.bus.request;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.s;
import com.a.a.c.a_2;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.FUserBasicWithFriendDTOWithUserID;
import ixlanex.gmc.util.ApiEndpoints;

/**
 * Requests one page of a user's friend list; the reply goes to FriendWithIdResponseHandler, which is
 * given the url without the key.
 */
public final class UserFriendPageBus extends BaseService
{
  public UserWithFriendListener resultListener;
  final Handler handler = new Handler();
  final Runnable notifier = new ResultNotifier(this);
  public boolean pageLoading = false;
  FUserBasicWithFriendDTOWithUserID user;

  public UserFriendPageBus(Context context)
  {
    super(context);
  }

  public final void loadPage(int pageIndex, int pageSize, int userId, String key)
  {
    this.pageLoading = true;
    // With pageIndex 1, pageSize 10 and userId 5 the query ends
    // "PageIndex=1&PageSize=10&UserID=5&Key=".
    StringBuilder urlBuilder = new StringBuilder(String.valueOf(ApiEndpoints.getBaseUrl())).append(ApiEndpoints.getListRecommendFriend()).append("PageIndex=").append(pageIndex).append("&PageSize=").append(pageSize).append("&UserID=").append(userId).append("&Key=");
    fetch(urlBuilder.toString(), key);
  }

  public final void fetch(String url, String key)
  {
    Log.d("mapi", String.valueOf(url));
    // Offline, only a toast appears: no request or callback is made, so pageLoading stays true and
    // no listener is called.
    if (!checkInternet())
      Toast.makeText(this.context, "Can't connect Internet", Toast.LENGTH_LONG).show();
    else
      a_2.a().a(new s(new StringBuilder(String.valueOf(url)).append(key).toString(), "GET"), new FriendWithIdResponseHandler(this, url));
  }

  public final void setListener(UserWithFriendListener listener)
  {
    if (listener != null)
      this.resultListener = listener;
  }
}
