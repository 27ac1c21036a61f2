/*
 * Part of the web service stand-in (standin.WebService): place detail (info, photos, menu, more
 * info, facilities, related places, check-ins, followers, people who wrote, wifi), check-ins and
 * reports; reviews and tips of a place with their details, writing, editing and deleting them,
 * photo descriptions, deletes and the one photo the slider opens, comment edits and deletes, who
 * liked an object, a review's share link.
 */
package standin;

import static standin.WebService.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ixlanex.gmc.util.ApiEndpoints;

final class PlaceRoutes {

    static void add() {
        route(ApiEndpoints.getPlaceBasicInfoKey(), PlaceRoutes::placeInfo);
        route(ApiEndpoints.getListReportType(), r -> all("ReportTypes"));
        route(ApiEndpoints.getPlacePhotoKey(), PlaceRoutes::photos);
        route(ApiEndpoints.getPlacePhotoOfUserPlaceKey(), PlaceRoutes::userPhotos);
        route(ApiEndpoints.getPhoto(), PlaceRoutes::onePhoto);
        route(ApiEndpoints.getPlaceRecommendKey(), PlaceRoutes::related);
        route(ApiEndpoints.getPlaceCheckinKey(), PlaceRoutes::checkins);
        route(ApiEndpoints.getFriendWriteWithObjectKey(), PlaceRoutes::writers);
        route(ApiEndpoints.getPlaceUserFollowKey(), PlaceRoutes::followers);
        route(ApiEndpoints.getPlaceReviewKey(), PlaceRoutes::placeReviews);
        route(ApiEndpoints.getPlaceTipKey(), PlaceRoutes::placeTips);
        route(ApiEndpoints.getPlaceProductKey(), PlaceRoutes::menu);
        route(ApiEndpoints.getPlaceMoreInfoKey(), PlaceRoutes::moreInfo);
        route(ApiEndpoints.getFacilityPlaceList(), PlaceRoutes::facilities);
        route(ApiEndpoints.getUserListWifi(), PlaceRoutes::wifi);
        route(ApiEndpoints.getInsertShareInfo(), PlaceRoutes::addWifi);
        route(ApiEndpoints.getInsertCheckinPlace(), PlaceRoutes::checkin);
        route(ApiEndpoints.getInsertReport(), PlaceRoutes::report);
        route(ApiEndpoints.getPlaceReviewByRating(), PlaceRoutes::reviewsByRating);
        route(ApiEndpoints.getReviewKey(), PlaceRoutes::reviewDetail);
        route(ApiEndpoints.getInsertReview(), PlaceRoutes::addReview);
        route(ApiEndpoints.getUpdateReview(), PlaceRoutes::editReview);
        route(ApiEndpoints.deleteUserReviewKey(), PlaceRoutes::deleteReview);
        route(ApiEndpoints.getUpdatePhotoDescription(), PlaceRoutes::describePhoto);
        route(ApiEndpoints.deletePhotoPlaceUser(), PlaceRoutes::deletePhoto);
        route(ApiEndpoints.getUpdateComment(), PlaceRoutes::editComment);
        route(ApiEndpoints.getTipDetail(), r -> tip(found("Tips", r.i("TipID")), r.i("CurrentUserID")));
        route(ApiEndpoints.getInsertTip(), PlaceRoutes::addTip);
        route(ApiEndpoints.getUpdateTip(), PlaceRoutes::editTip);
        route(ApiEndpoints.deleteUserTip(), r -> remove("Tips", found("Tips", r.i("placetipID"))));
        route(ApiEndpoints.deleteUserComment(), r -> remove("Comments", found("Comments", r.i("commentID"))));
        route(ApiEndpoints.getListUserActionByObjectKey(), PlaceRoutes::likers);
        route(ApiEndpoints.getLinkShare(), PlaceRoutes::linkShare);
    }

    /** PlaceID, CurrentUserID, CurrentLat, CurrentLng: the PlaceDTO with totals and the viewer's flags. */
    static Object placeInfo(Req r) {
        JsonObject x = find("Places", r.i("PlaceID"));
        if (x == null)
            throw new IllegalArgumentException("No place " + r.s("PlaceID"));
        int id = i(x, "ID"), viewer = r.i("CurrentUserID");
        JsonObject p = x.deepCopy();
        p.add("FullAddress", NearbyRoutes.placeBasic(x).get("FullAddress"));
        p.addProperty("LinkWeb", "https://service.example/place/" + id);
        p.addProperty("AvgRating", rating(id));
        p.addProperty("ReviewTotal", reviewsOf(id).size());
        p.addProperty("TipTotal", count("Tips", y -> i(y, "ObjectTypeID") == 1 && i(y, "ObjectID") == id));
        p.addProperty("CheckinTotal", count("Checkins", y -> i(y, "PlaceID") == id));
        p.addProperty("BookmarkTotal", count("Bookmarks", y -> i(y, "ObjectTypeID") == 1 && i(y, "ObjectID") == id));
        p.addProperty("ReportTotal", count("Reports", y -> i(y, "PlaceID") == id));
        for (int star = 1; star <= 5; star++) {
            int s = star;
            p.addProperty("Star" + star + "Total", count("Reviews", y -> i(y, "ObjectTypeID") == 1 && i(y, "ObjectID") == id
                    && Math.round(y.get("AvgRating").getAsFloat()) == s));
        }
        p.addProperty("isFollowed", NearbyRoutes.following(viewer, id, 1) != null);
        p.addProperty("isBookmark", first("Bookmarks", y -> i(y, "UserID") == viewer && i(y, "ObjectTypeID") == 1 && i(y, "ObjectID") == id) != null);
        p.addProperty("isCheckin", first("Checkins", y -> i(y, "UserID") == viewer && i(y, "PlaceID") == id) != null);
        String[] span = s(x, "TimeOpen").split("-");
        JsonArray hours = new JsonArray();
        if (span.length == 2) {
            JsonObject h = new JsonObject();
            h.addProperty("PlaceID", id);
            h.add("TimeOpen", time(span[0]));
            h.add("TimeClose", time(span[1]));
            hours.add(h);
        }
        p.add("ListOpenHour", hours);
        return p;
    }

    /** A TimeDTO of an "HH:MM" text. */
    static JsonObject time(String hhmm) {
        String[] t = hhmm.trim().split(":");
        JsonObject o = new JsonObject();
        o.addProperty("Hours", Integer.parseInt(t[0]));
        o.addProperty("Minutes", Integer.parseInt(t[1]));
        return o;
    }

    /** ObjectID, ObjectTypeID, CurrentUserID, PageIndex, PageSize: {List: PhotoDTOs, Total}. */
    static Object photos(Req r) {
        int id = r.i("ObjectID"), type = r.i("ObjectTypeID"), viewer = r.i("CurrentUserID");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject x : all("Photos"))
            if (i(x, "ObjectID") == id && i(x, "ObjectTypeID") == type)
                rows.add(photo(x, viewer));
        return NearbyRoutes.listPage(rows, r);
    }

    /** PlaceID, AlbumID, CurrentUserID, PageIndex, PageSize: photos users posted of the place (FPhotoUserDTO). */
    static Object userPhotos(Req r) {
        int id = r.i("PlaceID"), viewer = r.i("CurrentUserID");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject x : all("Photos"))
            if (i(x, "ObjectID") == id && i(x, "ObjectTypeID") == 1) {
                JsonObject p = photo(x, viewer);
                p.addProperty("PlaceID", id);
                p.addProperty("PlaceName", s(find("Places", id), "Name"));
                p.add("LinkImage", p.get("ImageLink"));
                p.add("LinkThumbImage", p.get("ImageLink"));
                rows.add(p);
            }
        return NearbyRoutes.page(rows, r.i("PageIndex"), r.i("PageSize"));
    }

    /** PhotoID, ObjectTypeID (5), CurrentUserID: the photo as a PhotoUserDTOExtend, with its place if it has one. */
    static Object onePhoto(Req r) {
        JsonObject x = found("Photos", r.i("PhotoID")), place = place(x);
        JsonObject p = photo(x, r.i("CurrentUserID"));
        p.add("LinkImage", p.get("ImageLink"));
        p.add("LinkThumbImage", p.get("ImageLink"));
        if (place != null) {
            p.addProperty("PlaceID", i(place, "ID"));
            p.addProperty("PlaceName", s(place, "Name"));
            p.add("PlaceBasicInfo", NearbyRoutes.placeBasic(place));
        }
        return p;
    }

    static JsonObject photo(JsonObject x, int viewer) {
        JsonObject p = x.deepCopy();
        int id = i(x, "ID");
        p.add("MyImageLink", p.get("ImageLink"));
        p.add("MyImageLinkThumb", p.get("ImageLink"));
        p.addProperty("TotalLike", count("Likes", y -> i(y, "ObjectTypeID") == 5 && i(y, "ObjectID") == id && b(y, "Funny")));
        p.add("UserLike", userLike(5, id, viewer));
        p.add("UserBasicInfo", NearbyRoutes.userBasic(user(x)));
        return p;
    }

    /** PlaceID, Radius (km), PageIndex, PageSize: the other places within the radius, nearest first. */
    static Object related(Req r) {
        JsonObject x = find("Places", r.i("PlaceID"));
        double radius = NearbyRoutes.num(r, "Radius");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject y : all("Places")) {
            double km = NearbyRoutes.km(y.get("Lat").getAsDouble(), y.get("Lng").getAsDouble(), x.get("Lat").getAsDouble(), x.get("Lng").getAsDouble());
            if (y != x && km <= radius) {
                JsonObject b = NearbyRoutes.placeBasic(y);
                b.addProperty("Distance", km);
                rows.add(b);
            }
        }
        Collections.sort(rows, (a, b) -> Double.compare(a.get("Distance").getAsDouble(), b.get("Distance").getAsDouble()));
        return NearbyRoutes.page(rows, r.i("PageIndex"), r.i("PageSize"));
    }

    /** PlaceID, PageIndex, PageSize, CurrentUserID: check-ins of the place, newest first ({List, Total}). */
    static Object checkins(Req r) {
        int id = r.i("PlaceID");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject x : all("Checkins"))
            if (i(x, "PlaceID") == id) {
                JsonObject c = x.deepCopy();
                c.addProperty("PlaceName", s(find("Places", id), "Name"));
                c.addProperty("UserName", s(user(x), "Name"));
                c.add("UserBasicInfo", NearbyRoutes.userBasic(user(x)));
                rows.add(c);
            }
        NearbyRoutes.newestFirst(rows);
        return NearbyRoutes.listPage(rows, r);
    }

    /**
     * PageIndex, PageSize, UserID, CurrentUserID, PlaceID, ObjectTypeID (3 review, 6 tip, 7
     * check-in), IsGetOnlyFriends: the people who did that at the place, but UserID, only the
     * viewer's friends if asked (FUserBasicDTO).
     */
    static Object writers(Req r) {
        int place = r.i("PlaceID"), type = r.i("ObjectTypeID"), but = r.i("UserID"), viewer = r.i("CurrentUserID");
        Map<Integer, JsonObject> users = new LinkedHashMap<Integer, JsonObject>();
        List<JsonObject> acts = type == 7 ? all("Checkins") : all(type == 3 ? "Reviews" : "Tips");
        NearbyRoutes.newestFirst(acts);
        for (JsonObject x : acts) {
            int u = i(x, "UserID");
            if ((type == 7 ? i(x, "PlaceID") == place : i(x, "ObjectTypeID") == 1 && i(x, "ObjectID") == place)
                    && u != but && (!r.b("IsGetOnlyFriends") || UserRoutes.isFriend(u, viewer)) && user(x) != null)
                users.put(u, withFriend(user(x), viewer));
        }
        return NearbyRoutes.page(new ArrayList<JsonObject>(users.values()), r.i("PageIndex"), r.i("PageSize"));
    }

    /** ObjectID, ObjectTypeID, PageIndex, PageSize, CurrentUserID: the object's followers (FUserBasicDTO). */
    static Object followers(Req r) {
        int id = r.i("ObjectID"), type = r.i("ObjectTypeID"), viewer = r.i("CurrentUserID");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject f : all("Follows"))
            if (i(f, "ObjectID") == id && i(f, "ObjectTypeID") == type && user(f) != null)
                rows.add(withFriend(user(f), viewer));
        return NearbyRoutes.page(rows, r.i("PageIndex"), r.i("PageSize"));
    }

    static JsonObject withFriend(JsonObject u, int viewer) {
        JsonObject b = NearbyRoutes.userBasic(u);
        b.add("userfriend", UserRoutes.link(viewer, i(u, "ID")));
        return b;
    }

    /** PlaceID: the menu, its product groups with their products (FProductGroupDTO). */
    static Object menu(Req r) {
        JsonArray items = new JsonArray();
        for (JsonObject g : all("ProductGroups"))
            if (i(g, "PlaceID") == r.i("PlaceID"))
                items.add(g);
        JsonObject out = new JsonObject();
        out.addProperty("CountAll", items.size());
        out.add("Items", items);
        return out;
    }

    /** PlaceID: more info and the pros of the place (FPlaceFullMoreInfoDTO). */
    static Object moreInfo(Req r) {
        JsonObject out = new JsonObject();
        for (String coll : new String[] {"MoreInfo", "ProsInfo"}) {
            JsonArray list = new JsonArray();
            for (JsonObject x : all("Place" + coll))
                if (i(x, "PlaceID") == r.i("PlaceID"))
                    list.add(x);
            out.add("List" + coll, list);
            out.addProperty("Total" + coll, list.size());
        }
        return out;
    }

    /** PlaceID: the facilities of the place (a list of DDAUFacilityDTO). */
    static Object facilities(Req r) {
        JsonArray list = new JsonArray(), ids = found("Places", r.i("PlaceID")).getAsJsonArray("FacilityIDs");
        for (int k = 0; ids != null && k < ids.size(); k++)
            list.add(found("Facilities", ids.get(k).getAsInt()));
        return list;
    }

    /**
     * ObjectID, ObjectTypeID, CurrentUserID, PageIndex, PageSize: the wifi shared for the object,
     * one group a network name, newest first (FUserShareInfoCustomDTO).
     */
    static Object wifi(Req r) {
        int id = r.i("ObjectID"), type = r.i("ObjectTypeID"), viewer = r.i("CurrentUserID");
        List<JsonObject> rows = all("ShareInfos");
        NearbyRoutes.newestFirst(rows);
        Map<String, JsonObject> groups = new LinkedHashMap<String, JsonObject>();
        for (JsonObject x : rows)
            if (i(x, "ObjectID") == id && i(x, "ObjectTypeID") == type) {
                JsonObject g = groups.get(s(x, "Name"));
                if (g == null) {
                    groups.put(s(x, "Name"), g = new JsonObject());
                    copy(x, g, "ID", "Name", "CreateDate");
                    g.add("listWifi", new JsonArray());
                }
                JsonObject w = x.deepCopy();
                w.add("UserBasicInfo", NearbyRoutes.userBasic(user(x)));
                w.add("UserLike", userLike(14, i(x, "ID"), viewer));
                g.getAsJsonArray("listWifi").add(w);
                g.addProperty("CountValue", g.getAsJsonArray("listWifi").size());
            }
        JsonObject out = new JsonObject();
        out.add("Items", NearbyRoutes.page(new ArrayList<JsonObject>(groups.values()), r.i("PageIndex"), r.i("PageSize")).get("lstItem"));
        return out;
    }

    /** Body {UserShareinfo: UserShareInfoDTO, Key}: a shared wifi name and password. */
    static Object addWifi(Req r) {
        JsonObject w = r.o("UserShareinfo");
        if (find("Users", i(w, "UserID")) == null)
            return result(false, 0, "Sign in first");
        if (s(w, "Name").isEmpty() || s(w, "Value").isEmpty())
            return result(false, 0, "Name and password are required");
        JsonObject x = new JsonObject();
        copy(w, x, "UserID", "ObjectID", "ObjectTypeID", "ShareTypeID", "Name", "Value");
        x.addProperty("CreateDate", now());
        return result(true, i(WebService.add("ShareInfos", x), "ID"), "");
    }

    /** Body {checkinplace: CheckinDTO, Key}: the user checks in at the place. */
    static Object checkin(Req r) {
        JsonObject c = r.o("checkinplace");
        if (find("Users", i(c, "UserID")) == null)
            return result(false, 0, "Sign in first");
        if (find("Places", i(c, "PlaceID")) == null)
            return result(false, 0, "Unknown place");
        JsonObject x = new JsonObject();
        copy(c, x, "PlaceID", "UserID", "Text");
        x.addProperty("CreateDate", now());
        return result(true, i(WebService.add("Checkins", UserRoutes.score(x, 41)), "ID"), "");
    }

    /** Body {item: PlaceReportDTO, Key}: a report about a place. */
    static Object report(Req r) {
        JsonObject p = r.o("item"), x = new JsonObject();
        if (find("Users", i(p, "UserID")) == null)
            return result(false, 0, "Sign in first");
        copy(p, x, "PlaceID", "UserID", "ReportTypeID", "ReportName", "Text");
        x.addProperty("CreateDate", now());
        return result(true, i(WebService.add("Reports", x), "ID"), "");
    }

    /** objectID, objecttypeID, PageIndex, PageSize, CurrentUserID, isHot: the reviews (FReviewBasicDTO), newest or most liked first. */
    static Object placeReviews(Req r) {
        int viewer = r.i("CurrentUserID");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject x : reviewsOf(r.i("objectID"), r.i("objecttypeID")))
            rows.add(review(x, viewer));
        NearbyRoutes.newestFirst(rows);
        if (r.b("isHot"))
            Collections.sort(rows, (a, b) -> i(b, "LikeTotal") - i(a, "LikeTotal"));
        return NearbyRoutes.page(rows, r.i("PageIndex"), r.i("PageSize"));
    }

    /** PlaceID, PageIndex, PageSize, CurrentUserID, PointRating: the reviews of that rounded rating, newest first. */
    static Object reviewsByRating(Req r) {
        int viewer = r.i("CurrentUserID"), point = r.i("PointRating");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject x : reviewsOf(r.i("PlaceID")))
            if (Math.round(x.get("AvgRating").getAsFloat()) == point)
                rows.add(review(x, viewer));
        NearbyRoutes.newestFirst(rows);
        return NearbyRoutes.page(rows, r.i("PageIndex"), r.i("PageSize"));
    }

    static List<JsonObject> reviewsOf(int place) {
        return reviewsOf(place, 1);
    }

    static List<JsonObject> reviewsOf(int id, int type) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject x : all("Reviews"))
            if (i(x, "ObjectTypeID") == type && i(x, "ObjectID") == id)
                rows.add(x);
        return rows;
    }

    /** A ReviewBasicDTO. */
    static JsonObject review(JsonObject x, int viewer) {
        JsonObject o = x.deepCopy(), rating = marks(x);
        int id = i(x, "ID");
        o.add("Rating", rating);
        o.add("Ratting", rating);
        o.addProperty("RatingID", id);
        o.addProperty("LikeTotal", likes(3, id, "Funny"));
        o.addProperty("UseFulTotal", likes(3, id, "Useful"));
        o.addProperty("SpamTotal", likes(3, id, "Spam"));
        o.addProperty("CommentTotal", count("Comments", y -> i(y, "ObjectTypeID") == 3 && i(y, "ObjectID") == id));
        o.addProperty("LinkWeb", "");
        o.add("UserLike", userLike(3, id, viewer));
        o.add("UserBasicInfo", NearbyRoutes.userBasic(user(x)));
        o.add("PlaceBasicInfo", place(x) == null ? null : NearbyRoutes.placeBasic(place(x)));
        JsonArray list = new JsonArray();
        for (JsonObject p : all("Photos"))
            if (i(p, "ObjectTypeID") == 3 && i(p, "ObjectID") == id)
                list.add(photo(p, viewer));
        o.add("ListPhoto", list);
        return o;
    }

    /** A PlaceRatingDTO: the review's marks, each its average when none were given. */
    static JsonObject marks(JsonObject x) {
        JsonObject m = x.has("Marks") ? x.getAsJsonObject("Marks").deepCopy() : new JsonObject();
        for (String f : new String[] {"Food", "Price", "Space", "Service", "Position"})
            if (!m.has(f))
                m.add(f, x.get("AvgRating"));
        m.add("Avg", x.get("AvgRating"));
        m.addProperty("ID", i(x, "ID"));
        return m;
    }

    static int likes(int type, int id, String flag) {
        return count("Likes", y -> i(y, "ObjectTypeID") == type && i(y, "ObjectID") == id && b(y, flag));
    }

    /** ReviewID, CurrentUserID: the ReviewDetailDTO. */
    static Object reviewDetail(Req r) {
        JsonObject x = found("Reviews", r.i("ReviewID")), b = review(x, r.i("CurrentUserID")), d = new JsonObject();
        d.add("ReviewInfo", b);
        d.add("UserInfo", b.remove("UserBasicInfo"));
        d.add("PlaceBasicInfo", b.remove("PlaceBasicInfo"));
        d.add("Ratting", b.remove("Ratting"));
        d.add("ListPhoto", b.remove("ListPhoto"));
        b.remove("Rating");
        return d;
    }

    /** Body {review: ReviewInfoDTO, rating: PlaceRatingDTO, Key}: a new review of a place. */
    static Object addReview(Req r) {
        JsonObject v = r.o("review"), x = new JsonObject();
        if (find("Users", i(v, "UserID")) == null)
            return result(false, 0, "Sign in first");
        if (i(v, "ObjectTypeID") == 1 && find("Places", i(v, "ObjectID")) == null)
            return result(false, 0, "Unknown place");
        copy(v, x, "ObjectID", "ObjectTypeID", "UserID", "PlatformID", "ExtraInfo", "RangePrice", "GoAlong");
        x.addProperty("CreateDate", now());
        x.addProperty("ApproveStateID", 2);
        String fail = setReview(x, v, r.o("rating"));
        return fail != null ? result(false, 0, fail) : result(true, i(WebService.add("Reviews", UserRoutes.score(x, 5)), "ID"), "");
    }

    /** Body {review, rating, DeletePhotoIDs, Key}: the author's changes to a review; the listed photos are dropped. */
    static Object editReview(Req r) {
        JsonObject v = r.o("review"), x = found("Reviews", i(v, "ID"));
        if (i(x, "UserID") != i(v, "UserID"))
            return result(false, 0, "Not your review");
        String fail = setReview(x, v, r.o("rating"));
        if (fail != null)
            return result(false, 0, fail);
        for (String p : String.valueOf(r.s("DeletePhotoIDs")).split(","))
            if (p.trim().matches("\\d+"))
                db().getAsJsonArray("Photos").remove(find("Photos", Integer.parseInt(p.trim())));
        return result(true, i(x, "ID"), "");
    }

    /** Sets title, text and marks of a review from the app's DTOs; else the reason they are refused. */
    static String setReview(JsonObject x, JsonObject v, JsonObject rating) {
        if (s(v, "Title").trim().isEmpty() || s(v, "Text").trim().isEmpty())
            return "Title and content are required";
        float avg = rating.has("Avg") ? rating.get("Avg").getAsFloat() : 0;
        if (avg <= 0 || avg > 5)
            return "Rating from 1 to 5";
        copy(v, x, "Title", "Text");
        x.addProperty("AvgRating", avg);
        JsonObject marks = new JsonObject();
        copy(rating, marks, "Food", "Price", "Space", "Service", "Position");
        x.add("Marks", marks);
        return null;
    }

    /** ReviewID, UserID: the author deletes the review. */
    static Object deleteReview(Req r) {
        JsonObject x = found("Reviews", r.i("ReviewID"));
        if (i(x, "UserID") != r.i("UserID"))
            return result(false, 0, "Not your review");
        remove("Reviews", x);
        return result(true, i(x, "ID"), "The review is deleted");
    }

    /** PhotoID, Description, Priority: a photo's description and place in its list. */
    static Object describePhoto(Req r) {
        JsonObject p = found("Photos", r.i("PhotoID"));
        p.addProperty("Description", r.s("Description"));
        p.addProperty("Priority", r.i("Priority"));
        return result(true, i(p, "ID"), "");
    }

    /** ID, UserID: the uploader deletes the photo. */
    static Object deletePhoto(Req r) {
        JsonObject p = found("Photos", r.i("ID"));
        return i(p, "UserID") != r.i("UserID") ? result(false, 0, "Not your photo") : remove("Photos", p);
    }

    /** Body {comment: CommentDTO, Key}: the author's new text of a comment. */
    static Object editComment(Req r) {
        JsonObject c = r.o("comment"), x = found("Comments", i(c, "ID"));
        if (i(x, "UserID") != i(c, "UserID") || s(c, "Content").trim().isEmpty())
            return result(false, 0, "Not your comment");
        copy(c, x, "Content");
        return result(true, i(x, "ID"), "");
    }

    /** PlaceID, PageIndex, PageSize, CurrentUserID: the tips of the place, newest first (FTipDTO). */
    static Object placeTips(Req r) {
        int place = r.i("PlaceID"), viewer = r.i("CurrentUserID");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject x : all("Tips"))
            if (i(x, "ObjectTypeID") == 1 && i(x, "ObjectID") == place)
                rows.add(tip(x, viewer));
        NearbyRoutes.newestFirst(rows);
        return NearbyRoutes.page(rows, r.i("PageIndex"), r.i("PageSize"));
    }

    /** A TipDTO. */
    static JsonObject tip(JsonObject x, int viewer) {
        JsonObject o = x.deepCopy();
        int id = i(x, "ID");
        o.addProperty("TotalLike", likes(6, id, "Funny"));
        o.addProperty("TotalComment", count("Comments", y -> i(y, "ObjectTypeID") == 6 && i(y, "ObjectID") == id));
        o.addProperty("LinkWeb", "https://service.example/tip/" + id);
        o.add("UserLike", userLike(6, id, viewer));
        o.add("UserBasicInfo", NearbyRoutes.userBasic(user(x)));
        o.add("PlaceBasicInfo", place(x) == null ? null : NearbyRoutes.placeBasic(place(x)));
        return o;
    }

    /** Body {placetip: TipDTO, Key}: a new tip. */
    static Object addTip(Req r) {
        JsonObject t = r.o("placetip"), x = new JsonObject();
        if (find("Users", i(t, "UserID")) == null)
            return result(false, 0, "Sign in first");
        if (s(t, "Text").trim().isEmpty())
            return result(false, 0, "Tip is empty");
        copy(t, x, "ObjectID", "ObjectTypeID", "UserID", "Text", "PhotoID");
        x.addProperty("CreateDate", now());
        return result(true, i(WebService.add("Tips", UserRoutes.score(x, 1)), "ID"), "");
    }

    /** Body {placetip: TipDTO, Key}: the author's new text of a tip. */
    static Object editTip(Req r) {
        JsonObject t = r.o("placetip"), x = found("Tips", i(t, "ID"));
        if (i(x, "UserID") != i(t, "UserID") || s(t, "Text").trim().isEmpty())
            return result(false, 0, "Not your tip");
        copy(t, x, "Text", "PhotoID");
        return result(true, i(x, "ID"), "");
    }

    /**
     * PageIndex, PageSize, ObjectId, ObjectTypeId, ActionTypeOfUserLike (Funny, Useful or Spam),
     * CurrentUserId: the users who marked the object so, newest first (FUserBasicDTO).
     */
    static Object likers(Req r) {
        int id = r.i("ObjectId"), type = r.i("ObjectTypeId"), viewer = r.i("CurrentUserId");
        List<JsonObject> marks = all("Likes"), rows = new ArrayList<JsonObject>();
        NearbyRoutes.newestFirst(marks);
        for (JsonObject l : marks)
            if (i(l, "ObjectID") == id && i(l, "ObjectTypeID") == type && b(l, r.s("ActionTypeOfUserLike")) && user(l) != null)
                rows.add(withFriend(user(l), viewer));
        return NearbyRoutes.page(rows, r.i("PageIndex"), r.i("PageSize"));
    }

    /** ObjectID, ObjectTypeID 3: the review's link on the app's web site, as plain text. */
    static Object linkShare(Req r) {
        if (r.i("ObjectTypeID") != 3)
            throw new IllegalArgumentException("Bad parameter ObjectTypeID");
        return "https://m.app-site.example/review/" + i(found("Reviews", r.i("ObjectID")), "ID");
    }

    static JsonObject found(String coll, int id) {
        JsonObject x = find(coll, id);
        if (x == null)
            throw new IllegalArgumentException("No such item " + id);
        return x;
    }

    /** Deletes a record (DoResultDTO). */
    static Object remove(String coll, JsonObject x) {
        db().getAsJsonArray(coll).remove(x);
        return result(true, i(x, "ID"), "");
    }
}
