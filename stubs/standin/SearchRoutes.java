/*
 * Part of the web service stand-in (standin.WebService): the search header's quick place search
 * and the filter screens' criteria on the place search and the nearby search, over NearbyRoutes'
 * place search; the filter screens' lists (facilities, purposes, product kinds, subcategories).
 */
package standin;

import static standin.WebService.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import ixlanex.gmc.util.ApiEndpoints;

final class SearchRoutes {

    /** Registered after NearbyRoutes, whose place search routes this one takes over. */
    static void add() {
        route(ApiEndpoints.getPlaceSearchKey(), SearchRoutes::search);
        route(ApiEndpoints.getPlaceSearchQuickKey(), SearchRoutes::search);
        route(ApiEndpoints.getPlaceSearchNearbyKey(), SearchRoutes::search);
        route(ApiEndpoints.getListCategoryFacility(), r -> all("Facilities"));
        route(ApiEndpoints.getListPurpose(), r -> all("Purposes"));
        route(ApiEndpoints.getListProductKind(), r -> all("ProductKinds"));
        route(ApiEndpoints.getListSubCategory(), r -> all("SubCategories"));
    }

    /**
     * The places of NearbyRoutes.searchPlaces that also have one of subCategoryIDs, purposeIDs,
     * productkindIDs and facilityIDs (empty or -1 for any), are open for part of timeOpen to
     * timeClose (hours; -1 for any) and, with filterOption 2, rate at least filterString; ordered
     * by sortOrder ("CreateDate", "Rating" or "Name", then "asc" or "desc") unless nearest first
     * around a point, paged.
     */
    static Object search(Req r) {
        Map<String, String> q = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
        q.putAll(r.q);
        q.put("pageIndex", "0");
        q.put("pageSize", "100000");
        JsonArray rows = ((JsonObject) NearbyRoutes.searchPlaces(new Req(q, r.body, r.raw))).getAsJsonArray("lstItem");
        long from = (long) NearbyRoutes.num(r, "timeOpen"), to = (long) NearbyRoutes.num(r, "timeClose");
        double least = r.i("filterOption") == 2 ? Double.parseDouble(r.s("filterString")) : 0;
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonElement e : rows) {
            JsonObject p = e.getAsJsonObject(), x = find("Places", i(p, "ID"));
            String[] hours = s(x, "TimeOpen").split("-");
            if (any(r.s("subCategoryIDs"), x, "SubCategoryIDs") && any(r.s("purposeIDs"), x, "PurposeIDs")
                    && any(r.s("productkindIDs"), x, "ProductKindIDs") && any(r.s("facilityIDs"), x, "FacilityIDs")
                    && (from < 0 || to < 0 || hours.length == 2 && hour(hours[0]) < to && hour(hours[1]) > from)
                    && p.get("AvgRating").getAsDouble() >= least)
                found.add(p);
        }
        String[] order = String.valueOf(r.s("sortOrder")).split(" ");
        String key = order[0];
        Comparator<JsonObject> by = key.equals("CreateDate") ? Comparator.comparingLong(p -> ms(s(p, "CreateDate")))
                : key.equals("Name") ? Comparator.comparing(p -> NearbyRoutes.fold(s(p, "Name")))
                : Comparator.comparingDouble(p -> p.get("AvgRating").getAsDouble());
        if (NearbyRoutes.num(r, "nearbyRadius") <= 0 && Arrays.asList("CreateDate", "Rating", "Name").contains(key))
            Collections.sort(found, order.length > 1 && order[1].equals("desc") ? by.reversed() : by);
        return NearbyRoutes.page(found, r.i("pageIndex"), r.i("pageSize"));
    }

    /** Whether a comma list of ids (empty or -1 for any) names one of the place's ids under field. */
    private static boolean any(String ids, JsonObject place, String field) {
        if (NearbyRoutes.in(ids, -1))
            return true;
        JsonArray own = place.getAsJsonArray(field);
        if (own != null)
            for (JsonElement id : own)
                if (NearbyRoutes.in(ids, id.getAsInt()))
                    return true;
        return false;
    }

    /** "06:30" as 6.5. */
    private static double hour(String time) {
        String[] hm = time.trim().split(":");
        return Integer.parseInt(hm[0]) + Integer.parseInt(hm[1]) / 60.0;
    }
}
