/*
 * Shows a user list in a ListUserFragment in friend mode, paged by a BasicUserLoader, with a back
 * row handled by the activity's own onClick.
 */
package ixlanex.gmc.ddau.more;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import ixlanex.gmc.ddau.ListUserFragment;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.ddau.loader.BasicUserLoader;

public class TopUserActivity extends TrackedActivity implements View.OnClickListener {
    private LinearLayout backLayout;
    private ListUserFragment userListFragment;

    @Override
    public void onClick(View v) {
        // Only ll_tu_back is handled, and any other view id does nothing.
        switch (v.getId()) {
            case R.id.ll_tu_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.top_user_activity);
        this.backLayout = (LinearLayout) findViewById(R.id.ll_tu_back);
        this.backLayout.setOnClickListener(this);
        this.userListFragment = (ListUserFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_list_top_user);
        this.userListFragment.enableFriendMode();
        if (this.userListFragment != null) {
            // Inside the null check the fragment first shows its empty state and gets a
            // BasicUserLoader as presenter; only then is updatePaging(10, true) called, so the
            // loader is already attached.
            this.userListFragment.showEmptyState();
            this.userListFragment.presenter = new BasicUserLoader(this.userListFragment);
            this.userListFragment.updatePaging(10, true);
        }
    }
}
