/*
 * Part of the web service stand-in (standin.WebService): user profiles and their lists, profile
 * edits, points and activity log, badges, levels, compliments, friends and friend requests.
 */
package standin;

import static standin.WebService.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.util.ApiEndpoints;

final class UserRoutes {

    static void add() {
        route(ApiEndpoints.getUserProfileByIdKey(), UserRoutes::profile);
        route(ApiEndpoints.getUserListFriendKey(), UserRoutes::friendList);
        route(ApiEndpoints.getUserListUserSentRequestFriends(), UserRoutes::requests);
        route(ApiEndpoints.getListRecommendFriend(), UserRoutes::recommend);
        route(ApiEndpoints.searchUser(), UserRoutes::search);
        route(ApiEndpoints.getSendRequestAddFriend(), UserRoutes::request);
        route(ApiEndpoints.sendResponseAddFriend(), UserRoutes::respond);
        route(ApiEndpoints.sendUnRequestAddFriend(), UserRoutes::unrequest);
        route(ApiEndpoints.getUpdateUserInfo(), UserRoutes::update);
        route(ApiEndpoints.getUpdateUserPassword(), UserRoutes::password);
        route(ApiEndpoints.updateUserAvatar(), r -> photo(r, "Avatar"));
        route(ApiEndpoints.updateUserCoverPhoto(), r -> photo(r, "Cover"));
        route(ApiEndpoints.getListLevel(), r -> all("Levels"));
        route(ApiEndpoints.getListActionType(), r -> all("ActionTypes"));
        route(ApiEndpoints.getUserBadge(), UserRoutes::badges);
        route(ApiEndpoints.getUserActivityPointGroupByDate(), UserRoutes::pointDays);
        route(ApiEndpoints.getUserActivityLog(), UserRoutes::activityLog);
        route(ApiEndpoints.getCommentStyleKey(), r -> all("CommentStyles"));
        route(ApiEndpoints.getInsertComment(), UserRoutes::comment);
        route(ApiEndpoints.getCommentObjectTypeKey(), UserRoutes::comments);
        route(ApiEndpoints.getUserObjectUserFollow(), UserRoutes::follows);
        route(ApiEndpoints.getUserPhotoByUserId(), UserRoutes::photos);
        route(ApiEndpoints.getUserPlaceCheckinList(), UserRoutes::checkins);
        route(ApiEndpoints.getUserListReviewKey(), UserRoutes::reviews);
        route(ApiEndpoints.getUserListTip(), UserRoutes::tips);
    }

    /** WebService.profile with the totals of the user's photos, places, follows, bookmarks, compliments. */
    static Object profile(Req r) {
        JsonObject p = (JsonObject) WebService.profile(r);
        int id = i(p, "ID");
        p.addProperty("PhotoTotal", count("Photos", x -> i(x, "UserID") == id));
        p.addProperty("PlaceCreateTotal", count("PlacesUser", x -> i(x, "UserID") == id && !b(x, "IsDeleted")));
        p.addProperty("FollowTotal", count("Follows", x -> i(x, "UserID") == id));
        p.addProperty("BookMarkTotal", count("Bookmarks", x -> i(x, "UserID") == id));
        p.addProperty("ComplimentTotal", compliments(id));
        return p;
    }

    /**
     * PageIndex (from 0), PageSize, UserID, IsAccept, RelationshipTypeId, SearchString,
     * CurrentUserID: FUserBasicDTO of the users linked to UserID that way, the viewer's link on each.
     */
    static Object friendList(Req r) {
        int id = r.i("UserID"), type = r.i("RelationshipTypeId"), viewer = r.i("CurrentUserID");
        boolean accept = r.b("IsAccept");
        List<JsonObject> users = new ArrayList<JsonObject>();
        for (JsonObject x : all("Friends"))
            if (i(x, "RelationshipTypeID") == type && b(x, "IsAccept") == accept && (i(x, "UserID") == id || i(x, "FriendID") == id))
                users.add(find("Users", i(x, i(x, "UserID") == id ? "FriendID" : "UserID")));
        return page(users, r.i("PageIndex"), r.i("PageSize"), r.s("SearchString"), viewer, false);
    }

    /** UserID: FUserBasicDTO of the users whose friend request to UserID waits for an answer. */
    static Object requests(Req r) {
        int id = r.i("UserID");
        List<JsonObject> users = new ArrayList<JsonObject>();
        for (JsonObject x : all("Friends"))
            if (i(x, "FriendID") == id && i(x, "RelationshipTypeID") == 1 && !b(x, "IsAccept"))
                users.add(user(x));
        return page(users, 0, users.size(), null, id, false);
    }

    /**
     * PageIndex, PageSize, UserID: FUserBasicWithFriendDTOWithUserID of the users not linked to
     * UserID, those with more friends in common first.
     */
    static Object recommend(Req r) {
        int id = r.i("UserID");
        List<JsonObject> users = new ArrayList<JsonObject>();
        for (JsonObject u : all("Users"))
            if (i(u, "ID") != id && link(id, i(u, "ID")) == null)
                users.add(u);
        users.sort((a, b) -> common(id, i(b, "ID")) - common(id, i(a, "ID")));
        return page(users, r.i("PageIndex"), r.i("PageSize"), null, id, true);
    }

    /** PageIndex, PageSize, SearchString, CurrentUserID: FUserBasicDTO of the users whose name, user name or email holds the text. */
    static Object search(Req r) {
        return page(all("Users"), r.i("PageIndex"), r.i("PageSize"), r.s("SearchString"), r.i("CurrentUserID"), false);
    }

    /** FriendId, UserID: UserID asks FriendId to be friends (a refused request may be asked again); FriendId is notified (29). */
    static Object request(Req r) {
        int to = r.i("FriendId"), from = r.i("UserID");
        if (find("Users", to) == null || find("Users", from) == null || to == from)
            return result(false, 0, "No such user");
        JsonObject x = link(to, from);
        if (x != null && i(x, "RelationshipTypeID") == 1)
            return result(false, i(x, "ID"), b(x, "IsAccept") ? "You are already friends" : "A friend request is already waiting");
        if (x != null)
            db().getAsJsonArray("Friends").remove(x);
        x = new JsonObject();
        x.addProperty("UserID", from);
        x.addProperty("FriendID", to);
        x.addProperty("IsAccept", false);
        x.addProperty("RelationshipTypeID", 1);
        x.addProperty("CreateDate", now());
        MessageRoutes.notify(to, find("Users", from), 29, 2, from, "$" + s(find("Users", from), "Name") + "$ sent you a friend request");
        return result(true, i(WebService.add("Friends", x), "ID"), "");
    }

    /** FriendID (who answers), UserID (who asked), RelationshipTypeId (1 accept, 2 refuse), IsAccept. */
    static Object respond(Req r) {
        int me = r.i("FriendID"), from = r.i("UserID");
        JsonObject x = first("Friends", y -> i(y, "UserID") == from && i(y, "FriendID") == me && !b(y, "IsAccept"));
        if (x == null)
            return result(false, 0, "No friend request");
        x.addProperty("RelationshipTypeID", r.i("RelationshipTypeId"));
        x.addProperty("IsAccept", r.b("IsAccept"));
        x.addProperty("CreateDate", now());
        return result(true, i(x, "ID"), "");
    }

    /** FriendId, UserID: the link between the two (a request or a friendship) is removed. */
    static Object unrequest(Req r) {
        JsonObject x = link(r.i("FriendId"), r.i("UserID"));
        if (x == null)
            return result(false, 0, "No friend request");
        db().getAsJsonArray("Friends").remove(x);
        return result(true, i(x, "ID"), "");
    }

    /** Body {user: UserUpdateDTO, Key}: the user's name, birthday (seconds), city, gender, description, contact. */
    static Object update(Req r) {
        JsonObject u = r.o("user"), x = find("Users", i(u, "ID"));
        if (x == null)
            return result(false, 0, "Sign in first");
        if (s(u, "Name").trim().length() == 0)
            return result(false, 0, "The name is required");
        copy(u, x, "Name", "City", "Gender", "Description", "Contact");
        if (u.has("Birthday"))
            x.addProperty("Birthday", "/Date(" + u.get("Birthday").getAsLong() * 1000 + ")/");
        return result(true, i(x, "ID"), "");
    }

    /** Body {UserID, OldPass, NewPass, Key}: the old password must match. */
    static Object password(Req r) {
        JsonObject x = find("Users", r.i("UserID"));
        if (x == null || !s(x, "Password").equals(r.s("OldPass")))
            return result(false, 0, "Wrong password");
        if (r.s("NewPass") == null || r.s("NewPass").length() == 0)
            return result(false, 0, "The new password is required");
        x.addProperty("Password", r.s("NewPass"));
        return result(true, i(x, "ID"), "");
    }

    /** userID, photoID: the user's uploaded photo becomes the avatar or cover photo. */
    static Object photo(Req r, String which) {
        JsonObject x = find("Users", r.i("userID")), p = find("Photos", r.i("photoID"));
        if (x == null || p == null || i(p, "UserID") != i(x, "ID"))
            return result(false, 0, "No such photo");
        x.addProperty(which + "Photo", s(p, "ImageLink"));
        x.addProperty(which + "PhotoID", i(p, "ID"));
        return result(true, i(p, "ID"), "");
    }

    /** UserID: the badges (BadgeDTO) whose rule the user meets: Count records of theirs in the collection Of. */
    static Object badges(Req r) {
        int id = r.i("UserID");
        JsonArray out = new JsonArray();
        for (JsonObject x : all("Badges"))
            if (count(s(x, "Of"), y -> i(y, "UserID") == id) >= i(x, "Count")) {
                JsonObject b = x.deepCopy();
                b.remove("Of");
                b.remove("Count");
                out.add(b);
            }
        return out;
    }

    /**
     * The user's point-earning actions (ActivityLogDTO), newest first, made from their reviews,
     * tips, check-ins and compliments given, each worth its action type's BasicPoint (score adds
     * it to the user's Points when the record is made).
     */
    static List<JsonObject> actions(int id) {
        JsonObject me = find("Users", id);
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject x : all("Reviews"))
            if (i(x, "UserID") == id)
                rows.add(action(5, me, x, place(x), "Wrote a review of $" + s(place(x), "Name") + "$"));
        for (JsonObject x : all("Tips"))
            if (i(x, "UserID") == id)
                rows.add(action(1, me, x, place(x), "Left a tip at $" + s(place(x), "Name") + "$"));
        for (JsonObject x : all("Checkins"))
            if (i(x, "UserID") == id)
                rows.add(action(41, me, x, find("Places", i(x, "PlaceID")), "Checked in at $" + s(find("Places", i(x, "PlaceID")), "Name") + "$"));
        for (JsonObject x : all("Comments"))
            if (i(x, "UserID") == id && i(x, "ObjectTypeID") == 2)
                rows.add(action(61, me, x, find("Users", i(x, "ObjectID")), "Complimented $" + s(find("Users", i(x, "ObjectID")), "Name") + "$"));
        NearbyRoutes.newestFirst(rows);
        return rows;
    }

    /** Adds the points of an action type that the log scores to the record's user; returns the record. */
    static JsonObject score(JsonObject x, int type) {
        user(x).addProperty("Points", i(user(x), "Points") + i(find("ActionTypes", type), "BasicPoint"));
        return x;
    }

    static JsonObject action(int type, JsonObject me, JsonObject src, JsonObject obj, String message) {
        JsonObject a = new JsonObject(), act = new JsonObject();
        act.addProperty("ActionTypeID", type);
        act.addProperty("Message", message);
        a.addProperty("ID", i(src, "ID"));
        a.add("Action", act);
        a.addProperty("Date", s(src, "CreateDate"));
        a.addProperty("CreateDate", s(src, "CreateDate"));
        a.addProperty("Point", i(find("ActionTypes", type), "BasicPoint"));
        a.add("User", inner(me, 2));
        a.add("MainUser", inner(me, 2));
        a.add("MainObject", inner(src, type == 5 ? 3 : type == 1 ? 6 : 0));
        a.add("Object", inner(obj, type == 61 ? 2 : 1));
        return a;
    }

    static JsonObject inner(JsonObject x, int type) {
        JsonObject o = new JsonObject();
        o.addProperty("ID", i(x, "ID"));
        o.addProperty("Name", s(x, x != null && x.has("Name") ? "Name" : x != null && x.has("Title") ? "Title" : "Text"));
        o.addProperty("ObjectTypeID", type);
        return o;
    }

    static final long DAY = 86400000L;

    /** PageIndex, PageSize, UserID: FPointGroupDTO, the points earned each day, newest day first. */
    static Object pointDays(Req r) {
        java.util.Map<Long, Integer> days = new java.util.LinkedHashMap<Long, Integer>();
        for (JsonObject a : actions(r.i("UserID")))
            days.merge(ms(s(a, "Date")) / DAY * DAY, i(a, "Point"), Integer::sum);
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (java.util.Map.Entry<Long, Integer> e : days.entrySet()) {
            JsonObject g = new JsonObject();
            g.addProperty("CreateDate", "/Date(" + e.getKey() + ")/");
            g.addProperty("TotalPoint", e.getValue());
            rows.add(g);
        }
        return NearbyRoutes.page(rows, r.i("PageIndex"), r.i("PageSize"));
    }

    /** PageIndex, PageSize, CreateDateAsSecond (the day), UserID: FActivityLogDTO of that day. */
    static Object activityLog(Req r) {
        long day = Long.parseLong(r.s("CreateDateAsSecond")) * 1000 / DAY * DAY;
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject a : actions(r.i("UserID")))
            if (ms(s(a, "Date")) / DAY * DAY == day)
                rows.add(a);
        return NearbyRoutes.page(rows, r.i("PageIndex"), r.i("PageSize"));
    }

    /** Body {comment: CommentDTO, Key}: a new comment (on a user: a compliment, with its StyleID). */
    static Object comment(Req r) {
        JsonObject c = r.o("comment").deepCopy();
        if (find("Users", i(c, "UserID")) == null)
            return result(false, 0, "Sign in first");
        if (s(c, "Content").trim().length() == 0)
            return result(false, 0, "The comment is empty");
        c.remove("ID");
        c.addProperty("CreateDate", now());
        JsonObject style = find("CommentStyles", i(c, "StyleID"));
        if (style != null)
            c.addProperty("StyleName", s(style, "CommenStyle"));
        return result(true, i(WebService.add("Comments", i(c, "ObjectTypeID") == 2 ? score(c, 61) : c), "ID"), "");
    }

    /** PageIndex, PageSize, ObjectID, ObjectTypeID: FDetailCommentDTO, newest first. */
    static Object comments(Req r) {
        int id = r.i("ObjectID"), type = r.i("ObjectTypeID");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject x : all("Comments"))
            if (i(x, "ObjectID") == id && i(x, "ObjectTypeID") == type && !b(x, "IsDeleted")) {
                JsonObject d = new JsonObject();
                d.add("CommentInfo", x);
                d.add("UserInfo", NearbyRoutes.userBasic(user(x)));
                d.addProperty("CommentStyleLink", s(find("CommentStyles", i(x, "StyleID")), "Icon"));
                d.addProperty("CreateDate", s(x, "CreateDate"));
                rows.add(d);
            }
        NearbyRoutes.newestFirst(rows);
        return NearbyRoutes.listPage(rows, r);
    }

    /** PageIndex, PageSize, UserId, ObjectTypeId: the places (FPlaceBasicDTO) or themes (FTopicDTO, type 10) the user follows. */
    static Object follows(Req r) {
        int id = r.i("UserId"), type = r.i("ObjectTypeId");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject f : all("Follows"))
            if (i(f, "UserID") == id && i(f, "ObjectTypeID") == type)
                rows.add(type == 10 ? NearbyRoutes.theme(find("Themes", i(f, "ObjectID")), id) : NearbyRoutes.placeBasic(find("Places", i(f, "ObjectID"))));
        JsonObject p = NearbyRoutes.page(rows, r.i("PageIndex"), r.i("PageSize"));
        if (type != 10)
            return p;
        JsonObject out = new JsonObject();
        out.add("CountAll", p.get("countAllResult"));
        out.add("Items", p.get("lstItem"));
        return out;
    }

    /** PageIndex, PageSize, UserID, CurrentUserID: FServicePhotoDTO of the photos the user posted, newest first. */
    static Object photos(Req r) {
        int id = r.i("UserID");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject x : all("Photos"))
            if (i(x, "UserID") == id) {
                JsonObject p = PlaceRoutes.photo(x, r.i("CurrentUserID"));
                p.addProperty("PhotoID", i(x, "ID"));
                if (i(x, "ObjectTypeID") == 1) {
                    p.addProperty("PlaceID", i(x, "ObjectID"));
                    p.add("PlaceBasicInfo", NearbyRoutes.placeBasic(find("Places", i(x, "ObjectID"))));
                }
                rows.add(p);
            }
        NearbyRoutes.newestFirst(rows);
        JsonObject p = NearbyRoutes.page(rows, r.i("PageIndex"), r.i("PageSize")), out = new JsonObject();
        out.add("CountAll", p.get("countAllResult"));
        out.add("Items", p.get("lstItem"));
        return out;
    }

    /** PageIndex, PageSize, userId: FPlaceDTO of the places the user checked in at, latest check-in first. */
    static Object checkins(Req r) {
        int id = r.i("userId");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        List<JsonObject> mine = all("Checkins");
        NearbyRoutes.newestFirst(mine);
        java.util.Set<Integer> seen = new java.util.HashSet<Integer>();
        for (JsonObject c : mine)
            if (i(c, "UserID") == id && seen.add(i(c, "PlaceID"))) {
                JsonObject p = NearbyRoutes.placeBasic(find("Places", i(c, "PlaceID")));
                p.addProperty("CheckinDate", s(c, "CreateDate"));
                p.addProperty("CheckinTotal", count("Checkins", y -> i(y, "PlaceID") == i(c, "PlaceID")));
                p.addProperty("isCheckin", true);
                rows.add(p);
            }
        return NearbyRoutes.page(rows, r.i("PageIndex"), r.i("PageSize"));
    }

    /** PageIndex, PageSize, SearchString, userID, CurrentUserID: FReviewBasicDTO of the user's reviews, newest first. */
    static Object reviews(Req r) {
        int id = r.i("userID");
        String t = NearbyRoutes.fold(r.s("SearchString"));
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject x : all("Reviews"))
            if (i(x, "UserID") == id && !b(x, "IsDeleted") && NearbyRoutes.fold(s(x, "Title") + " " + s(x, "Text")).contains(t))
                rows.add(PlaceRoutes.review(x, r.i("CurrentUserID")));
        NearbyRoutes.newestFirst(rows);
        return NearbyRoutes.page(rows, r.i("PageIndex"), r.i("PageSize"));
    }

    /** PageIndex, PageSize, userID, getDeleted, CurrentUserID: FTipDTO of the user's tips, newest first. */
    static Object tips(Req r) {
        int id = r.i("userID");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject x : all("Tips"))
            if (i(x, "UserID") == id && (r.b("getDeleted") || !b(x, "IsDeleted")))
                rows.add(PlaceRoutes.tip(x, r.i("CurrentUserID")));
        NearbyRoutes.newestFirst(rows);
        return NearbyRoutes.page(rows, r.i("PageIndex"), r.i("PageSize"));
    }

    // ---- helpers ----

    /** A page of users as UserBasicWithFriendDTO (or wrapped with UserID), filtered by the text. */
    static JsonObject page(List<JsonObject> users, int page, int size, String text, int viewer, boolean wrap) {
        if (page < 0 || size < 0)
            throw new IllegalArgumentException("Bad parameter PageSize");
        List<JsonObject> found = new ArrayList<JsonObject>();
        String t = text == null ? "" : text.trim().toLowerCase();
        for (JsonObject u : users)
            if (u != null && (s(u, "Name") + " " + s(u, "UserName") + " " + s(u, "Email")).toLowerCase().contains(t))
                found.add(u);
        JsonArray items = new JsonArray();
        for (int k = page * size; k < Math.min(found.size(), (page + 1) * size); k++) {
            JsonObject b = AccountRoutes.basic(found.get(k), viewer);
            if (wrap) {
                JsonObject w = new JsonObject();
                w.add("UserBasicInfo", b);
                w.addProperty("UserID", i(b, "ID"));
                b = w;
            }
            items.add(b);
        }
        JsonObject out = new JsonObject();
        out.addProperty("countAllResult", found.size());
        out.add("lstItem", items);
        return out;
    }

    /** The Friends record between two users, either way round; null when none. */
    static JsonObject link(int a, int b) {
        return first("Friends", x -> i(x, "UserID") == a && i(x, "FriendID") == b || i(x, "UserID") == b && i(x, "FriendID") == a);
    }

    static boolean isFriend(int a, int b) {
        JsonObject l = link(a, b);
        return l != null && b(l, "IsAccept") && i(l, "RelationshipTypeID") == 1;
    }

    static int common(int a, int b) {
        return count("Users", u -> isFriend(a, i(u, "ID")) && isFriend(b, i(u, "ID")));
    }

    /** Compliments are comments on a user (object type 2). */
    static int compliments(int id) {
        return count("Comments", x -> i(x, "ObjectTypeID") == 2 && i(x, "ObjectID") == id && !b(x, "IsDeleted"));
    }
}
