/*
 * Requests one page of a user's friend list filtered by acceptance, relationship type and a search
 * string. loadPage builds the query ending in "&Key=", and fetch appends the key and passes a
 * UserRelationshipCallback the keyless url. That callback stores an FUserBasicDTO in user and
 * posts notifier, so UserRelationshipNotifier hands it to resultListener.
 */
package ixlanex.gmc.bus.request;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.s;
import com.a.a.c.a_2;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.FUserBasicDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class UserRelationshipBus extends BaseService
{
  public UserRelationshipListener resultListener;
  final Handler handler = new Handler();
  final Runnable notifier = new UserRelationshipNotifier(this);
  public boolean pageLoading = false;
  FUserBasicDTO user;

  public UserRelationshipBus(Context context)
  {
    super(context);
  }

  public final void loadPage(int pageIndex, int pageSize, int userId, Boolean isAccept, int relationshipTypeId, String searchString, int currentUserId, String key)
  {
    this.pageLoading = true;
    // Only searchString goes through Uri.encode, so "a b" becomes "a%20b"; isAccept is a Boolean
    // written as "true", "false" or "null".
    StringBuilder urlBuilder = new StringBuilder(String.valueOf(ApiEndpoints.getBaseUrl())).append(ApiEndpoints.getUserListFriendKey()).append("PageIndex=").append(pageIndex).append("&PageSize=").append(pageSize).append("&UserID=").append(userId).append("&IsAccept=").append(isAccept).append("&RelationshipTypeId=").append(relationshipTypeId).append("&SearchString=").append(Uri.encode(searchString)).append("&CurrentUserID=").append(currentUserId).append("&Key=");
    fetch(urlBuilder.toString(), key);
  }

  public final void fetch(String url, String key)
  {
    // The log line holds the keyless url; the key is joined only when the request is built.
    Log.d("mapi", String.valueOf(url));
    if (!checkInternet())
      Toast.makeText(this.context, "Can't connect Internet", Toast.LENGTH_LONG).show();
    else
      a_2.a().a(new s(new StringBuilder(String.valueOf(url)).append(key).toString(), "GET"), new UserRelationshipCallback(this, url));
  }

  public final void setListener(UserRelationshipListener listener)
  {
    if (listener != null)
      this.resultListener = listener;
  }
}
