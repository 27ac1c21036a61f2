/*
 * Part of the web service stand-in (standin.WebService): the account area's endpoints beyond
 * those WebService serves itself (register, log in, Facebook, profile), and the More screens':
 * top users, the help pages and the views of places that the recent views follow.
 */
package standin;

import static standin.WebService.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import ixlanex.gmc.util.ApiEndpoints;

final class AccountRoutes {

    static void add() {
        WebService.route(ApiEndpoints.getTopUser(), AccountRoutes::topUsers);
        WebService.route(ApiEndpoints.getListHowToUse(), AccountRoutes::help);
        WebService.route(ApiEndpoints.getInsertUserView(), AccountRoutes::view);
    }

    /** PageIndex (from 0), PageSize, CurrentUserID: a page of UserBasicWithFriendDTO, most points first. */
    static Object topUsers(WebService.Req r) {
        int page = r.i("PageIndex"), size = r.i("PageSize"), viewer = r.i("CurrentUserID");
        if (page < 0 || size <= 0)
            throw new IllegalArgumentException("Bad parameter PageSize");
        List<JsonObject> users = all("Users");
        users.sort((a, b) -> i(b, "Points") != i(a, "Points") ? i(b, "Points") - i(a, "Points") : i(a, "ID") - i(b, "ID"));
        JsonArray out = new JsonArray();
        for (int k = page * size; k < Math.min(users.size(), (page + 1) * size); k++)
            out.add(basic(users.get(k), viewer));
        return out;
    }

    /** A user as UserBasicWithFriendDTO, with the friendship between the user and the viewer. */
    static JsonObject basic(JsonObject u, int viewer) {
        int id = i(u, "ID");
        JsonObject b = NearbyRoutes.userBasic(u);
        JsonObject link = first("Friends", x -> i(x, "UserID") == id && i(x, "FriendID") == viewer
                || i(x, "UserID") == viewer && i(x, "FriendID") == id);
        if (link != null)
            b.add("userfriend", link);
        return b;
    }

    /** PlatformID, ParentID: the help entries (HelpDTO) of that platform under that parent (-1 the top). */
    static Object help(WebService.Req r) {
        int platform = r.i("PlatformID"), parent = r.i("ParentID");
        JsonArray out = new JsonArray();
        for (JsonObject x : all("Helps"))
            if (i(x, "PlatformID") == platform && i(x, "ParentID") == parent)
                out.add(x);
        return out;
    }

    /** Body {item: UserViewDTO, Key}: records that the user viewed the object. */
    static Object view(WebService.Req r) {
        JsonObject v = r.o("item").deepCopy();
        v.remove("ID");
        v.addProperty("CreateDate", now());
        return result(true, i(WebService.add("Views", v), "ID"), "");
    }
}
