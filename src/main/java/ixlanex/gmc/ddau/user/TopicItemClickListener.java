/*
 * Opens TopicDetailActivity for the tapped topic, passing its ID as EXTRA_THEME_ID_INFO and
 * waiting for a result under request code 11.
 */
package ixlanex.gmc.ddau.user;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import ixlanex.gmc.ddau.TopicDetailActivity;

final class TopicItemClickListener implements AdapterView.OnItemClickListener {
    final UserListFollowActivity activity;
    TopicItemClickListener(UserListFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // Position minus one gives the topics index, e.g. position 3 reads topics.get(2); the
        // index stays in selectedTopicIndex after the click.
        activity.selectedTopicIndex = arg2 - 1;
        if (activity.topics.get(activity.selectedTopicIndex) != null) {
            Intent intent = new Intent(activity, TopicDetailActivity.class);
            intent.putExtra("EXTRA_THEME_ID_INFO", activity.topics.get(activity.selectedTopicIndex).getID());
            activity.startActivityForResult(intent, 11);
        }
    }
}
