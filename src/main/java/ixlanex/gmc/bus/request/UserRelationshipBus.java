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

/**
 * Requests a page of a user's relationships, filtered by acceptance, type and search text; the
 * reply goes to UserRelationshipCallback.
 */
public final class UserRelationshipBus extends BaseService
{
  public UserRelationshipListener resultListener;
  /**
   * Binds to the Looper of the constructing thread, which must have one.
   */
  final Handler handler = new Handler();
  final Runnable notifier = new UserRelationshipNotifier(this);
  public boolean pageLoading = false;
  FUserBasicDTO user;

  public UserRelationshipBus(Context paramContext)
  {
    super(paramContext);
  }

  /**
   * Example: (0, 20, 7, true, 1, "an", 9, k) sends
   * "PageIndex=0&PageSize=20&UserID=7&IsAccept=true&RelationshipTypeId=1&SearchString=an&CurrentUserID=9&Key="
   * followed by k. A null Boolean or null search text is written as null.
   */
  public final void loadPage(int paramInt1, int paramInt2, int paramInt3, Boolean paramBoolean, int paramInt4, String paramString1, int paramInt5, String paramString2)
  {
    this.pageLoading = true;
    StringBuilder localStringBuilder = new StringBuilder(String.valueOf(ApiEndpoints.getBaseUrl())).append(ApiEndpoints.getUserListFriendKey()).append("PageIndex=").append(paramInt1).append("&PageSize=").append(paramInt2).append("&UserID=").append(paramInt3).append("&IsAccept=").append(paramBoolean).append("&RelationshipTypeId=").append(paramInt4).append("&SearchString=").append(Uri.encode(paramString1)).append("&CurrentUserID=").append(paramInt5).append("&Key=");
    fetch(localStringBuilder.toString(), paramString2);
  }

  public final void fetch(String paramString1, String paramString2)
  {
    Log.d("mapi", String.valueOf(paramString1));
    // Offline, only a toast is shown: no request is sent and pageLoading is left true.
    if (!checkInternet())
      Toast.makeText(this.context, "Can't connect Internet", Toast.LENGTH_LONG).show();
    else
      a_2.a().a(new s(new StringBuilder(String.valueOf(paramString1)).append(paramString2).toString(), "GET"), new UserRelationshipCallback(this, paramString1));
  }

  public final void setListener(UserRelationshipListener paramUserRelationshipListener)
  {
    // Null is ignored, so an earlier listener is kept.
    if (paramUserRelationshipListener != null)
      this.resultListener = paramUserRelationshipListener;
  }
}
