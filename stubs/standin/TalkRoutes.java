/*
 * Part of the web service stand-in (standin.WebService): talks (categories, pages, detail, create,
 * edit, delete) and cooking tutorials (sub-categories, filtered pages, detail, share count).
 */
package standin;

import static standin.WebService.*;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import ixlanex.gmc.util.ApiEndpoints;

final class TalkRoutes {

    static void add() {
        route(ApiEndpoints.getListTalkCategory(), r -> all("TalkCategories"));
        route(ApiEndpoints.getTalkList(), TalkRoutes::talks);
        route(ApiEndpoints.getTalkDetail(), TalkRoutes::talkDetail);
        route(ApiEndpoints.getInsertTalk(), r -> saveTalk(r, true));
        route(ApiEndpoints.getUpdateTalk(), r -> saveTalk(r, false));
        route(ApiEndpoints.deleteUserTalk(), r -> PlaceRoutes.remove("Talks", PlaceRoutes.found("Talks", r.i("TalkID"))));
        route(ApiEndpoints.getListSubCategoryTutorial(), r -> all("TutorialCategories"));
        route(ApiEndpoints.getListDishRecipe(), TalkRoutes::tutorials);
        route(ApiEndpoints.getDishRecipeDetail(), TalkRoutes::tutorialDetail);
        route(ApiEndpoints.getDishRecipeTotalShare(), TalkRoutes::share);
    }

    /** PageIndex, PageSize, UserID, ProvinceID, CategoryTalkID (-1 for any): FTalkDTO, newest first. */
    static Object talks(Req r) {
        int user = r.i("UserID"), province = r.i("ProvinceID"), category = r.i("CategoryTalkID");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject x : all("Talks"))
            if ((user == -1 || i(x, "UserID") == user) && (province == -1 || i(x, "ProvinceID") == province)
                    && (category == -1 || i(x, "CategoryTopicID") == category))
                rows.add(talk(x));
        NearbyRoutes.newestFirst(rows);
        return NearbyRoutes.page(rows, r.i("PageIndex"), r.i("PageSize"), "CountAll", "Items");
    }

    /** A TalkDTO: its author, views, comment count and last commenter. */
    static JsonObject talk(JsonObject x) {
        JsonObject t = x.deepCopy();
        int id = i(x, "ID");
        List<JsonObject> comments = comments(13, id);
        t.addProperty("TotalView", i(x, "TotalView") + count("Views", v -> i(v, "ObjectTypeID") == 13 && i(v, "ObjectID") == id));
        t.addProperty("TotalComment", comments.size());
        if (!comments.isEmpty()) {
            JsonObject last = user(comments.get(0));
            t.addProperty("LastUserCommentID", i(last, "ID"));
            t.addProperty("LastUserComment", s(last, "Name"));
        }
        t.add("UserCreateTalk", NearbyRoutes.userBasic(user(x)));
        return t;
    }

    static List<JsonObject> comments(int type, int id) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject c : all("Comments"))
            if (i(c, "ObjectTypeID") == type && i(c, "ObjectID") == id && !b(c, "IsDeleted"))
                rows.add(c);
        NearbyRoutes.newestFirst(rows);
        return rows;
    }

    /** TalkID: TalkDetailDTO with the talk's category and province. */
    static Object talkDetail(Req r) {
        JsonObject x = PlaceRoutes.found("Talks", r.i("TalkID")), out = new JsonObject();
        out.add("Talk", talk(x));
        out.add("CategoryTopic", find("TalkCategories", i(x, "CategoryTopicID")));
        out.add("Province", find("Provinces", i(x, "ProvinceID")));
        return out;
    }

    /** Body {topic: TalkDTO, Key}: a new talk, or the author's new text, category and province. */
    static Object saveTalk(Req r, boolean insert) {
        JsonObject t = r.o("topic"), x = insert ? new JsonObject() : PlaceRoutes.found("Talks", i(t, "ID"));
        if (find("Users", i(t, "UserID")) == null || !insert && i(x, "UserID") != i(t, "UserID"))
            return result(false, 0, "Not your talk");
        if (s(t, "Content").trim().length() < 10 || find("TalkCategories", i(t, "CategoryTopicID")) == null)
            return result(false, 0, "Content and topic are required");
        copy(t, x, "UserID", "Content", "CategoryTopicID", "ProvinceID");
        if (insert) {
            x.addProperty("CreateDate", now());
            WebService.add("Talks", x);
        }
        return result(true, i(x, "ID"), insert ? "Talk posted" : "Talk saved");
    }

    /**
     * PageIndex, PageSize, SubcateroryID, Difficult, MaxFinishTime (-1 or 0 for any), FilterString
     * (words of the name, accents left out), SortOrder ("ViewTotal desc", "Difficulty asc",
     * "CreateDate desc"): FTutorialCookingDTO.
     */
    static Object tutorials(Req r) {
        int sub = r.i("SubcateroryID"), level = r.i("Difficult"), time = r.i("MaxFinishTime");
        String text = NearbyRoutes.fold(r.s("FilterString"));
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject x : all("Tutorials"))
            if ((sub == -1 || i(x, "SubCategoryTutorialID") == sub) && (level <= 0 || i(x, "Difficulty") == level)
                    && (time <= 0 || i(x, "FinishTime") <= time) && NearbyRoutes.fold(s(x, "Name")).contains(text))
                rows.add(tutorial(x));
        String[] order = String.valueOf(r.s("SortOrder")).split(" ");
        Comparator<JsonObject> by = order[0].equals("CreateDate") ? Comparator.comparingLong(t -> ms(s(t, "CreateDate")))
                : Comparator.comparingInt(t -> i(t, order[0].equals("Difficulty") ? "Difficulty" : "ViewTotal"));
        rows.sort(order.length > 1 && order[1].equals("desc") ? by.reversed() : by);
        return NearbyRoutes.page(rows, r.i("PageIndex"), r.i("PageSize"), "CountAll", "Items");
    }

    /** A tutorial with its counts and author (TutorialCookingBasicDTO / TutorialCookingDTO). */
    static JsonObject tutorial(JsonObject x) {
        JsonObject t = x.deepCopy();
        int id = i(x, "ID");
        t.addProperty("ViewTotal", i(x, "ViewTotal") + count("Views", v -> i(v, "ObjectTypeID") == 8 && i(v, "ObjectID") == id));
        t.addProperty("CommentTotal", comments(8, id).size());
        t.addProperty("SubCategoryTutorialName", s(find("TutorialCategories", i(x, "SubCategoryTutorialID")), "Name"));
        t.add("UserBasicInfo", NearbyRoutes.userBasic(user(x)));
        return t;
    }

    /** RecipeID, CurrentUserID: TutorialDTO, with whether the viewer bookmarked it. */
    static Object tutorialDetail(Req r) {
        int viewer = r.i("CurrentUserID");
        JsonObject x = PlaceRoutes.found("Tutorials", r.i("RecipeID")), t = tutorial(x), out = new JsonObject();
        t.addProperty("isBookmark", first("Bookmarks", b -> i(b, "ObjectTypeID") == 8 && i(b, "ObjectID") == i(x, "ID") && i(b, "UserID") == viewer) != null);
        out.add("UserBasicInfo", t.remove("UserBasicInfo"));
        out.add("DishRecipe", t);
        return out;
    }

    /** DishRecipeID: counts one more share of the tutorial. */
    static Object share(Req r) {
        JsonObject x = PlaceRoutes.found("Tutorials", r.i("DishRecipeID"));
        x.addProperty("ShareTotal", i(x, "ShareTotal") + 1);
        return result(true, i(x, "ID"), "");
    }
}
