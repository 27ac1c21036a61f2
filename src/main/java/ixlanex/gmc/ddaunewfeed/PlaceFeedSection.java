/*
 * Supplies and fills the place rows of the feed list. obtainView reuses a pooled row whose stored
 * number lies outside the list's visible positions, or inflates and pools a new one. bindView then
 * loads that row's grid and title from a feed entry. Each row's PlaceItemHolder tag is shared with
 * its 'more' listener, so what bindView records steers later clicks.
 */
package ixlanex.gmc.ddaunewfeed;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jess.ui.TwoWayGridView;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddaunewfeed.dto.DTO_FObject;
import ixlanex.gmc.ddaunewfeed.dto.NewFeedDTO;

public final class PlaceFeedSection {
    /**
     * Pool of every row this section has inflated; it is created on the first call and only grows.
     */
    private List<View> views;

    Activity activity;
    public Gson jsonParser;
    private NewFeedListAdapter dataSource;
    private LayoutInflater inflater;
    private ListView listView;

    public PlaceFeedSection(ListView listView,LayoutInflater inflater, Activity activity, NewFeedListAdapter dataSource) {
        this.activity = activity;
        this.inflater = inflater;
        this.listView = listView;
        this.dataSource = dataSource;
        jsonParser = new Gson();
    }

    public final View obtainView(int viewType) {

        if (views == null || views.size() == 0){
            views = new ArrayList<View>();
        }

        // Reuse test on the holder's sortType: with positions 3 to 8 visible, a stored 1 is reused
        // and a stored 5 is skipped.
        for (View currView : views) {

            int postPosition = listView.getFirstVisiblePosition();
            PlaceItemHolder viewHolder = (PlaceItemHolder) currView.getTag();

            if(viewHolder != null){
                postPosition = viewHolder.sortType;
            }

            // Only use the item if it's no longer shown on screen
            if (postPosition < listView.getFirstVisiblePosition()
                    || postPosition > listView.getLastVisiblePosition()) {
                // The reused row now records the new type, but bindView must still run to replace
                // its grid content.
                viewHolder.sortType = viewType;
                currView.setTag(viewHolder);
                return currView;
            }
        }

        Log.i("getitem", ">>>>>>>>>>>>LIST_THEME>>>" + views.size());
        View currView = new View(activity);
        currView = inflater.inflate(R.layout.newfeed_list_item, null);
        views.add(currView);
        PlaceItemHolder itemHolder = new PlaceItemHolder(this);
        itemHolder.sortType = viewType;

        itemHolder.titleView = (TextView) currView.findViewById(R.id.tv_newfeed_system_list_name);
        itemHolder.moreButton = (TextView) currView.findViewById(R.id.tv_bt_view_more);

        itemHolder.gridView = (TwoWayGridView) currView.findViewById(R.id.gv_newfeed_system_list_item);

        // The listener keeps this same holder, so rebinding a reused row changes what its button
        // opens without a new listener.
        itemHolder.moreButton.setOnClickListener(new PlaceMoreClickListener(this, itemHolder));

        currView.setTag(itemHolder);
        return currView;
    }

    /**
     * Fills a row made by obtainView, and returns without changes when the row has no holder tag
     * or dto is null.
     */
    public final void bindView(View view, NewFeedDTO dto, int viewType) {
        PlaceItemHolder itemHolder = (PlaceItemHolder) view.getTag();

        if (itemHolder == null) {
            return;
        }

        if (dto == null) {
            return;
        }

        // The entry's extra info is JSON text parsed by Gson, and its object list backs the grid
        // adapter.
        DTO_FObject fobject = jsonParser.fromJson(dto.getExtraMobileInfo(),
                DTO_FObject.class);
        // PlaceMoreClickListener reads this field: 1 opens the new sort, and any other value opens
        // the hot sort.
        itemHolder.viewType = viewType;

        // Only types 1 and 2 set an adapter and title; other types leave the row as it was.
        switch (viewType) {
            case 1:

                PlaceFeedAdapter placefeednewAdapter = new PlaceFeedAdapter(
                        fobject.getListObject(), activity);
                itemHolder.gridView.setAdapter(placefeednewAdapter);
                itemHolder.titleView.setText("Địa điểm mới");
                break;
            case 2:

                PlaceFeedAdapter placefeednewestAdapter = new PlaceFeedAdapter(
                        fobject.getListObject(), activity);
                itemHolder.gridView.setAdapter(placefeednewestAdapter);
                itemHolder.titleView.setText("Địa điểm hot");
                break;
        }

    }
}
