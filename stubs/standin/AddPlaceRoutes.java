/*
 * Part of the web service stand-in (standin.WebService): places that users add and edit, image
 * uploads and photos, bookmark groups.
 */
package standin;

import static standin.WebService.*;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.util.ApiEndpoints;

final class AddPlaceRoutes {

    static void add() {
        route(ApiEndpoints.getListCategory(), r -> all("Categories"));
        route(ApiEndpoints.getInsertNewPlace(), AddPlaceRoutes::insertPlace);
        route(ApiEndpoints.getUserListPlaceUserAdd(), AddPlaceRoutes::userPlaces);
        route(ApiEndpoints.getDetailPlaceUser(), r -> placeUser(find("PlacesUser", r.i("ItemID"))));
        route(ApiEndpoints.getUserDeletePlaceUser(), AddPlaceRoutes::deletePlace);
        route(ApiEndpoints.getUpdatePlaceUser(), AddPlaceRoutes::updatePlace);
        route(ApiEndpoints.getUploadImage(), AddPlaceRoutes::upload);
        route(ApiEndpoints.getUploadImagePlace(), AddPlaceRoutes::upload);
        route(ApiEndpoints.getUserBookMarkGroup(), AddPlaceRoutes::groups);
        route(ApiEndpoints.getUserInsertBookMarkPlace(), AddPlaceRoutes::saveGroup);
        route(ApiEndpoints.getUpdateBookMarkPlace(), AddPlaceRoutes::saveGroup);
        route(ApiEndpoints.deleteUserGroupBookmark(), AddPlaceRoutes::deleteGroup);
        route(ApiEndpoints.getUserObjectsBookMark(), AddPlaceRoutes::bookmarks);
        route(ApiEndpoints.getUserBookMarkPlace(), AddPlaceRoutes::bookmark);
        route(ApiEndpoints.getUserUnBookMarkPlace(), AddPlaceRoutes::unbookmark);
    }

    /** Body {placeUser: PlaceUserDTO, Key}: a new place waiting for approval (state 2). */
    static Object insertPlace(Req r) {
        JsonObject p = r.o("placeUser").deepCopy();
        if (find("Users", i(p, "UserID")) == null)
            return result(false, 0, "Sign in first");
        if (s(p, "Name").trim().length() == 0)
            return result(false, 0, "The place needs a name");
        p.remove("ID");
        p.addProperty("ApproveStateID", 2);
        p.addProperty("CreateDate", now());
        return result(true, i(WebService.add("PlacesUser", p), "ID"), "");
    }

    /** PageIndex (from 0), PageSize, UserID: FPlaceUserDTOExtend of the user's places, newest first. */
    static Object userPlaces(Req r) {
        int user = r.i("UserID");
        List<JsonObject> mine = new ArrayList<JsonObject>();
        for (JsonObject x : all("PlacesUser"))
            if (i(x, "UserID") == user && !b(x, "IsDeleted"))
                mine.add(placeUser(x));
        NearbyRoutes.newestFirst(mine);
        return NearbyRoutes.page(mine, r.i("PageIndex"), r.i("PageSize"));
    }

    /** A PlaceUserDTOExtend: the record with the names of its province, district, category, owner. */
    static JsonObject placeUser(JsonObject x) {
        if (x == null || b(x, "IsDeleted"))
            throw new IllegalArgumentException("No such place");
        JsonObject p = x.deepCopy();
        int id = i(x, "ID");
        JsonObject photo = first("Photos", y -> i(y, "ObjectTypeID") == 24 && i(y, "ObjectID") == id);
        p.addProperty("ProvinceName", s(find("Provinces", i(x, "ProvinceID")), "Name"));
        p.addProperty("DistrictName", s(find("Districts", i(x, "DistrictID")), "Name"));
        p.addProperty("CategoryName", s(find("Categories", i(x, "CategoryID")), "Name"));
        p.addProperty("UserName", s(user(x), "Name"));
        p.addProperty("TimeOpen", s(x, "OpenHour"));
        p.addProperty("PlacePhoto", s(photo, "ImageLink"));
        return p;
    }

    /** PlaceUserID: the owner's place not yet approved is marked deleted. */
    static Object deletePlace(Req r) {
        JsonObject x = find("PlacesUser", r.i("PlaceUserID"));
        if (x == null || b(x, "IsDeleted") || i(x, "ApproveStateID") == 1)
            return result(false, 0, "This place can't be deleted");
        x.addProperty("IsDeleted", true);
        return result(true, i(x, "ID"), "");
    }

    /** Body {placeUser: PlaceUserDTO, Key}: the owner's edit of a place, the fields sent replacing the stored. */
    static Object updatePlace(Req r) {
        JsonObject p = r.o("placeUser"), x = find("PlacesUser", i(p, "ID"));
        if (x == null || b(x, "IsDeleted") || i(x, "UserID") != i(p, "UserID"))
            return result(false, 0, "Not your place");
        copy(p, x, "Name", "CategoryID", "ProvinceID", "DistrictID", "FullAddress", "Description", "OpenHour", "Lat", "Lng");
        return result(true, i(x, "ID"), "");
    }

    /**
     * The raw body is the image; ObjectID, ObjectTypeID (or PlaceID for a photo of a place),
     * UserID, AlbumID, Description, ImageName, Priority in the query: the new PhotoDTO.
     */
    static Object upload(Req r) {
        if (r.raw.length == 0 || find("Users", r.i("UserID")) == null)
            throw new IllegalArgumentException("No image");
        boolean place = r.s("PlaceID") != null;
        JsonObject p = new JsonObject();
        p.addProperty("ObjectID", r.i(place ? "PlaceID" : "ObjectID"));
        p.addProperty("ObjectTypeID", place ? 1 : r.i("ObjectTypeID"));
        p.addProperty("UserID", r.i("UserID"));
        p.addProperty("AlbumID", r.i("AlbumID"));
        p.addProperty("Priority", place ? 0 : r.i("Priority"));
        p.addProperty("Description", r.s("Description"));
        p.addProperty("Name", r.s("ImageName"));
        p.addProperty("Size", r.raw.length);
        p.addProperty("IsDeleted", false);
        p.addProperty("IsApproved", true);
        p.addProperty("CreateDate", now());
        WebService.add("Photos", p);
        p.addProperty("ImageLink", "photo/" + i(p, "ID") + ".jpg");
        return p;
    }

    /** userId: FBookmarkGroupDTO, the user's groups with the number of objects in each. */
    static Object groups(Req r) {
        int user = r.i("userId");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject g : all("BookmarkGroups"))
            if (i(g, "UserID") == user) {
                JsonObject x = g.deepCopy();
                x.addProperty("TotalPlace", count("Bookmarks", y -> i(y, "BookMarkGroupID") == i(g, "ID")));
                rows.add(x);
            }
        return NearbyRoutes.page(rows, 0, Math.max(rows.size(), 1));
    }

    /** Body {group: BookmarkGroupDTO, Key}: a new group of its UserID, or (with an ID) the owner's edit. */
    static Object saveGroup(Req r) {
        JsonObject g = r.o("group");
        int user = i(g, "UserID");
        String name = s(g, "Name").trim();
        if (find("Users", user) == null || name.length() == 0)
            return result(false, 0, "A group needs a name");
        int id = i(g, "ID");
        JsonObject x = id == 0 ? new JsonObject() : find("BookmarkGroups", id);
        if (x == null || id != 0 && i(x, "UserID") != user)
            return result(false, 0, "Not your group");
        if (id == 0)
            WebService.add("BookmarkGroups", x);
        x.addProperty("UserID", user);
        x.addProperty("Name", name);
        x.addProperty("Description", s(g, "Description"));
        x.addProperty("IsPublic", b(g, "IsPublic"));
        return result(true, i(x, "ID"), "");
    }

    /** groupid, userID: the owner's group goes, with what it holds. */
    static Object deleteGroup(Req r) {
        JsonObject g = find("BookmarkGroups", r.i("groupid"));
        if (g == null || i(g, "UserID") != r.i("userID"))
            return result(false, 0, "Not your group");
        db().getAsJsonArray("BookmarkGroups").remove(g);
        int id = i(g, "ID");
        for (JsonObject x : all("Bookmarks"))
            if (i(x, "BookMarkGroupID") == id)
                db().getAsJsonArray("Bookmarks").remove(x);
        return result(true, id, "");
    }

    /** userId, bookmarkgroupID, PageIndex, PageSize: FBookmarkObjectDTO, newest first. */
    static Object bookmarks(Req r) {
        int user = r.i("userId"), group = r.i("bookmarkgroupID");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject x : all("Bookmarks"))
            if (i(x, "UserID") == user && i(x, "BookMarkGroupID") == group) {
                JsonObject o = find(i(x, "ObjectTypeID") == 1 ? "Places" : "Tutorials", i(x, "ObjectID"));
                if (o != null)
                    rows.add(0, obj(i(x, "ObjectTypeID"), o, user));
            }
        return NearbyRoutes.page(rows, r.i("PageIndex"), r.i("PageSize"));
    }

    /**
     * groupId, ObjectID, ObjectTypeID: the group's owner bookmarks the object in that group; an
     * object the owner keeps in another group moves there.
     */
    static Object bookmark(Req r) {
        JsonObject g = find("BookmarkGroups", r.i("groupId"));
        int type = r.i("ObjectTypeID"), id = r.i("ObjectID");
        if (g == null || find(type == 1 ? "Places" : "Tutorials", id) == null)
            return result(false, 0, "No such group or object");
        int user = i(g, "UserID");
        JsonObject x = first("Bookmarks", y -> i(y, "UserID") == user && i(y, "ObjectTypeID") == type && i(y, "ObjectID") == id);
        if (x == null) {
            x = WebService.add("Bookmarks", new JsonObject());
            x.addProperty("UserID", user);
            x.addProperty("ObjectTypeID", type);
            x.addProperty("ObjectID", id);
            x.addProperty("CreateDate", now());
        }
        x.addProperty("BookMarkGroupID", i(g, "ID"));
        return result(true, i(x, "ID"), "");
    }

    /** UserID, ObjectID, ObjectTypeID: the user's bookmark of the object goes. */
    static Object unbookmark(Req r) {
        int user = r.i("UserID"), type = r.i("ObjectTypeID"), id = r.i("ObjectID");
        JsonObject x = first("Bookmarks", y -> i(y, "UserID") == user && i(y, "ObjectTypeID") == type && i(y, "ObjectID") == id);
        if (x == null)
            return result(false, 0, "Not bookmarked");
        db().getAsJsonArray("Bookmarks").remove(x);
        return result(true, i(x, "ID"), "");
    }
}
