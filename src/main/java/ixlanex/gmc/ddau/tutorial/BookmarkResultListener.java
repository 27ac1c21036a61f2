/*
 * Handles the reply to a bookmark request on the detail activity. The bookmark popup is hidden on
 * every path. On success a dialog shows the bookmarked string, a space and the recipe name, with
 * 2000 as its duration, and the recipe is then flagged as bookmarked and the button refreshed. On
 * failure the result's message is shown as a short toast.
 */
package ixlanex.gmc.ddau.tutorial;

import android.widget.Toast;

import ixlanex.gmc.bus.bookmark.DoResultListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.DialogHelper;

final class BookmarkResultListener implements DoResultListener {
    final TutorialCookingDetailActivity activity;

    BookmarkResultListener(TutorialCookingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(DoResultDTO result) {
        this.activity.hideBookmarkPopup();
        if (result.getResult()) {
            DialogHelper.showFragmentDialog(this.activity, new StringBuilder(String.valueOf(this.activity.getResources().getString(R.string.str_bookmarked))).append(" ").append(this.activity.tutorial.getDishRecipe().getName()).toString(), 2000);
            this.activity.tutorial.getDishRecipe().setBookmark(true);
            this.activity.updateBookmarkButton();
            return;
        }
        Toast.makeText(this.activity.getApplicationContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
