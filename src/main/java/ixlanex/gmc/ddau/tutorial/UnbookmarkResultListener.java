/*
 * Handles the reply to an unbookmark request. On success it shows the un-bookmarked string, a
 * space and the recipe name in a dialog with 2000 as its duration, clears the recipe's bookmark
 * flag and refreshes the button. Otherwise it toasts the result's message. No popup is hidden on
 * either path.
 */
package ixlanex.gmc.ddau.tutorial;

import android.widget.Toast;

import ixlanex.gmc.bus.request.ObjectActionListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.DialogHelper;

final class UnbookmarkResultListener implements ObjectActionListener {
    final TutorialCookingDetailActivity activity;

    UnbookmarkResultListener(TutorialCookingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(DoResultDTO result) {
        if (result.getResult()) {
            DialogHelper.showFragmentDialog(this.activity, new StringBuilder(String.valueOf(this.activity.getResources().getString(R.string.str_un_bookmarked))).append(" ").append(this.activity.tutorial.getDishRecipe().getName()).toString(), 2000);
            this.activity.tutorial.getDishRecipe().setBookmark(false);
            this.activity.updateBookmarkButton();
            return;
        }
        Toast.makeText(this.activity.getApplicationContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
