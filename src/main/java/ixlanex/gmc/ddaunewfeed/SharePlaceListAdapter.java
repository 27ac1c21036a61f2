package ixlanex.gmc.ddaunewfeed;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.place.PlaceDetailActivity;
import ixlanex.gmc.ddau.user.UserDetailActivity;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Newfeed_Extra_Info;
import ixlanex.gmc.ddaunewfeed.dto.NewFeedDTO;

/**
 * Pools row views for shared-place items the same way the shared-news adapter does. It also
 * decodes an item's extra info for the place and avatar click listeners.
 */
public final class SharePlaceListAdapter {
    public Gson gson;
    Activity activity;
    private LayoutInflater inflater;
    private List<View> views;
    private ListView listView;
    private NewFeedListAdapter dataSource;

    /**
     * Create a new adapter for the places list.
     *
     * @param view      the list view
     * @param inf       layout inflater
     * @param act       current activity
     * @param newsfeeds dataset for this adapter
     */
    public SharePlaceListAdapter(ListView view,
                                 LayoutInflater inf, Activity act, NewFeedListAdapter newsfeeds) {
        this.activity = act;
        this.inflater = inf;
        this.listView = view;
        this.dataSource = newsfeeds;
        gson = new Gson();
    }

    /**
     * Bind the view holder as the tag of the avatar and content views.
     */
    private static void bindTag(SharePlaceViewHolder sharePlaceViewHolder) {

        // The avatar and the content layout carry the row's holder, so getExtraInfo can resolve the item
        // from any of them.
        sharePlaceViewHolder.avatar.setTag(sharePlaceViewHolder);
        sharePlaceViewHolder.contentLayout.setTag(sharePlaceViewHolder);

    }

    /**
     * Get a view for an item view.
     *
     * @param pos position of the expected view.
     * @return the view which can be use as a token of an item view.
     */
    public final View getItemView(int pos) {

        if (this.views == null || this.views.size() == 0)
            /*
             * Nothing to get back from reusable pool
             */
            this.views = new ArrayList<View>();

        // A view is reused only when its holder's position lies outside the first-to-last visible
        // range.
        for (View vH : this.views) {
            int nPos = this.listView.getFirstVisiblePosition();
            SharePlaceViewHolder v_vh = (SharePlaceViewHolder) vH.getTag();
            if (v_vh != null) {
                nPos = v_vh.position;
            }

            if (nPos < this.listView.getFirstVisiblePosition() || nPos > this.listView.getLastVisiblePosition()) {

                // The holder object is shared with the avatar tag, so this update is seen from
                // both views.
                v_vh.position = pos;
                vH.setTag(v_vh);

                //bind tag for the reused view
                bindTag(v_vh);
                return vH;
            }
        }

        Log.i("getitem",
                ">>>>>>>>>>>>LIST_SHARE_PLACE>>>" + this.views.size());

        View reused = new View(this.activity);

        reused = this.inflater.inflate(R.layout.newfeed_item_share_place, null);
        // The pool grows by one view each time every pooled view is still within the visible
        // range. It never shrinks.
        this.views.add(reused);

        SharePlaceViewHolder viewHolder = new SharePlaceViewHolder(this);

        viewHolder.position = pos;

        //dong chua cac item
        viewHolder.container = (LinearLayout) reused.findViewById(R.id.ll_newfeed_item_share_place);
        viewHolder.contentContainer = (LinearLayout) reused.findViewById(R.id.ll_newfeed_item_share_place_title);
        //vi tri avata
        viewHolder.avatar = (ImageView) reused.findViewById(R.id.iv_avatar);
        viewHolder.titleView = (TextView) reused.findViewById(R.id.tv_newfeed_item_share_place_title);
        viewHolder.timeView = (TextView) reused.findViewById(R.id.tv_time_create);
        //dong nay chua thong tin share
        viewHolder.contentLayout = (LinearLayout) reused.findViewById(R.id.ll_newfeed_item_share_place_content);
        //vi tri text share
        viewHolder.shareTextView = (TextView) reused.findViewById(R.id.tv_share_text);
        //vi tri name quan
        viewHolder.nameView = (TextView) reused.findViewById(R.id.tv_place_name);
        //vi tri address quan
        viewHolder.addressView = (TextView) reused.findViewById(R.id.tv_place_address);
        //vi tri so review quan
        viewHolder.reviewCountView = (TextView) reused.findViewById(R.id.tv_count_review);
        //vi tri menu
        viewHolder.menuView = (TextView) reused.findViewById(R.id.tv_place_menu);
        //vi tri rating
        viewHolder.ratingBar = (RatingBar) reused.findViewById(R.id.rb_rating);
        //vi tri logo
        viewHolder.logoView = (ImageView) reused.findViewById(R.id.iv_place_logo);

        reused.setTag(viewHolder);
        // Without this, an avatar click would reach getExtraInfo with a tag that is not a holder,
        // and the cast there would fail.
        bindTag(viewHolder);


        return reused;

    }

    /**
     * v must be the row root, its avatar or its content layout, all tagged with the holder. Any other tag
     * throws ClassCastException. The holder position indexes getFeedItems(), so it must still fall
     * within the feed list, and that entry must be a NewFeedDTO. A null or empty extra-info string
     * makes Gson return null.
     */
    public final DTO_Newfeed_Extra_Info getExtraInfo(View v) {
        SharePlaceViewHolder h = (SharePlaceViewHolder) v.getTag();
        NewFeedDTO d = dataSource.getFeedItems().get(h.position);
        DTO_Newfeed_Extra_Info ex = gson.fromJson(
                d.getExtraMobileInfo(),
                DTO_Newfeed_Extra_Info.class);
        return ex;
    }

    //khi bam vao thong tin user
    public final void openUserDetail(int userID) {
        // The signed-in user's own profile is never opened from the feed.
        if (dataSource.isUserDetailPosition(userID))
            return;
        Intent intent = new Intent(this.activity,
                UserDetailActivity.class);
        intent.putExtra(
                UserDetailActivity.EXTRA_USER_PROFILE_ID_KEY,
                userID);
        activity.startActivity(intent);
    }

    //khi bam vao thong tin place
    public final void openPlaceDetail(int placeID) {

        Intent intent = new Intent(activity, PlaceDetailActivity.class);
        intent.putExtra("EXTRA_PLACE_ID", placeID);
        // Unlike the news detail, this screen is started without requesting a result.
        this.activity.startActivity(intent);
    }

}
