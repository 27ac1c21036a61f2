/*
 * Handles the share dialog's outcome for the current recipe: success reloads the dish result and
 * raises the shown share count, cancel does nothing, and an error becomes a short toast.
 */
package ixlanex.gmc.ddau.tutorial;

import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import ixlanex.gmc.bus.http.query.DishResultBus;
import ixlanex.gmc.util.AppManager;

final class ShareResultCallback implements FacebookCallback {
    final TutorialCookingDetailActivity activity;

    ShareResultCallback(TutorialCookingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        // The loader is created on first use and kept on the activity, so later shares reuse the
        // same one.
        if (this.activity.recipeLoader == null) {
            this.activity.recipeLoader = new DishResultBus(this.activity.getApplicationContext());
        }
        this.activity.recipeLoader.loadDishResult(this.activity.tutorial.getDishRecipe().getID(), AppManager.getInstance().getSecureKey());
        // The total is raised on the local recipe DTO and written to the view as plain text, so a
        // total of 4 shows as 5.
        this.activity.tutorial.getDishRecipe().setShareTotal(this.activity.tutorial.getDishRecipe().getShareTotal() + 1);
        this.activity.shareTotalTextView.setText(new StringBuilder(String.valueOf(this.activity.tutorial.getDishRecipe().getShareTotal())).toString());
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onError(FacebookException error) {
        // The exception text is shown as it comes.
        Toast.makeText(this.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
