/*
 * Runs once a tutorial has loaded. It records a view of the recipe ID given at construction, with
 * the constant 8 and the signed-in user's ID. It then stores the tutorial on the activity before
 * showing the detail and loading its comments.
 */
package ixlanex.gmc.ddau.tutorial;

import ixlanex.gmc.bus.http.query.TutorialListener;
import ixlanex.gmc.bus.request2.UserViewBus;
import ixlanex.gmc.dto.TutorialDTO;
import ixlanex.gmc.util.UserAccountHelper;

final class RecipeLoadCallback implements TutorialListener {
    final TutorialCookingDetailActivity activity;
    private final int recipeId;

    RecipeLoadCallback(TutorialCookingDetailActivity activity, int recipeId) {
        this.activity = activity;
        this.recipeId = recipeId;
    }

    @Override
    public final void onTutorialLoaded(TutorialDTO tutorial) {
        UserViewBus.getInstance(this.activity.getApplicationContext()).recordUserView(this.recipeId, 8, UserAccountHelper.getInstance(this.activity.getApplicationContext()).userId);
        this.activity.tutorial = tutorial;
        this.activity.showTutorialDetail();
        this.activity.loadComments();
    }
}
