/*
 * Supplies rows for feed items in which a user shares a cooking tutorial, recycling its own pool
 * of inflated rows. A row whose holder position lies outside the ListView's visible range is
 * reused; otherwise a new one is inflated and its views are cached in a ShareTutorialViewHolder.
 * getShareTutorialView only finds or creates a row and sets its position, filling none of the
 * views. openUserDetail and openTutorialDetail start the user and tutorial screens for the
 * listener classes that call back into this adapter.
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

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.tutorial.TutorialCookingDetailActivity;
import ixlanex.gmc.ddau.user.UserDetailActivity;

public final class NewFeedShareTutorialAdapter {
    Activity activity;
    private LayoutInflater inflater;
    private ListView listView;
    public Gson gson;
    private NewFeedListAdapter dataSource;
    /**
     * Every row this adapter has inflated, kept for reuse; rows are never removed.
     */
    private List<View> views;

    public NewFeedShareTutorialAdapter(ListView listview, LayoutInflater inflater, Activity activity, NewFeedListAdapter dataSource) {
        this.activity = activity;
        this.inflater = inflater;
        listView = listview;
        this.dataSource = dataSource;
        gson = new Gson();
    }

    public final View getShareTutorialView(int position) {
        View convertView = null;
        int positionTag;
        ShareTutorialViewHolder holderShareTutorial;
        if (views == null || views.size() == 0) {
            views = new ArrayList<View>();
        }
        for (View i : views) {
            // Untagged rows default to the first visible position, so they are treated as on
            // screen and skipped.
            positionTag = listView.getFirstVisiblePosition();
            holderShareTutorial = (ShareTutorialViewHolder) i.getTag();
            if (holderShareTutorial != null) {
                positionTag = holderShareTutorial.position;
            }
            // For example, with positions 3 to 8 visible, a row last holding position 12 is reused
            // for position 2.
            if (positionTag < listView.getFirstVisiblePosition() || positionTag > listView.getLastVisiblePosition()) { // view ngoai man hinh
                // Only the position changes; the row still shows the old item until it is bound
                // again.
                holderShareTutorial.position = position;
                i.setTag(holderShareTutorial);
                convertView = i;
                break;
            }
        }
        if (convertView == null) {
            // Reached only when no pooled row is off screen, and the new row joins the pool
            // immediately.
            Log.i("getitem", ">>>>>>>>>>>>LIST_SHARE_TUTORIAL>>>" + views.size());
            convertView = new View(activity);
            convertView = inflater.inflate(R.layout.newfeed_item_share_tutorial, null);
            views.add(convertView);
            
            holderShareTutorial = new ShareTutorialViewHolder(this);
            holderShareTutorial.position = position;
            holderShareTutorial.contentLayout = (LinearLayout) convertView.findViewById(R.id.ll_item_newfeed_share_tutorial);
            holderShareTutorial.titleLayout = (LinearLayout) convertView.findViewById(R.id.ll_content_newfeed_share_tutorial);
            holderShareTutorial.avatarShareView = (ImageView) convertView.findViewById(R.id.iv_avatar_share);
            holderShareTutorial.titleText = (TextView) convertView.findViewById(R.id.tv_newfeed_item_share_tutorial_title_share);
            holderShareTutorial.shareText = (TextView) convertView.findViewById(R.id.tv_share_text);
            holderShareTutorial.tutorialImageView = (ImageView) convertView.findViewById(R.id.iv_tutorial_image);
            holderShareTutorial.tutorialNameText = (TextView) convertView.findViewById(R.id.tv_tutorial_name);
            holderShareTutorial.hardLevelText = (TextView) convertView.findViewById(R.id.tv_tutorial_hard_level);
            holderShareTutorial.detailTimeText = (TextView) convertView.findViewById(R.id.tv_tutorial_detail_time);

            // The holder is the row's tag and is read on later calls to decide reuse.
            convertView.setTag(holderShareTutorial);
        }
        return convertView;
    }

    /**
     * Starts the user detail screen only when dataSource.isUserDetailPosition returns false for
     * this id.
     */
    public final void openUserDetail(int userid) {
        if (!dataSource.isUserDetailPosition(userid)) {
            Intent intent = new Intent(activity, UserDetailActivity.class);
            intent.putExtra(UserDetailActivity.EXTRA_USER_PROFILE_ID_KEY, userid);
            activity.startActivity(intent);
        }
    }

    /**
     * Starts the tutorial detail screen with the id under "EXTRA_ID_TUTORIAL_COOKING".
     */
    public final void openTutorialDetail(int tutorialId) {
        Intent intent = new Intent(activity, TutorialCookingDetailActivity.class);
        intent.putExtra("EXTRA_ID_TUTORIAL_COOKING", tutorialId);
        activity.startActivity(intent);
    }
}
