/*
 * Runs a quick place search. loadFilteredPlaces builds the query URL, and request appends the key
 * and passes it on with a PlaceFilterResponseHandler. That handler decodes the result into place
 * and posts updater. PlaceFilterUpdater then passes place to placeFilterListener on the handler's
 * thread.
 */
package ixlanex.gmc.bus.fetch2;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.FPlaceBasicDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class PlaceFilterBus extends BaseService
{
  FPlaceBasicDTO place;
  public PlaceFilterListener placeFilterListener;
  /**
   * Set to true by loadFilteredPlaces before sending, even when the offline check then stops the
   * request.
   */
  public boolean requestStarted = false;
  final Handler handler = new Handler();
  final Runnable updater = new PlaceFilterUpdater(this);

  public PlaceFilterBus(Context context)
  {
    super(context);
  }

  public final void request(String requestUrl, String key)
  {
    // the key is a secret, so only the URL without it is logged
    Log.d("mapi", requestUrl);
    if (!checkInternet())
    {
      Toast.makeText(this.context, "Can't connect Internet", Toast.LENGTH_LONG).show();
      return;
    }
    // The handler gets requestUrl without the key, so a retry can rebuild the URL with a fresh
    // key.
    com.a.a.c.a_2.a().a(new com.a.a.c.s(requestUrl + key, "GET"), new PlaceFilterResponseHandler(this, requestUrl));
  }

  public final void setListener(PlaceFilterListener listener)
  {
    // Null is ignored, keeping any listener set earlier.
    if (listener != null)
      this.placeFilterListener = listener;
  }

  public final void loadFilteredPlaces(String sortOrder, String filterString, Boolean getDeleted, String productkindIds, String categoryIds, String subCategoryIds, String themeIds, String facilityIds, String purposeIds, String districtIds, String provinceIds, String areaIds, String searchString, String key)
  {
    this.requestStarted = true;
    // Paging and the numeric filters are fixed here: page 0 of size 10, with -1 for topCount,
    // prices, coordinates, radius and times. Only filterString and searchString go through
    // Uri.encode. sortOrder and the ID lists are joined exactly as given, and getDeleted prints as
    // true, false or null.
    request(ApiEndpoints.getBaseUrl() + ApiEndpoints.getPlaceSearchQuickKey() + "pageIndex=0&pageSize=10&sortOrder=" + sortOrder + "&filterString=" + Uri.encode(filterString) + "&filterOption=0&getDeleted=" + getDeleted + "&topCount=-1&minPrice=-1.0&maxPrice=-1.0&productkindIDs=" + productkindIds + "&categoryIDs=" + categoryIds + "&subCategoryIDs=" + subCategoryIds + "&themeIDs=" + themeIds + "&facilityIDs=" + facilityIds + "&purposeIDs=" + purposeIds + "&districtIDs=" + districtIds + "&provinceIDs=" + provinceIds + "&areaIDs=" + areaIds + "&nearbyLat=-1.0&nearbyLng=-1.0&nearbyRadius=-1.0&timeOpen=-1&timeClose=-1&searchString=" + Uri.encode(searchString) + "&Key=", key);
  }
}
