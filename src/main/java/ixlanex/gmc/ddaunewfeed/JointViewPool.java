package ixlanex.gmc.ddaunewfeed;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.ddau.R;

/**
 *
 * tao va quan ly cho VIEW noi thong tin newfeed/ pooling view
 */
public final class JointViewPool {

    /**
     * Pool cho layout newfeed_item_joint: dung lai cac view da ra khoi vung hien thi cua listview
     * @param listView listview hien thi newfeed
     * @param inflater dung de tao view moi
     * @param activity activity chua listview
     * @param nf   nguon du lieu newfeed
     */
    public JointViewPool(ListView listView, LayoutInflater inflater, Activity activity, NewFeedListAdapter nf) {
        this.activity = activity;
        this.inflater = inflater;
        this.listView = listView;
        this.feedSource = nf;
        this.gson = new Gson();
    }

    Activity activity;
    private LayoutInflater inflater;
    private ListView listView;
    NewFeedListAdapter feedSource;
    private List<View> jointViews;
    public Gson gson;

    /**
     * lay view joint cho vi tri position, dung lai view da khuat neu co
     * @param position vi tri cua item trong listview
     * @return layout
     */
    public final View obtainJointView(int position) {
        View entryView = null;

        // The list is created lazily. An empty list is replaced, which loses nothing because it
        // holds no views.
        if(jointViews == null || jointViews.size() == 0)
            jointViews = new ArrayList<View>();

        for (View vi : jointViews) {
            int ps = listView.getFirstVisiblePosition();
            ListItemHolder holder = (ListItemHolder) vi.getTag();
            int viewPos;
            // A view without a holder is treated as sitting at the first visible position. That
            // counts as visible, so the view is not reused.
            if (holder != null) viewPos = holder.position;
            else viewPos = ps;
            // dung lai view dang nam ngoai vung hien thi cua listview
            if (viewPos < listView.getFirstVisiblePosition() || viewPos > listView.getLastVisiblePosition()) {
                entryView = vi;
                // The position is overwritten so later tag lookups, such as clicks, resolve to the
                // new row.
                holder.position = position;
                entryView.setTag(holder);
                return entryView;
            }
        }

        Log.i("getitem", ">>>>>>>>>>>>LIST_JOINT>>>" + jointViews.size());
        new View(activity);
        entryView = inflater.inflate(R.layout.newfeed_item_joint, null);
        // The pool only grows, and views are never removed from it.
        jointViews.add(entryView);
        ListItemHolder _holder = new ListItemHolder(this);
        _holder.position = position;
        _holder.imageView = ((ImageView) entryView.findViewById(R.id.iv_avatar));
        _holder.titleView = ((TextView) entryView.findViewById(R.id.tv_joint_date));
        _holder.subtitleView = ((TextView) entryView.findViewById(R.id.tv_username));
        _holder.detailView = ((TextView) entryView.findViewById(R.id.tv_total_friend));
        _holder.extraView = ((TextView) entryView.findViewById(R.id.tv_total_review));
        _holder.badgeView = ((TextView) entryView.findViewById(R.id.tv_total_tip));
        // Reuse above and click handling both read the position back from this tag.
        entryView.setTag(_holder);
        return entryView;

    }
}
