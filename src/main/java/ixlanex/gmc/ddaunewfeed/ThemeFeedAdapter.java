/*
 * Creates and fills feed rows saying that a user followed a topic, and opens the topic when a row
 * is tapped. obtainView keeps a private pool of inflated rows. It reuses one whose recorded
 * position has left the ListView's visible range, or else inflates and pools a new one with a
 * ThemeItemHolder in its tag. bindThemeItem, called after obtainView, parses the item's JSON
 * extras into a title whose user name links to openUserDetail, a topic photo, and follower and
 * place counts. A row tap maps the holder's position back to the store's feed item and starts
 * TopicDetailActivity with that item's main object id.
 */
package ixlanex.gmc.ddaunewfeed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TopicDetailActivity;
import ixlanex.gmc.ddau.user.UserDetailActivity;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Extra_Theme;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Newfeed_Extra_Info;
import ixlanex.gmc.ddaunewfeed.dto.NewFeedDTO;
import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.util.ImageLoaderConfig;

public final class ThemeFeedAdapter implements View.OnClickListener {
    private Activity activity;
    private LayoutInflater inflater;
    private ListView listView;
    /**
     * Source of the feed items that row taps look up by holder position, and of the check in
     * openUserDetail.
     */
    private NewFeedListAdapter store;
    private Gson gson;

    /**
     * Every row obtainView has inflated; nothing in this class removes an entry.
     */
    private List<View> views;

    public ThemeFeedAdapter(ListView listView, LayoutInflater inflater, Activity activity, NewFeedListAdapter store) {
        this.activity = activity;
        this.inflater = inflater;
        this.listView = listView;
        this.store = store;

        this.gson = new Gson();
    }

    /**
     * Returns a pooled row that is not visible, with its holder's position changed to position, or
     * else a newly inflated row. A reused row still shows its old item until bindThemeItem runs.
     */
    public final View obtainView(final int position) {
        // kiểm tra null trước khi add
        if (views == null || views.size() == 0) {
            views = new ArrayList<View>();
        }

        View view = null;
        Iterator<View> itr = views.iterator();
        while (itr.hasNext()) {
            view = itr.next();
            // Starting from the first visible position keeps a row without a holder from being
            // picked.
            int pos = listView.getFirstVisiblePosition();
            ThemeItemHolder holder = (ThemeItemHolder) view.getTag();
            if (holder != null) {
                pos = holder.position;
            }
            // leftToTop hơn hoặc leftToBot hơn

            if (pos < listView.getFirstVisiblePosition() || pos > listView.getLastVisiblePosition()) {
                // A row is free when its last position lies outside the visible range. With
                // positions 0 to 6 visible, a row last at 9 is taken for the new item. Later taps
                // and reuse checks read the reassigned position.
                holder.position = position;
                view.setTag(holder);
                // trả về view không dùng đến
                return view;
            }
        }
        Log.i("getitem", ">>>>>>>>>>>>LIST_THEME>>>" + views.size());
        view = new View(activity);
        // Inflated without a parent; the holder below caches the child views so binds skip
        // findViewById.
        view = inflater.inflate(R.layout.newfeed_item_theme, null);
        views.add(view);

        ThemeItemHolder holder = new ThemeItemHolder(this);
        holder.position = position;
        holder.itemLayout = (LinearLayout) view.findViewById(R.id.ll_newfeed_item_theme);
        holder.titleLayout = (LinearLayout) view.findViewById(R.id.ll_newfeed_item_follow_theme_title);
        holder.titleText = (TextView) view.findViewById(R.id.tv_newfeed_item_follow_theme_title);
        holder.timeText = (TextView) view.findViewById(R.id.tv_time_create);

        holder.contentLayout = (LinearLayout) view.findViewById(R.id.ll_newfeed_item_theme_content);
        holder.imageView = (ImageView) view.findViewById(R.id.iv_theme_image);

        holder.themeTitle = (TextView) view.findViewById(R.id.tv_theme_title);
        holder.placeText = (TextView) view.findViewById(R.id.tv_total_place);
        holder.followText = (TextView) view.findViewById(R.id.tv_total_follow);
        holder.viewCountText = (TextView) view.findViewById(R.id.tv_check_view);

        view.setTag(holder);
        // set event
        holder.itemLayout.setOnClickListener(this);
        return view;
    }

    /**
     * Fills a row from obtainView with one feed item, and does nothing when the row has no holder
     * or the item is null. Unlike talk rows, the time shown is the item's update date.
     */
    public final void bindThemeItem(View view, NewFeedDTO feedObject) {

        //view
        ThemeItemHolder holder = (ThemeItemHolder) view.getTag();

        if (holder != null && feedObject != null) {
            //time
            holder.timeText.setText(FormatUtils.timeAgo(feedObject.getUpdateDate()));

            //theme title
            DTO_Newfeed_Extra_Info mInfo = gson.fromJson(feedObject.getExtraMobileInfo(), DTO_Newfeed_Extra_Info.class);
            // The user and topic names come from the avatar and main object entries of the mobile
            // extras.
            String userName = mInfo.getAvatarObjectInfo().getName();
            String themeName = mInfo.getMainObjectInfo().getName();

            // The title reads the user name, the followed-topic text and the topic name, joined by
            // single spaces, so the topic name sits at the very end.
            String title = userName + " " + activity.getResources().getString(R.string.str_has_followed_topic) + " " + themeName;
            SpannableString ssb = new SpannableString(title);

            //user
            ssb.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.name_user)), 0, userName.length(), 0);
            ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, userName.length(), 0);
            // add span listener link to userProfile
            ssb.setSpan(new ThemeOwnerClickListener(this, mInfo.getAvatarObjectInfo().getObjectID()), 0, userName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            //theme
            int countSpan = ssb.length() - themeName.length();
            // countSpan is where the topic name starts, counted back from the end. For example, a
            // 2-character user, a 10-character middle text and a 5-character topic give length 19
            // and start 14. This part is colored and bold but has no click span.
            ssb.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.name_user)), countSpan, ssb.length(), 0);
            ssb.setSpan(new StyleSpan(Typeface.BOLD), countSpan, ssb.length(), 0);

            //set
            holder.titleText.setText(ssb);
            // Lets the user name span respond to taps.
            holder.titleText.setMovementMethod(LinkMovementMethod.getInstance());

            //extra_info

            //get
            DTO_Extra_Theme themeInfo = gson.fromJson(mInfo.getMainObjectInfo().getExtraInfo(), DTO_Extra_Theme.class);

            //load image
            if (holder.imageUrl == null || !holder.imageUrl.equals(mInfo.getMainObjectInfo().getPhotoLink()) || holder.imageView.getDrawable() == null) {
                // A new load starts only when the topic photo URL has changed or the image view is
                // empty. Recording the URL lets the next bind of the same topic skip the load.
                holder.imageUrl = mInfo.getMainObjectInfo().getPhotoLink();
                ImageLoader.getInstance().displayImage(mInfo.getMainObjectInfo().getPhotoLink(), holder.imageView, ImageLoaderConfig.squareOptions);
            }

            holder.themeTitle.setText(mInfo.getMainObjectInfo().getName());
            // The follower and place counts come from the main object's extra info, parsed as
            // DTO_Extra_Theme.
            holder.followText.setText(themeInfo.getTotalFollow() + " " + activity.getResources().getString(R.string.str_followers));
            holder.placeText.setText(themeInfo.getTotalPlace() + " " + activity.getResources().getString(R.string.str_places_theme));
        }
    }

    //openUserDetail
    public final void openUserDetail(int userID) {
        // Starts no screen when the store's check holds for this id; otherwise it opens
        // UserDetailActivity for that id.
        if (store.isUserDetailPosition(userID)) {
            return;
        }
        Intent intent = new Intent(activity, UserDetailActivity.class);
        intent.putExtra(UserDetailActivity.EXTRA_USER_PROFILE_ID_KEY, userID);
        activity.startActivity(intent);
    }

    /**
     * Only the row container is wired to this listener. It casts the clicked view's tag to
     * ThemeItemHolder, so that view must carry the holder, and the holder's position must still
     * index this row's item in the store.
     */
    @Override
    public final void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_newfeed_item_theme: {
                ThemeItemHolder holder = (ThemeItemHolder) view.getTag();

                // goto topic detail
                int themeObjectID = store.getFeedItems().get(holder.position).getMainObjectID();

                Intent intentTalk = new Intent(activity, TopicDetailActivity.class);
                intentTalk.putExtra("EXTRA_THEME_ID_INFO", themeObjectID);

                activity.startActivity(intentTalk);
                break;
            }
            default:
                break;
        }
    }
}
