/*
 * Groups lookups for difficulty levels and comment types with the loading of comment types. Static
 * methods map a difficulty level from 1 to 5 to a color, a drawable and a label, and any other
 * level falls back to level 2's normal entries. Other static methods map a numeric comment-type
 * code to a key and a key to an action label. A single instance, created on first use, loads the
 * list through CommentTypeLoader; CommentTypeLoadCallback writes the result into commentTypes and
 * then notifies listener. The listener must be set before that callback runs, and the list lookups
 * need the load to have finished.
 */
package ixlanex.gmc.util;

import android.content.Context;
import android.content.res.Resources;

import java.util.Iterator;
import java.util.List;

import ixlanex.gmc.bus.fetch.CommentTypeLoader;
import ixlanex.gmc.ddau.AplicationDDAU;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.CommentTypeDTO;

/**
 * Singleton that holds the loaded comment types and maps difficulty levels and
 * comment types to their colors, icons and labels.
 */
public final class CommentTypeManager {

    /**
     * Match cases 1 and 3 of the difficulty switches below.
     */
    public static int easyLevel = 1;
    public static int hardLevel = 3;

    public static String baseUrl = "http://app-host.example/";
    /**
     * Chosen by getVersionSuffix: the '?' form starts a query string, and the '&' form adds to a
     * query that is already present.
     */
    private static String queryVersionSuffix = "?version=2";
    private static String paramVersionSuffix = "&version=2";
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static CommentTypeManager instance;

    /**
     * Null until CommentTypeLoadCallback stores the fetched list.
     */
    List<CommentTypeDTO> commentTypes;
    /**
     * Read when each load completes, not when it starts; may be null, in which case no one is
     * notified.
     */
    LoadListener listener;

    /**
     * Maps a difficulty level (1-5) to its color; other values get the normal color.
     *
     * @return the corresponding color of difficult degree of an recipe
     */
    public static int getDifficultyColor(int ddType, Resources resources) {
        int color;
        switch (ddType) {
            case 1:
                color = resources.getColor(R.color.tutorial_cooking_easy);
                break;
            case 2:
                color = resources.getColor(R.color.tutorial_cooking_normal);
                break;
            case 3:
                color = resources.getColor(R.color.tutorial_cooking_hard);
                break;
            case 4:
                color = resources.getColor(R.color.tutorial_cooking_very_hard);
                break;
            case 5:
                color = resources.getColor(R.color.tutorial_cooking_extreme_hard);
                break;
            // Unknown levels, for example 0 or 6, get the same color as level 2.
            default:
                color = resources.getColor(R.color.tutorial_cooking_normal);
                break;
        }
        return color;
    }

    /**
     * @return key of each type of interaction on a comment
     */
    public static String getCommentTypeName(int commentType) {
        // Unknown codes fall back to "Funny"; for example, 99 gives "Funny" and 53 gives "Useful".
        switch (commentType) {
            case 21:
                return "Funny";
            case 53:
                return "Useful";
            case 34:
                return "Spam";
            default:
                return "Funny";
        }
    }

    /**
     * @return action label for a comment interaction key (useful/spam/...), or an empty string
     */
    public static String getActionLabel(String type) {
        // Keys are matched exactly and case-sensitively, so "useful" gives the empty string; type
        // must not be null.
        if (type.compareTo("Useful") == 0) {
            return AplicationDDAU.getAppContext().getResources().getString(R.string.str_useful_string_action);
        } else if (type.compareTo("Funny") == 0) {
            return AplicationDDAU.getAppContext().getResources().getString(R.string.str_like_string_action);
        } else if (type.compareTo("Cool") == 0) {
            return AplicationDDAU.getAppContext().getResources().getString(R.string.str_cool_string_action);
        } else if (type.compareTo("Spam") == 0) {
            return AplicationDDAU.getAppContext().getResources().getString(R.string.str_report_string_action);
        }
        return "";
    }

    public static CommentTypeManager getInstance() {
        if (instance == null)
            instance = new CommentTypeManager();
        return instance;
    }

    /**
     * @return String to add to the url for the version
     */
    public static String getVersionSuffix(String url) {
        // Example: "list?page=2" contains '?', so "&version=2" is returned, while "list" gets
        // "?version=2".
        if (url.indexOf("?") >= 0) {
            return paramVersionSuffix;
        }
        return queryVersionSuffix;
    }

    /**
     * @return String representation of levels: easy, normal, hard, rather hard, hardest
     */
    public static String getDifficultyName(int level) {
        switch (level) {
            case 1:
                return AplicationDDAU.getAppContext().getResources().getString(R.string.str_easy);
            case 2:
                return AplicationDDAU.getAppContext().getResources().getString(R.string.str_normal);
            case 3:
                return AplicationDDAU.getAppContext().getResources().getString(R.string.str_hard);
            case 4:
                return AplicationDDAU.getAppContext().getResources().getString(R.string.str_rather_hard);
            case 5:
                return AplicationDDAU.getAppContext().getResources().getString(R.string.str_hardest);
            // Out-of-range levels show the normal label, in line with getDifficultyColor.
            default:
                return AplicationDDAU.getAppContext().getResources().getString(R.string.str_normal);
        }
    }

    /**
     * @return corresponding difficulty icon representing difficulty levels
     */
    public static int getDifficultyIcon(int level) {
        switch (level) {
            case 1:
                return R.drawable.icon_tutorial_cooking_ease;
            case 2:
                return R.drawable.icon_tutorial_cooking_normal;
            case 3:
                return R.drawable.icon_tutorial_cooking_hard;
            case 4:
                return R.drawable.icon_tutorial_cooking_very_hard;
            case 5:
                return R.drawable.icon_tutorial_cooking_extreme_hard;
            // Out-of-range levels use the normal icon.
            default:
                return R.drawable.icon_tutorial_cooking_normal;
        }

    }

    /**
     * Fetches the comment types, stores them in `commentTypes` and notifies `listener`.
     */
    public final void loadCommentTypes(Context context) {

        // A new loader is made on each call, and each one gets its own callback bound to this
        // manager.
        CommentTypeLoader loader = new CommentTypeLoader(context);

        loader.setCallback(new CommentTypeLoadCallback(this));

        // Keyed by the app's secure key; the result reaches
        // CommentTypeLoadCallback.onCommentTypesLoaded.
        loader.fetchByKey(AppManager.getInstance().getSecureKey());

    }

    public final void setListener(LoadListener listener) {

        this.listener = listener;

    }

    public final List<CommentTypeDTO> getCommentTypes() {

        return commentTypes;

    }

    public final CommentTypeDTO findCommentTypeById(int id) {

        CommentTypeDTO commentType = null;

        // Linear scan; commentTypes must already be loaded, since it is null before that and
        // iterating it would throw.
        Iterator<CommentTypeDTO> iterator = commentTypes.iterator();
        while (iterator.hasNext()) {
            commentType = iterator.next();
            if (commentType.getID() == id) {
                break;
            }
            // Cleared after each miss so that a full pass with no match returns null and not the
            // last element.
            commentType = null;
        }
        return commentType;

    }
}
