/*
 * Requests a user's badge record. loadPage builds a url that ends in "&Key=", and fetch appends
 * the key and passes a BadgeCallback the keyless url. That callback stores the parsed FBadgeDTO in
 * badge and posts notifier, so BadgeNotifier hands it to resultListener on the handler's thread,
 * while failures go to the inherited listener field instead.
 */
package ixlanex.gmc.bus.request;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.s;
import com.a.a.c.a_2;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.FBadgeDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class BadgeBus extends BaseService
{
  public BadgeListener resultListener;
  /**
   * new Handler() binds to the looper of the thread that constructs the bus, which is where
   * notifier later runs.
   */
  final Handler handler = new Handler();
  final Runnable notifier = new BadgeNotifier(this);
  FBadgeDTO badge;

  public BadgeBus(Context context)
  {
    super(context);
  }

  public final void loadPage(int userId, String key)
  {
    this.loading = true;
    StringBuilder urlBuilder = new StringBuilder(String.valueOf(ApiEndpoints.getBaseUrl())).append(ApiEndpoints.getUserBadge()).append("UserID=").append(userId).append("&Key=");
    fetch(urlBuilder.toString(), key);
  }

  public final void fetch(String url, String key)
  {
    Log.d("mapi", String.valueOf(url));
    if (!checkInternet())
      Toast.makeText(this.context, "Can't connect Internet", Toast.LENGTH_LONG).show();
    else
      a_2.a().a(new s(new StringBuilder(String.valueOf(url)).append(key).toString(), "GET"), new BadgeCallback(this, url));
  }

  public final void setListener(BadgeListener listener)
  {
    if (listener != null)
      this.resultListener = listener;
  }
}
