package ixlanex.gmc.adapter3;

import android.view.View;

/**
 * Open the profile of the user who wrote the clicked comment
 */
final class UserProfileClickListenerAlt implements View.OnClickListener {
    final ComplimentListAdapter adapter;

    UserProfileClickListenerAlt(ComplimentListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // A null tag fails on intValue, and a non-Integer tag fails the cast.
        adapter.openUserDetail(adapter.getComment(((Integer) view.getTag()).intValue()).getUserInfo().getID());
    }
}
