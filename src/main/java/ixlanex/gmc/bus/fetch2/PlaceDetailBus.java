/*
 * Builds a more-info query URL for one place, and request passes it on with the key appended,
 * together with a PlaceFullInfoCallback that holds the key-less URL. PlaceDetailUpdater reads the
 * package-visible detail field when posted and hands it to placeFullInfoListener.
 */
package ixlanex.gmc.bus.fetch2;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.FPlaceFullMoreInfoDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class PlaceDetailBus extends BaseService
{
  FPlaceFullMoreInfoDTO detail;
  public PlaceFullInfoListener placeFullInfoListener;
  final Handler handler = new Handler();
  /**
   * One updater serves every post from this bus; it reads detail when it runs, not when it is
   * posted.
   */
  final Runnable updater = new PlaceDetailUpdater(this);

  public PlaceDetailBus(Context context)
  {
    super(context);
  }

  public final void loadPlaceDetail(int placeId, String key)
  {
    this.loading = true;
    request(ApiEndpoints.getBaseUrl() + ApiEndpoints.getPlaceMoreInfoKey() + "PlaceID=" + placeId + "&Key=", key);
  }

  public final void request(String requestUrl, String key)
  {
    // the key is a secret, so only the URL without it is logged
    Log.d("mapi", requestUrl);
    if (!checkInternet())
    {
      // Offline means no request and no callback.
      Toast.makeText(this.context, "Can't connect Internet", Toast.LENGTH_LONG).show();
      return;
    }
    // The callback receives requestUrl without the key, so the key can be replaced on a later
    // request.
    com.a.a.c.a_2.a().a(new com.a.a.c.s(requestUrl + key, "GET"), new PlaceFullInfoCallback(this, requestUrl));
  }

  public final void setListener(PlaceFullInfoListener listener)
  {
    // A null listener is ignored, so an earlier listener stays registered.
    if (listener != null)
      this.placeFullInfoListener = listener;
  }
}
