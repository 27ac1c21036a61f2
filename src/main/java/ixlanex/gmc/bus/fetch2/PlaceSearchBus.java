/*
 * Runs a full place search in which every query parameter comes from a FilterDTO plus the page
 * arguments. loadPlaces copies the filter's values into locals, encodes the two free-text strings,
 * sets requestStarted and builds the URL. request then appends the key and passes it on with a
 * PlaceSearchResponseHandler that keeps the key-less URL. That handler stores the decoded result
 * in place and posts updater. PlaceSearchUpdater then passes place to placeSearchListener on the
 * handler's thread.
 */
package ixlanex.gmc.bus.fetch2;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.FPlaceBasicDTO;
import ixlanex.gmc.dto.filter.FilterDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class PlaceSearchBus extends BaseService
{
  FPlaceBasicDTO place;
  public PlaceSearchListener placeSearchListener;
  /**
   * Set by loadPlaces before sending, even when the offline check stops the request.
   */
  public boolean requestStarted = false;
  final Handler handler = new Handler();
  final Runnable updater = new PlaceSearchUpdater(this);

  public PlaceSearchBus(Context context)
  {
    super(context);
  }

  /**
   * filter must not be null, because all its getters are read before anything is sent.
   */
  public final void loadPlaces(int pageIndex, int pageSize, FilterDTO filter, String key)
  {
    String sortOrder = filter.getSortOrder();
    // filterString and searchString are the only values passed through Uri.encode; for example, a
    // space becomes %20.
    String filterString = Uri.encode(filter.getFilterString());
    int filterOption = filter.getFilterOption();
    Boolean getDeleted = filter.getGetDeleted();
    int topCount = filter.getTopCount();
    double minPrice = filter.getMinPrice();
    double maxPrice = filter.getMaxPrice();
    String productkindIds = filter.getProductkindIDs();
    String categoryIds = filter.getCategoryIDs();
    String subCategoryIds = filter.getSubCategoryIDs();
    String themeIds = filter.getThemeIDs();
    String facilityIds = filter.getFacilityIDs();
    String purposeIds = filter.getPurposeIDs();
    // The single-ID getters fill the districtIDs and provinceIDs parameters.
    String districtId = filter.getDistricID();
    String provinceId = filter.getProvinceID();
    String areaIds = filter.getAreaIDs();
    double nearbyLat = filter.getNearbyLat();
    double nearbyLng = filter.getNearbyLng();
    double nearbyRadius = filter.getNearbyRadius();
    long timeOpen = filter.getTimeOpen();
    long timeClose = filter.getTimeClose();
    String searchString = Uri.encode(filter.getSearchString());
    this.requestStarted = true;
    // Doubles print in Java's decimal form, so a -1 held as a double appears as -1.0, and a null
    // getDeleted appears as the text null.
    request(ApiEndpoints.getBaseUrl() + ApiEndpoints.getPlaceSearchKey() + "pageIndex=" + pageIndex + "&pageSize=" + pageSize + "&sortOrder=" + sortOrder + "&filterString=" + filterString + "&filterOption=" + filterOption + "&getDeleted=" + getDeleted + "&topCount=" + topCount + "&minPrice=" + minPrice + "&maxPrice=" + maxPrice + "&productkindIDs=" + productkindIds + "&categoryIDs=" + categoryIds + "&subCategoryIDs=" + subCategoryIds + "&themeIDs=" + themeIds + "&facilityIDs=" + facilityIds + "&purposeIDs=" + purposeIds + "&districtIDs=" + districtId + "&provinceIDs=" + provinceId + "&areaIDs=" + areaIds + "&nearbyLat=" + nearbyLat + "&nearbyLng=" + nearbyLng + "&nearbyRadius=" + nearbyRadius + "&timeOpen=" + timeOpen + "&timeClose=" + timeClose + "&searchString=" + searchString + "&Key=", key);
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
    // The handler keeps requestUrl without the key for use in a retry.
    com.a.a.c.a_2.a().a(new com.a.a.c.s(requestUrl + key, "GET"), new PlaceSearchResponseHandler(this, requestUrl));
  }

  public final void setListener(PlaceSearchListener listener)
  {
    if (listener != null)
      this.placeSearchListener = listener;
  }
}
