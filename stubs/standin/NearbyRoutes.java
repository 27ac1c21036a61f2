/*
 * Part of the web service stand-in (standin.WebService): place searches around a point and by
 * filter, place lists, news with share counts, themes (lists, detail, follow), review and tip
 * lists, who commented on an object.
 */
package standin;

import static standin.WebService.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ixlanex.gmc.util.ApiEndpoints;

final class NearbyRoutes {

    static void add() {
        route(ApiEndpoints.getPlaceSearchNearbyKey(), NearbyRoutes::searchPlaces);
        route(ApiEndpoints.getPlaceSearchKey(), NearbyRoutes::searchPlaces);
        route(ApiEndpoints.getPlaceList(), NearbyRoutes::placeList);
        route(ApiEndpoints.getNewList(), NearbyRoutes::newsList);
        route(ApiEndpoints.getNewsDetail(), r -> news(find("News", r.i("NewsID")), 0));
        route(ApiEndpoints.increaseNewTotalShare(), NearbyRoutes::shareNews);
        route(ApiEndpoints.getThemeList(), NearbyRoutes::themeList);
        route(ApiEndpoints.getThemeDetail(), r -> theme(find("Themes", r.i("ThemeID")), r.i("CurrentUserID")));
        route(ApiEndpoints.getObjectByThemeIdPage(), NearbyRoutes::themePlaces);
        route(ApiEndpoints.getUserFollowObject(), NearbyRoutes::follow);
        route(ApiEndpoints.getUserUnfollowObject(), NearbyRoutes::unfollow);
        route(ApiEndpoints.getReviewList(), r -> reviewsOrTips(r, "Reviews"));
        route(ApiEndpoints.getTipList(), r -> reviewsOrTips(r, "Tips"));
        route(ApiEndpoints.getUserComment(), NearbyRoutes::commenters);
    }

    /** PageIndex, PageSize, ObjectID, ObjectTypeID, CurrentUserID: who commented on the object, latest first (FUserBasicDTO). */
    static Object commenters(Req r) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject u : commenters(r.i("ObjectTypeID"), r.i("ObjectID")))
            rows.add(PlaceRoutes.withFriend(u, r.i("CurrentUserID")));
        return page(rows, r.i("PageIndex"), r.i("PageSize"));
    }

    /** The users who commented on an object, each once, latest first. */
    static List<JsonObject> commenters(int type, int id) {
        Map<Integer, JsonObject> users = new LinkedHashMap<Integer, JsonObject>();
        for (JsonObject c : TalkRoutes.comments(type, id))
            if (user(c) != null)
                users.putIfAbsent(i(c, "UserID"), user(c));
        return new ArrayList<JsonObject>(users.values());
    }

    /** A feed item with an ExtraTitle (DTO_Extra_Title) of who commented on its object: the latest and how many others. */
    static JsonObject commented(JsonObject item, int type, JsonObject x) {
        List<JsonObject> users = commenters(type, i(x, "ID"));
        if (item == null || users.isEmpty())
            return item;
        JsonObject title = new JsonObject(), latest = new JsonObject();
        copy(users.get(0), latest, "ID", "Name");
        title.add("ListUserID", new JsonArray());
        title.getAsJsonArray("ListUserID").add(latest);
        title.addProperty("TotalAction", users.size() - 1);
        title.addProperty("ExtraActionTypeID", 13);
        title.addProperty("ActionText", "commented on this");
        item.addProperty("ExtraTitle", title.toString());
        return item;
    }

    /**
     * pageIndex, pageSize, searchString, categoryIDs, districtIDs, provinceIDs, minPrice, maxPrice,
     * sortOrder and, with nearbyRadius > 0, nearbyLat, nearbyLng, nearbyRadius (km): FPlaceBasicDTO
     * of the places that match, nearest first when searching around a point.
     */
    static Object searchPlaces(Req r) {
        String text = fold(r.s("searchString"));
        double lat = num(r, "nearbyLat"), lng = num(r, "nearbyLng"), radius = num(r, "nearbyRadius");
        double min = num(r, "minPrice"), max = num(r, "maxPrice");
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject x : all("Places")) {
            double d = radius > 0 ? km(lat, lng, x.get("Lat").getAsDouble(), x.get("Lng").getAsDouble()) : -1;
            if (radius > 0 && d > radius || !in(r.s("provinceIDs"), i(x, "ProvinceID"))
                    || !in(r.s("districtIDs"), i(x, "DistrictID")) || !in(r.s("categoryIDs"), i(x, "CategoryID"))
                    || min > 0 && i(x, "MaxPrice") < min || max > 0 && i(x, "MinPrice") > max
                    || text.length() > 0 && !fold(s(x, "Name") + " " + s(x, "Address") + " " + s(x, "FoodKind")).contains(text))
                continue;
            JsonObject p = placeBasic(x);
            p.addProperty("Distance", d);
            found.add(p);
        }
        if (radius > 0)
            Collections.sort(found, Comparator.comparingDouble(p -> p.get("Distance").getAsDouble()));
        else if (String.valueOf(r.s("sortOrder")).startsWith("CreateDate"))
            newestFirst(found);
        return page(found, r.i("pageIndex"), r.i("pageSize"));
    }

    /** PageIndex, PageSize, ProvinceID, OrderBy, isHot: the province's places, newest or most reviewed first. */
    static Object placeList(Req r) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject x : all("Places"))
            if (i(x, "ProvinceID") == r.i("ProvinceID"))
                found.add(placeBasic(x));
        if (r.b("isHot"))
            Collections.sort(found, (a, b) -> i(b, "ReviewTotal") - i(a, "ReviewTotal"));
        else
            newestFirst(found);
        return page(found, r.i("PageIndex"), r.i("PageSize"));
    }

    /** PageIndex, PageSize, CategoryNewID, UserID: FNewsDTO, newest first. */
    static Object newsList(Req r) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject x : all("News"))
            if (i(x, "CategoryNewID") == r.i("CategoryNewID"))
                found.add(news(x, r.i("UserID")));
        newestFirst(found);
        return page(found, r.i("PageIndex"), r.i("PageSize"));
    }

    /** A NewsDTO with its writer and counts. */
    static JsonObject news(JsonObject x, int viewer) {
        if (x == null)
            throw new IllegalArgumentException("No news");
        JsonObject n = x.deepCopy();
        int id = i(x, "ID");
        n.add("UserBasicInfo", userBasic(user(x)));
        n.addProperty("TotalComment", count("Comments", y -> i(y, "ObjectTypeID") == 12 && i(y, "ObjectID") == id));
        n.addProperty("TotalShare", i(x, "TotalShare"));
        n.add("UserLike", userLike(12, id, viewer));
        return n;
    }

    /** NewsID: one more share of the news. */
    static Object shareNews(Req r) {
        JsonObject x = find("News", r.i("NewsID"));
        if (x == null)
            return result(false, 0, "No news");
        x.addProperty("TotalShare", i(x, "TotalShare") + 1);
        return result(true, i(x, "ID"), "");
    }

    /** PageIndex, PageSize, ObjectTypeId, CurrentUserID, ProvinceID, FilterString: FTopicDTO. */
    static Object themeList(Req r) {
        String text = fold(r.s("FilterString"));
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject x : all("Themes"))
            if (i(x, "ObjectTypeID") == r.i("ObjectTypeId") && i(x, "ProvinceID") == r.i("ProvinceID")
                    && fold(s(x, "Name")).contains(text))
                found.add(theme(x, r.i("CurrentUserID")));
        newestFirst(found);
        JsonObject p = page(found, r.i("PageIndex"), r.i("PageSize"));
        JsonObject out = new JsonObject();
        out.add("CountAll", p.get("countAllResult"));
        out.add("Items", p.get("lstItem"));
        return out;
    }

    /** A TopicDTO: counts, whether the user follows it, its web page as the link to share. */
    static JsonObject theme(JsonObject x, int viewer) {
        if (x == null)
            throw new IllegalArgumentException("No theme");
        JsonObject t = x.deepCopy();
        int id = i(x, "ID");
        t.remove("ObjectIDs");
        t.addProperty("TotalPlace", x.getAsJsonArray("ObjectIDs").size());
        t.addProperty("TotalFollow", count("Follows", y -> i(y, "ObjectTypeID") == 10 && i(y, "ObjectID") == id));
        t.addProperty("isFollowed", following(viewer, id, 10) != null);
        t.addProperty("LinkShare", s(x, "LinkWeb"));
        return t;
    }

    /** ThemeID, PageIndex, PageSize: FPlaceBasicDTO of the theme's places. */
    static Object themePlaces(Req r) {
        JsonObject t = find("Themes", r.i("ThemeID"));
        if (t == null)
            throw new IllegalArgumentException("No theme");
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonElement e : t.getAsJsonArray("ObjectIDs"))
            found.add(placeBasic(find("Places", e.getAsInt())));
        return page(found, r.i("PageIndex"), r.i("PageSize"));
    }

    /** userId, ObjectID, ObjectTypeID: the user follows the object (DoResultDTO). */
    static Object follow(Req r) {
        int user = r.i("userId"), id = r.i("ObjectID"), type = r.i("ObjectTypeID");
        if (find("Users", user) == null)
            return result(false, 0, "Sign in first");
        if (following(user, id, type) != null)
            return result(false, 0, "Already followed");
        JsonObject f = new JsonObject();
        f.addProperty("UserID", user);
        f.addProperty("ObjectID", id);
        f.addProperty("ObjectTypeID", type);
        f.addProperty("CreateDate", now());
        return result(true, i(WebService.add("Follows", f), "ID"), "Followed");
    }

    /** userId, objectID, objectTypeID: the user no longer follows the object (DoResultThemeDTO). */
    static Object unfollow(Req r) {
        JsonObject f = following(r.i("userId"), r.i("objectID"), r.i("objectTypeID"));
        JsonObject out = result(f != null, f == null ? 0 : i(f, "ID"), f == null ? "Not followed" : "Unfollowed");
        out.addProperty("StatusChange", f != null);
        if (f != null)
            db().getAsJsonArray("Follows").remove(f);
        return out;
    }

    static JsonObject following(int user, int id, int type) {
        return first("Follows", y -> i(y, "UserID") == user && i(y, "ObjectID") == id && i(y, "ObjectTypeID") == type);
    }

    /**
     * PageIndex, PageSize, CurrentUserID, ProvinceID, OrderBy, isHot: reviews (FReviewDetailDTO)
     * or tips (FTipDTO) of places in the province, newest or most liked first.
     */
    static Object reviewsOrTips(Req r, String coll) {
        int viewer = r.i("CurrentUserID");
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject x : all(coll)) {
            JsonObject place = place(x), row;
            if (place == null || i(place, "ProvinceID") != r.i("ProvinceID"))
                continue;
            if (coll.equals("Tips")) {
                row = PlaceRoutes.tip(x, viewer);
                row.add("LikeTotal", row.get("TotalLike"));
            } else {
                JsonObject info = PlaceRoutes.review(x, viewer);
                info.addProperty("LinkWeb", "https://service.example/review/" + i(x, "ID"));
                row = new JsonObject();
                row.add("ReviewInfo", info);
                row.add("UserInfo", info.get("UserBasicInfo"));
                row.add("PlaceBasicInfo", info.get("PlaceBasicInfo"));
                row.add("Ratting", info.get("Ratting"));
                row.add("ListPhoto", info.get("ListPhoto"));
                row.add("CreateDate", x.get("CreateDate"));
                row.add("LikeTotal", info.get("LikeTotal"));
            }
            found.add(row);
        }
        newestFirst(found);
        if (r.b("isHot"))
            Collections.sort(found, (a, b) -> i(b, "LikeTotal") - i(a, "LikeTotal"));
        return page(found, r.i("PageIndex"), r.i("PageSize"));
    }

    /** A PlaceBasicDTO. */
    static JsonObject placeBasic(JsonObject x) {
        JsonObject p = new JsonObject();
        int id = i(x, "ID");
        copy(x, p, "ID", "Name", "Lat", "Lng", "FoodKind", "PlacePhoto", "CreateDate");
        p.addProperty("ObjectTypeID", 1);
        JsonObject d = find("Districts", i(x, "DistrictID")), pr = find("Provinces", i(x, "ProvinceID"));
        p.addProperty("FullAddress", s(x, "Address") + (d == null ? "" : ", " + s(d, "Name")) + (pr == null ? "" : ", " + s(pr, "Name")));
        p.addProperty("AvgRating", rating(id));
        p.addProperty("ReviewTotal", count("Reviews", y -> i(y, "ObjectTypeID") == 1 && i(y, "ObjectID") == id));
        p.addProperty("TipTotal", count("Tips", y -> i(y, "ObjectTypeID") == 1 && i(y, "ObjectID") == id));
        return p;
    }

    /** A UserBasicDTO. */
    static JsonObject userBasic(JsonObject u) {
        if (u == null)
            return null;
        JsonObject b = new JsonObject();
        int id = i(u, "ID");
        copy(u, b, "ID", "UserName", "Name", "Gender", "Points", "_Level");
        b.addProperty("UserAvatar", s(u, "AvatarPhoto"));
        b.addProperty("UserCover", s(u, "CoverPhoto"));
        b.addProperty("FriendTotal", friends(id));
        b.addProperty("ReviewTotal", count("Reviews", y -> i(y, "UserID") == id));
        b.addProperty("TipTotal", count("Tips", y -> i(y, "UserID") == id));
        b.addProperty("CommentTotal", count("Comments", y -> i(y, "UserID") == id));
        b.addProperty("ComplimentTotal", UserRoutes.compliments(id));
        return b;
    }

    /** {countAllResult, lstItem} with one page of rows. */
    static JsonObject page(List<JsonObject> rows, int index, int size) {
        return page(rows, index, size, "countAllResult", "lstItem");
    }

    /** A page of rows with the total under the given names. */
    static JsonObject page(List<JsonObject> rows, int page, int size, String count, String items) {
        if (page < 0 || size <= 0)
            throw new IllegalArgumentException("Bad parameter PageSize");
        JsonArray a = new JsonArray();
        for (int k = page * size; k < Math.min(rows.size(), (page + 1) * size); k++)
            a.add(rows.get(k));
        JsonObject out = new JsonObject();
        out.addProperty(count, rows.size());
        out.add(items, a);
        return out;
    }

    /** The page that PageIndex and PageSize ask for, as List with the Total of rows. */
    static JsonObject listPage(List<JsonObject> rows, Req r) {
        return page(rows, r.i("PageIndex"), r.i("PageSize"), "Total", "List");
    }

    static void newestFirst(List<JsonObject> rows) {
        Collections.sort(rows, (a, b) -> Long.compare(ms(s(b, "CreateDate")), ms(s(a, "CreateDate"))));
    }

    /** Whether a comma list of ids (empty, "null", "-1" or "0" for any) holds id. */
    static boolean in(String ids, int id) {
        if (ids == null || ids.trim().isEmpty() || ids.equals("null") || ids.equals("-1") || ids.equals("0"))
            return true;
        return Arrays.asList(ids.replace(" ", "").split(",")).contains(String.valueOf(id));
    }

    static double num(Req r, String name) {
        try {
            return Double.parseDouble(r.s(name));
        } catch (Exception e) {
            return -1;
        }
    }

    /** Lower case without Vietnamese marks, for searching. */
    static String fold(String text) {
        if (text == null || text.equals("null"))
            return "";
        return Normalizer.normalize(text.toLowerCase().replace('đ', 'd'), Normalizer.Form.NFD).replaceAll("\\p{M}", "").trim();
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }
}
