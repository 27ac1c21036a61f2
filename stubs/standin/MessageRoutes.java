/*
 * Part of the web service stand-in (standin.WebService): messages between users, notifications
 * and shares. Messages are kept in "Messages" {FromUserID, ToUserID, Text, IsRead, FromDeleted,
 * ToDeleted}; a deleted message is hidden only for the side that deleted it. Notifications are
 * kept in "Notifications" {ToUserID (the owner), UserID (who acted), ActionTypeID, ObjectTypeID,
 * ObjectID, Message, ImageLink, IsRead}; a new message, a share with friends and a friend request
 * add one.
 */
package standin;

import static standin.WebService.*;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ixlanex.gmc.util.ApiEndpoints;

final class MessageRoutes {

    static void add() {
        WebService.route(ApiEndpoints.getGroupMessageWithLastMessage(), MessageRoutes::groups);
        WebService.route(ApiEndpoints.getUserMessageChatWithFriend(), MessageRoutes::chat);
        WebService.route(ApiEndpoints.getInsertMessageUser(), MessageRoutes::send);
        WebService.route(ApiEndpoints.getUserReadMessage(), MessageRoutes::read);
        WebService.route(ApiEndpoints.getUserDeleteMessage(), MessageRoutes::deleteAll);
        WebService.route(ApiEndpoints.getUserDeleteListMessage(), MessageRoutes::deleteList);
        WebService.route(ApiEndpoints.getUserNotification(), MessageRoutes::notifications);
        WebService.route(ApiEndpoints.getUserUpdateNotificationDate(), MessageRoutes::readNotifications);
        WebService.route(ApiEndpoints.getInsertShareObject(), MessageRoutes::share);
        WebService.route(ApiEndpoints.updateUserIsShare(), MessageRoutes::isShare);
    }

    /** The user's side of a message is kept (not deleted by that user). */
    static boolean visible(JsonObject m, int user) {
        return i(m, "FromUserID") == user && !b(m, "FromDeleted") || i(m, "ToUserID") == user && !b(m, "ToDeleted");
    }

    /** A UserBasicDTO of a stored user. */
    static JsonObject basic(JsonObject u) {
        JsonObject o = new JsonObject();
        copy(u, o, "ID", "UserName", "Name", "Gender", "Points", "_Level");
        o.addProperty("UserAvatar", s(u, "AvatarPhoto"));
        o.addProperty("UserCover", s(u, "CoverPhoto"));
        return o;
    }


    /** PageIndex, PageSize, userId: FMessageDTO, one row per partner with the last message, newest first. */
    static Object groups(Req r) {
        int me = r.i("userId");
        Map<Integer, JsonObject> last = new LinkedHashMap<Integer, JsonObject>();
        List<JsonObject> all = all("Messages");
        all.sort((a, b) -> Long.compare(ms(s(b, "CreateDate")), ms(s(a, "CreateDate"))));
        for (JsonObject m : all)
            if (visible(m, me)) {
                int other = i(m, "FromUserID") == me ? i(m, "ToUserID") : i(m, "FromUserID");
                if (!last.containsKey(other))
                    last.put(other, m);
            }
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (Map.Entry<Integer, JsonObject> e : last.entrySet()) {
            int other = e.getKey();
            JsonObject row = new JsonObject();
            row.addProperty("UserID", other);
            row.addProperty("Text", s(e.getValue(), "Text"));
            row.addProperty("CreateDate", s(e.getValue(), "CreateDate"));
            row.addProperty("TotalUnRead", count("Messages", m -> i(m, "FromUserID") == other && i(m, "ToUserID") == me
                    && !b(m, "IsRead") && visible(m, me)));
            row.add("UserBasicInfo", basic(find("Users", other)));
            rows.add(row);
        }
        return NearbyRoutes.page(rows, r.i("PageIndex"), r.i("PageSize"), "countAllResult", "lstItem");
    }

    /** PageIndex, PageSize, UserID, FriendID: FUserMessageDTO, the two users' messages newest first. */
    static Object chat(Req r) {
        int me = r.i("UserID"), friend = r.i("FriendID");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject m : all("Messages"))
            if (visible(m, me) && (i(m, "FromUserID") == friend || i(m, "ToUserID") == friend)) {
                JsonObject x = m.deepCopy();
                x.addProperty("FromUserName", s(find("Users", i(m, "FromUserID")), "Name"));
                x.addProperty("ToUserName", s(find("Users", i(m, "ToUserID")), "Name"));
                rows.add(x);
            }
        Collections.reverse(rows);
        return NearbyRoutes.page(rows, r.i("PageIndex"), r.i("PageSize"), "countAllResult", "lstItem");
    }

    /** Body {message: UserMessageDTO, Key}: stores it (1 to 254 characters) and notifies the receiver. */
    static Object send(Req r) {
        JsonObject m = r.o("message");
        JsonObject from = find("Users", i(m, "FromUserID")), to = find("Users", i(m, "ToUserID"));
        String text = s(m, "Text");
        if (from == null || to == null || i(from, "ID") == i(to, "ID"))
            return result(false, 0, "Unknown receiver");
        if (text.length() == 0 || text.length() >= 255)
            return result(false, 0, "Text from 1 to 254 characters");
        JsonObject x = new JsonObject();
        copy(m, x, "FromUserID", "ToUserID", "Text");
        x.addProperty("IsRead", false);
        x.addProperty("CreateDate", now());
        WebService.add("Messages", x);
        notify(i(to, "ID"), from, 25, 25, i(from, "ID"), "$" + s(from, "Name") + "$ sent you a message");
        return result(true, i(x, "ID"), "");
    }

    /** FromUserID, ToUserID: marks what FromUserID sent to ToUserID read. */
    static Object read(Req r) {
        int from = r.i("FromUserID"), to = r.i("ToUserID");
        for (JsonObject m : all("Messages"))
            if (i(m, "FromUserID") == from && i(m, "ToUserID") == to)
                m.addProperty("IsRead", true);
        return result(true, 0, "");
    }

    /** UserID, FriendID: deletes the whole conversation for UserID. */
    static Object deleteAll(Req r) {
        int me = r.i("UserID"), friend = r.i("FriendID");
        int n = 0;
        for (JsonObject m : all("Messages"))
            if (i(m, "FromUserID") == me && i(m, "ToUserID") == friend) {
                m.addProperty("FromDeleted", true);
                n++;
            } else if (i(m, "ToUserID") == me && i(m, "FromUserID") == friend) {
                m.addProperty("ToDeleted", true);
                n++;
            }
        return result(n > 0, 0, n > 0 ? "" : "No messages");
    }

    /** lstIDs (comma separated), UserID: deletes those of the user's messages for the user. */
    static Object deleteList(Req r) {
        int me = r.i("UserID");
        for (String id : String.valueOf(r.s("lstIDs")).split(",")) {
            JsonObject m = id.trim().matches("\\d+") ? find("Messages", Integer.parseInt(id.trim())) : null;
            if (m == null || !visible(m, me))
                return result(false, 0, "Unknown message " + id);
            m.addProperty(i(m, "FromUserID") == me ? "FromDeleted" : "ToDeleted", true);
        }
        return result(true, 0, "");
    }

    /** Adds a notification for user to of an action by actor on an object. */
    static void notify(int to, JsonObject actor, int action, int type, int id, String message) {
        JsonObject n = new JsonObject();
        n.addProperty("ToUserID", to);
        n.addProperty("UserID", i(actor, "ID"));
        n.addProperty("UserName", s(actor, "Name"));
        n.addProperty("ImageLink", s(actor, "AvatarPhoto"));
        n.addProperty("ActionTypeID", action);
        n.addProperty("ObjectTypeID", type);
        n.addProperty("ObjectID", id);
        n.addProperty("Message", message);
        n.addProperty("IsRead", false);
        n.addProperty("CreateDate", now());
        WebService.add("Notifications", n);
    }

    /** UserID, PageIndex, PageSize: FNotificationDTO, the user's notifications newest first. */
    static Object notifications(Req r) {
        int me = r.i("UserID");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject n : all("Notifications"))
            if (i(n, "ToUserID") == me)
                rows.add(n);
        Collections.reverse(rows);
        rows.sort((a, b) -> Long.compare(ms(s(b, "CreateDate")), ms(s(a, "CreateDate"))));
        return NearbyRoutes.page(rows, r.i("PageIndex"), r.i("PageSize"), "CountAll", "Items");
    }

    /** UserID: every notification of the user is read from now on. */
    static Object readNotifications(Req r) {
        int me = r.i("UserID");
        for (JsonObject n : all("Notifications"))
            if (i(n, "ToUserID") == me)
                n.addProperty("IsRead", true);
        return result(true, 0, "");
    }

    /**
     * Body {ShareObject: UserShareObjectDTO, Key}: a share (shown in the feed); each friend in
     * ListFriendShareIDs gets a notification of it.
     */
    static Object share(Req r) {
        JsonObject o = r.o("ShareObject");
        JsonObject u = find("Users", i(o, "UserID"));
        if (u == null)
            return result(false, 0, "Sign in first");
        if (s(o, "Content").length() > 255)
            return result(false, 0, "Content up to 255 characters");
        JsonObject x = new JsonObject();
        copy(o, x, "UserID", "ObjectTypeID", "ObjectID", "ListFriendShareIDs");
        x.addProperty("Text", s(o, "Content"));
        x.addProperty("CreateDate", now());
        WebService.add("Shares", x);
        for (String f : s(o, "ListFriendShareIDs").split(","))
            if (f.trim().matches("\\d+") && find("Users", Integer.parseInt(f.trim())) != null)
                notify(Integer.parseInt(f.trim()), u, 43, i(o, "ObjectTypeID"), i(o, "ObjectID"), "$" + s(u, "Name") + "$ shared with you");
        return result(true, i(x, "ID"), "");
    }

    /** userID, isShare: whether the user has shared the app on Facebook. */
    static Object isShare(Req r) {
        JsonObject u = find("Users", r.i("userID"));
        if (u == null)
            return result(false, 0, "Unknown user");
        u.addProperty("IsShare", r.b("isShare"));
        return result(true, i(u, "ID"), "");
    }
}
