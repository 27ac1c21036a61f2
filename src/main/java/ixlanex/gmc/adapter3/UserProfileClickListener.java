/*
 * Opens the profile of a comment's author: the clicked view's Integer tag is the position passed
 * to getComment, and that comment's user ID goes to openUserDetail.
 */
package ixlanex.gmc.adapter3;

import android.view.View;

final class UserProfileClickListener implements View.OnClickListener {
    final ComplimentListAdapter adapter;

    UserProfileClickListener(ComplimentListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.openUserDetail(this.adapter.getComment(((Integer) view.getTag()).intValue()).getUserInfo().getID());
    }
}
