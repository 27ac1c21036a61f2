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

/**
 * Requests a page of users tied to a place and an object type; the reply goes to
 * UserBasicCallback.
 */
public final class UserBasicBus extends BaseService
{
  public UserBasicListener resultListener;
  /**
   * Binds to the Looper of the constructing thread, which must have one.
   */
  final Handler handler = new Handler();
  final Runnable notifier = new UserBasicNotifier(this);
  public boolean pageLoading = false;
  FUserBasicDTO user;

  public UserBasicBus(Context paramContext)
  {
    super(paramContext);
  }

  /**
   * Example: (0, 20, 7, 9, 42, 3, true, k) sends
   * "PageIndex=0&PageSize=20&UserID=7&CurrentUserID=9&PlaceID=42&ObjectTypeID=3&IsGetOnlyFriends=true&Key="
   * followed by k. A null Boolean is written as null.
   */
  public final void loadPage(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, Boolean paramBoolean, String paramString)
  {
    this.pageLoading = true;
    StringBuilder localStringBuilder = new StringBuilder(String.valueOf(ApiEndpoints.getBaseUrl())).append(ApiEndpoints.getFriendWriteWithObjectKey()).append("PageIndex=").append(paramInt1).append("&PageSize=").append(paramInt2).append("&UserID=").append(paramInt3).append("&CurrentUserID=").append(paramInt4).append("&PlaceID=").append(paramInt5).append("&ObjectTypeID=").append(paramInt6).append("&IsGetOnlyFriends=").append(paramBoolean).append("&Key=");
    fetch(localStringBuilder.toString(), paramString);
  }

  public final void fetch(String paramString1, String paramString2)
  {
    Log.d("mapi", String.valueOf(paramString1));
    // Offline, only a toast is shown: no request is sent and pageLoading is left true.
    if (!checkInternet())
      Toast.makeText(this.context, "Can't connect Internet", Toast.LENGTH_LONG).show();
    else
      a_2.a().a(new s(new StringBuilder(String.valueOf(paramString1)).append(paramString2).toString(), "GET"), new UserBasicCallback(this, paramString1));
  }

  public final void setListener(UserBasicListener paramUserBasicListener)
  {
    // Null is ignored, so an earlier listener is kept.
    if (paramUserBasicListener != null)
      this.resultListener = paramUserBasicListener;
  }
}
