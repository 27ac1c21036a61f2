/*
 * Builds a paged check-in query URL for one place, then request appends the key and passes the
 * full URL on together with a CheckinResponseHandler that keeps the key-less URL. The checkin,
 * handler and updater fields are package-visible, so other classes in this package can store a
 * result and post its delivery.
 */
package ixlanex.gmc.bus.fetch2;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.FCheckinDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class CheckinListBus extends BaseService
{
  FCheckinDTO checkin;
  public CheckinListener checkinListener;
  /**
   * new Handler() binds to the looper of the thread that builds the bus, so the bus must be built
   * on a thread that has one, and posted runnables run there.
   */
  final Handler handler = new Handler();
  final Runnable updater = new CheckinNotifier(this);

  public CheckinListBus(Context context)
  {
    super(context);
  }

  public final void loadCheckins(int placeId, int currentUserId, int pageIndex, int pageSize, String key)
  {
    this.loading = true;
    // The URL ends in "&Key=" so that request can append the key as the final parameter value.
    request(ApiEndpoints.getBaseUrl() + ApiEndpoints.getPlaceCheckinKey() + "PlaceID=" + placeId + "&PageIndex=" + pageIndex + "&PageSize=" + pageSize + "&CurrentUserID=" + currentUserId + "&Key=", key);
  }

  public final void request(String requestUrl, String key)
  {
    // the key is a secret, so only the URL without it is logged
    Log.d("mapi", requestUrl);
    if (!checkInternet())
    {
      // When offline, no request is sent.
      Toast.makeText(this.context, "Can't connect Internet", Toast.LENGTH_LONG).show();
      return;
    }
    com.a.a.c.a_2.a().a(new com.a.a.c.s(requestUrl + key, "GET"), new CheckinResponseHandler(this, requestUrl));
  }

  public final void setListener(CheckinListener listener)
  {
    // A null listener is ignored, leaving any earlier listener in place.
    if (listener != null)
      this.checkinListener = listener;
  }
}
