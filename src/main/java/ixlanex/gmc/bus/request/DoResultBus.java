package ixlanex.gmc.bus.request;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.s;
import com.a.a.c.a_2;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.ApiEndpoints;

/**
 * Requests a DoResultDTO for one object of a user; the reply goes to DoResultCallback.
 */
public final class DoResultBus extends BaseService
{
  public DoResultListener resultListener;
  /**
   * Binds to the Looper of the constructing thread, which must have one.
   */
  final Handler handler = new Handler();
  final Runnable notifier = new DoResultNotifier(this);
  DoResultDTO result;

  public DoResultBus(Context paramContext)
  {
    super(paramContext);
  }

  /**
   * Example: (7, 42, 3, k) sends base + endpoint + "userId=7&ObjectID=42&ObjectTypeID=3&Key="
   * followed by k.
   */
  public final void loadPage(int paramInt1, int paramInt2, int paramInt3, String paramString)
  {
    // Uses the inherited loading flag; this class has no pageLoading.
    this.loading = true;
    StringBuilder localStringBuilder = new StringBuilder(String.valueOf(ApiEndpoints.getBaseUrl())).append(ApiEndpoints.getUserFollowObject()).append("userId=").append(paramInt1).append("&ObjectID=").append(paramInt2).append("&ObjectTypeID=").append(paramInt3).append("&Key=");
    fetch(localStringBuilder.toString(), paramString);
  }

  public final void fetch(String paramString1, String paramString2)
  {
    Log.d("mapi", String.valueOf(paramString1));
    // Offline, only a toast is shown and no listener is called.
    if (!checkInternet())
      Toast.makeText(this.context, "Can't connect Internet", Toast.LENGTH_LONG).show();
    else
      a_2.a().a(new s(new StringBuilder(String.valueOf(paramString1)).append(paramString2).toString(), "GET"), new DoResultCallback(this, paramString1));
  }

  public final void setListener(DoResultListener paramDoResultListener)
  {
    // Null is ignored, so an earlier listener is kept.
    if (paramDoResultListener != null)
      this.resultListener = paramDoResultListener;
  }
}
