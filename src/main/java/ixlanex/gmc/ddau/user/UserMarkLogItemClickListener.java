/*
 * Row click handler for the activity-log list; clicking a log row has no effect.
 */
package ixlanex.gmc.ddau.user;

import android.view.View;
import android.widget.AdapterView;

final class UserMarkLogItemClickListener implements AdapterView.OnItemClickListener {

    private final UserMarkLogDetailFragment fragment;

    UserMarkLogItemClickListener(UserMarkLogDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
