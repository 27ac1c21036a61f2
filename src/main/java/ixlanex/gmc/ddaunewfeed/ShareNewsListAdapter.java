/*
 * Supplies row views for shared-news feed items from a pool it owns, and opens user or news detail
 * screens when asked. getItemView returns a pooled row whose holder position lies outside the
 * ListView's visible range. If no pooled row qualifies, it inflates a new row, stores its child
 * widgets in a ShareNewsViewHolder tagged on it, and adds the row to the pool. Nothing in this
 * class removes rows from the pool. The click listeners call openUserDetail and openNewsDetail,
 * and both start activities from the stored Activity.
 */
package ixlanex.gmc.ddaunewfeed;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.news.NewsDetailActivity;
import ixlanex.gmc.ddau.user.UserDetailActivity;

public final class ShareNewsListAdapter {
    public Gson gson;
    Activity activity;
    private LayoutInflater inflater;
    /**
     * Holds every row this adapter has inflated, and it is created on the first getItemView call.
     */
    private List<View> views;
    private ListView listView;
    /**
     * Consulted only to skip opening a user profile that the data source reports through
     * isUserDetailPosition.
     */
    private NewFeedListAdapter dataSource;

    public ShareNewsListAdapter(ListView listView,
                                LayoutInflater inflater, Activity activityItemContext, NewFeedListAdapter dataSource) {
        this.activity = activityItemContext;
        this.inflater = inflater;
        this.listView = listView;
        this.dataSource = dataSource;
        gson = new Gson();
    }

    /**
     * For example, with visible positions 3 to 7, a pooled row tagged 1 is returned retagged with
     * the new position, while one tagged 5 is skipped. A reused row keeps whatever its widgets
     * last showed, because only the holder position changes here.
     */
    public final View getItemView(int position) {

        if (this.views == null || this.views.size() == 0)
            this.views = new ArrayList<View>();

        // reuse a pooled view whose position is no longer visible
        for (View vH : this.views) {
            int nPos = this.listView.getFirstVisiblePosition();
            ShareNewsViewHolder v_vh = (ShareNewsViewHolder) vH.getTag();
            if (v_vh != null) {
                nPos = v_vh.position;
            }

            // Both ends of the visible range count as visible.
            if (nPos < this.listView.getFirstVisiblePosition() || nPos > this.listView.getLastVisiblePosition()) {
                v_vh.position = position;
                vH.setTag(v_vh);

                return vH;
            }
        }

        Log.i("getitem",
                ">>>>>>>>>>>>LIST_SHARE_NEWS>>>" + this.views.size());
        View reused = new View(this.activity);

        // The row is inflated without a parent, so the ListView attaches it later.
        reused = this.inflater.inflate(R.layout.newfeed_item_share_news, null);
        this.views.add(reused);

        // The holder caches the child widgets so binding code can reach them without repeated
        // findViewById calls.
        ShareNewsViewHolder viewHolder = new ShareNewsViewHolder(this);
        viewHolder.position = position;

        viewHolder.container = (LinearLayout) reused.findViewById(R.id.ll_item_newfeed_share_news);
        viewHolder.contentContainer = (LinearLayout) reused.findViewById(R.id.ll_content_newfeed_share_news);

        viewHolder.avatar = (ImageView) reused.findViewById(R.id.iv_avatar_share);

        viewHolder.titleView = (TextView) reused.findViewById(R.id.tv_newfeed_item_share_news_title_share);
        viewHolder.shareTextView = (TextView) reused.findViewById(R.id.tv_share_text);
        viewHolder.newsPhoto = (ImageView) reused.findViewById(R.id.iv_news_photo);
        viewHolder.newsTitle = (TextView) reused.findViewById(R.id.tv_news_title);
        viewHolder.newsTime = (TextView) reused.findViewById(R.id.tv_news_time);


        reused.setTag(viewHolder);

        return reused;
    }

    public final void openUserDetail(int userID) {
        // When this returns true, no screen is started.
        if (dataSource.isUserDetailPosition(userID))
            return;
        Intent intent = new Intent(this.activity,
                UserDetailActivity.class);
        intent.putExtra(
                UserDetailActivity.EXTRA_USER_PROFILE_ID_KEY,
                userID);
        activity.startActivity(intent);
    }

    public final void openNewsDetail(int newsID) {

        Intent intent = new Intent(activity,
                NewsDetailActivity.class);
        // NewsDetailActivity must read the ID under this same literal key.
        intent.putExtra("EXTRA_NEWS_ID", newsID);
        // Request code 10 means the hosting Activity's onActivityResult receives the result. The
        // user screen is started without asking for a result.
        this.activity.startActivityForResult(intent, 10);
    }

}
