/*
 * Turns a FilterDTO into a place-search URL, sends it with the caller's key, and hands the reply
 * to a PlaceBasicResponseHandler built with the key-free query. loadFilteredPlaces always requests
 * page 0, so any other page index has to go through queryFilteredPlaces directly. deliverer reads
 * placeBasic and calls filteredPlaceListener, and it is meant to be posted on handler as in the
 * other queries here.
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

public final class PlaceFilterQuery extends BaseService {

    public PlaceBasicListener filteredPlaceListener;
    /**
     * Read by deliverer at run time; nothing in this class assigns it.
     */
    FPlaceBasicDTO placeBasic;
    final Runnable deliverer;
    final Handler handler;

    public PlaceFilterQuery(final Context context) {
        super(context);
        // new Handler() binds to the current thread's Looper, so construct this object on a thread
        // that has one.
        handler = new Handler();
        deliverer = new PlaceFilterDeliverer(this);
    }

    public final void loadFilteredPlaces(int pageSize, FilterDTO filterDTO, String key) {
        loading = true;
        // Only the filter string and the search string pass through Uri.encode. The ID lists and
        // numbers go in unchanged, and the page index is fixed at 0.
        queryFilteredPlaces(
                0,
                pageSize,
                Uri.encode(filterDTO.getFilterString()),
                filterDTO.getFilterOption(),
                filterDTO.getGetDeleted(),
                filterDTO.getTopCount(),
                filterDTO.getMinPrice(),
                filterDTO.getMaxPrice(),
                filterDTO.getProductkindIDs(),
                filterDTO.getCategoryIDs(),
                filterDTO.getSubCategoryIDs(),
                filterDTO.getThemeIDs(),
                filterDTO.getFacilityIDs(),
                filterDTO.getPurposeIDs(),
                filterDTO.getDistricID(),
                filterDTO.getProvinceID(),
                filterDTO.getAreaIDs(),
                filterDTO.getNearbyLat(),
                filterDTO.getNearbyLng(),
                filterDTO.getNearbyRadius(),
                filterDTO.getTimeOpen(),
                filterDTO.getTimeClose(),
                Uri.encode(filterDTO.getSearchString()),
                key
        );
    }

    public final void queryFilteredPlaces(int pageIndex, int pageSize, String filterString, int filterOption, Boolean getDeleted, int topCount, double minPrice, double maxPrice, String productKindIds, String categoryIds, String subCategoryIds, String themeIds, String facilityIds, String purposeIds, String districtIds, String provinceIds, String areaIds, double nearbyLat, double nearbyLng, double nearbyRadius, long timeOpen, long timeClose, String searchString, String key) {
        // Each value uses Java's string conversion. A getDeleted of true gives getDeleted=true and
        // null gives getDeleted=null. A price of 0 gives minPrice=0.0, and a null ID list becomes
        // the text null. Key= stays last so request can append the key right after it.
        String path = (
                "pageIndex=" + pageIndex +
                        "&pageSize=" + pageSize +
                        "&filterString=" + filterString +
                        "&filterOption=" + filterOption +
                        "&getDeleted=" + getDeleted +
                        "&topCount=" + topCount +
                        "&minPrice=" + minPrice +
                        "&maxPrice=" + maxPrice +
                        "&productkindIDs=" + productKindIds +
                        "&categoryIDs=" + categoryIds +
                        "&subCategoryIDs=" + subCategoryIds +
                        "&themeIDs=" + themeIds +
                        "&facilityIDs=" + facilityIds +
                        "&purposeIDs=" + purposeIds +
                        "&districtIDs=" + districtIds +
                        "&provinceIDs=" + provinceIds +
                        "&areaIDs=" + areaIds +
                        "&nearbyLat=" + nearbyLat +
                        "&nearbyLng=" + nearbyLng +
                        "&nearbyRadius=" + nearbyRadius +
                        "&timeOpen=" + timeOpen +
                        "&timeClose=" + timeClose +
                        "&searchString=" + searchString +
                        "&Key=");

        // The endpoint from ApiEndpoints sits between the base URL and the parameters.
        request(ApiEndpoints.getBaseUrl() + ApiEndpoints.getPlaceSearchNearbyKey() + path, key);
    }

    public final void request(final String query, final String secureKey) {
        Log.d("mapi", query);
        if (!checkInternet()) {
            Toast.makeText(context, "Can't connect Internet", Toast.LENGTH_LONG).show();
        } else {
            final com.a.a.c.s httpRequest = new com.a.a.c.s(query + secureKey, "GET");
            // The handler keeps the key-free query, not the keyed URL.
            com.a.a.c.a_2.a().a(httpRequest, new PlaceBasicResponseHandler(this, query));
        }

    }

    public final void setListener(final PlaceBasicListener filteredPlaceListener) {
        // Null is ignored; the current listener stays.
        if (filteredPlaceListener != null) {
            this.filteredPlaceListener = filteredPlaceListener;
        }
    }
}
