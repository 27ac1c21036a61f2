/*
 * Handles clicks on the check-in list's load-more footer. It shows the spinner and the loading
 * text, moves to the next page and requests it.
 */
package ixlanex.gmc.ddau.user;

import android.view.View;

import ixlanex.gmc.ddau.R;

final class UserCheckinLoadMoreListener implements View.OnClickListener {
    final UserListCheckinActivity activity;

    UserCheckinLoadMoreListener(UserListCheckinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.footerProgress.setVisibility(View.VISIBLE);
        this.activity.footerText.setText(this.activity.getResources().getString(R.string.str_loading));
        // pageOffset is raised before loadCheckins so the request reads the next page;
        // UserCheckinListListener then appends to the list instead of replacing it.
        this.activity.pageOffset++;
        this.activity.loadCheckins();
    }
}
