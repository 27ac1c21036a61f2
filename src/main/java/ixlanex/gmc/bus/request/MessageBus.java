/*
 * Requests one page of the group-message endpoint. loadPage builds a query ending in "&Key=", and
 * fetch appends the key, logs only the keyless url and passes that url with the bus to a
 * MessageResponseHandler. notifier is a MessageNotifier for this bus, and resultListener, set
 * through setListener, is the success target.
 */
package ixlanex.gmc.bus.request;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.s;
import com.a.a.c.a_2;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.FMessageDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class MessageBus extends BaseService
{
  public MessageListener resultListener;
  final Handler handler = new Handler();
  final Runnable notifier = new MessageNotifier(this);
  FMessageDTO message;

  public MessageBus(Context context)
  {
    super(context);
  }

  public final void loadPage(int pageIndex, int pageSize, int userId, String key)
  {
    this.loading = true;
    // With pageIndex 0, pageSize 20 and userId 7 the query ends
    // "PageIndex=0&PageSize=20&userId=7&Key=", the key being added in fetch.
    StringBuilder urlBuilder = new StringBuilder(String.valueOf(ApiEndpoints.getBaseUrl())).append(ApiEndpoints.getGroupMessageWithLastMessage()).append("PageIndex=").append(pageIndex).append("&PageSize=").append(pageSize).append("&userId=").append(userId).append("&Key=");
    fetch(urlBuilder.toString(), key);
  }

  public final void fetch(String url, String key)
  {
    Log.d("mapi", String.valueOf(url));
    if (!checkInternet())
      Toast.makeText(this.context, "Can't connect Internet", Toast.LENGTH_LONG).show();
    else
      a_2.a().a(new s(new StringBuilder(String.valueOf(url)).append(key).toString(), "GET"), new MessageResponseHandler(this, url));
  }

  public final void setListener(MessageListener listener)
  {
    if (listener != null)
      this.resultListener = listener;
  }
}
