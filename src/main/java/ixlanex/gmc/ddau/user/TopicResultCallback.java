/*
 * Applies a page of topics to UserListFollowActivity: each topic is flagged followed, the list
 * replaces the spinner, page 0 replaces the topics, total and adapter, later pages append, and the
 * load-more footer follows the counts.
 */
package ixlanex.gmc.ddau.user;

import android.view.View;

import java.util.List;

import ixlanex.gmc.adapter.ThemeAdapter;
import ixlanex.gmc.bus.fetch.TopicListListener;
import ixlanex.gmc.dto.FTopicDTO;
import ixlanex.gmc.dto.TopicDTO;

final class TopicResultCallback implements TopicListListener {
    final UserListFollowActivity activity;
    TopicResultCallback(UserListFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTopicsLoaded(FTopicDTO fTopicDTO) {
        try {
            // The null check sits in the loop condition, so a null item list skips the flagging.
            for(int i = 0; fTopicDTO.getItems() != null && i < fTopicDTO.getItems().size(); i++){
                fTopicDTO.getItems().get(i).setFollowed(true);
            }
            activity.themeList.onRefreshComplete();
            activity.themeList.setVisibility(View.VISIBLE);
            activity.themeLoading.setVisibility(View.GONE);

            if (activity.themeOffset == 0) {
                activity.topicTotalCount = fTopicDTO.getCountAll();
                activity.topics = fTopicDTO.getItems();
                activity.themeAdapter = new ThemeAdapter(activity.topics, activity);
                activity.themeList.setAdapter(activity.themeAdapter);

                // Footer shows while fewer topics are held than the total, e.g. 8 of 20; a null
                // list hides it.
                if (activity.topics != null
                        && (activity.topics.size() < activity.topicTotalCount))
                    activity.showThemeFooter();
                else
                    activity.hideThemeFooter();
            } else {
                List<TopicDTO> lstTopic = fTopicDTO.getItems();
                if (lstTopic != null) {
                    activity.topics.addAll(lstTopic);
                    activity.themeAdapter.notifyDataSetChanged();
                    // Unlike places, a short page alone does not hide the footer; only reaching
                    // the total does.
                    if (activity.topics.size() >= activity.topicTotalCount)
                        activity.hideThemeFooter();
                } else
                    activity.hideThemeFooter();
            }
        } catch (Exception ex) {

        } finally {
            // Cleared in finally so TopicMoreClickListener can request again even when applying
            // the page throws.
            activity.themeLoader.requested = false;
        }
    }
}
