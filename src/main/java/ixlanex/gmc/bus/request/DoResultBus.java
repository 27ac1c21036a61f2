/*
 * Requests the user-follow-object endpoint for one object. loadPage puts userId, ObjectID and
 * ObjectTypeID into a url ending in "&Key=", fetch appends the key and hands a DoResultCallback
 * the keyless url, and that callback fills result and posts notifier so DoResultNotifier reports
 * it to resultListener.
 */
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

public final class DoResultBus extends BaseService
{
  public DoResultListener resultListener;
  final Handler handler = new Handler();
  final Runnable notifier = new DoResultNotifier(this);
  DoResultDTO result;

  public DoResultBus(Context context)
  {
    super(context);
  }

  public final void loadPage(int userId, int objectId, int objectTypeId, String key)
  {
    this.loading = true;
    StringBuilder urlBuilder = new StringBuilder(String.valueOf(ApiEndpoints.getBaseUrl())).append(ApiEndpoints.getUserFollowObject()).append("userId=").append(userId).append("&ObjectID=").append(objectId).append("&ObjectTypeID=").append(objectTypeId).append("&Key=");
    fetch(urlBuilder.toString(), key);
  }

  public final void fetch(String url, String key)
  {
    Log.d("mapi", String.valueOf(url));
    // With no connection only a toast is shown: no callback is made, so neither listener hears of
    // the request and loading is left as loadPage set it.
    if (!checkInternet())
      Toast.makeText(this.context, "Can't connect Internet", Toast.LENGTH_LONG).show();
    else
      a_2.a().a(new s(new StringBuilder(String.valueOf(url)).append(key).toString(), "GET"), new DoResultCallback(this, url));
  }

  public final void setListener(DoResultListener listener)
  {
    if (listener != null)
      this.resultListener = listener;
  }
}
