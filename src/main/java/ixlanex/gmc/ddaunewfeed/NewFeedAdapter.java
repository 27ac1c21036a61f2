/*
 * Builds and recycles the rows of a photo feed list and fills their photo grids. obtainItemView
 * keeps its own pool of inflated rows and returns one whose ViewHolder position has scrolled
 * outside the ListView's visible range, or else inflates a new row. bindItem then converts the
 * item's DTO_Object list into ServicePhotoDTOs for the grid. The listener classes call back into
 * openUserDetail and read activity, gson, likeSender and blockChecker, the NewFeedListAdapter that
 * holds the feed items and the current selection.
 */
package ixlanex.gmc.ddaunewfeed;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jess.ui.TwoWayGridView;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.adapter2.ServicePhotoGridAdapter;
import ixlanex.gmc.bus.request2.LikeManager;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.user.UserDetailActivity;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Newfeed_Extra_Info;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Object;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Photo;
import ixlanex.gmc.dto.PlaceBasicDTO;
import ixlanex.gmc.dto.ServicePhotoDTO;
import ixlanex.gmc.dto.UserBasicDTO;
import ixlanex.gmc.util.ImageLoaderConfig;

public final class NewFeedAdapter {

    /**
     * LIST_THEME
     */
    private List<View> itemViews;

    /**
     * LIST_THEME
     */
    private LayoutInflater inflater;

    /**
     * LIST_THEME
     */
    private ListView listView;

    /**
     * Supplies the feed items and the current selection, and can block openUserDetail for a given
     * id.
     */
    NewFeedListAdapter blockChecker;

    /**
     * CHANGE_LIKE_2
     */
    public com.google.gson.Gson gson;

    /**
     * CHANGE_LIKE_2
     */
    LikeManager likeSender;

    /**
     * CHANGE_LIKE_2
     */
    Activity activity;

    /**
     * LIST_THEME
     */
    public NewFeedAdapter(ListView lv, LayoutInflater inflater, Activity activity, NewFeedListAdapter blockChecker) {
        this.activity = activity;
        this.inflater = inflater;
        listView = lv;
        this.blockChecker = blockChecker;
        // A single Gson instance, used by OptionClickListener and SpamResultCallback to decode a
        // feed item's extra JSON.
        this.gson = new com.google.gson.Gson();
    }

    /**
     * LIST_THEME
     */
    public final View obtainItemView(int position) {
        // Rows are only ever added to this pool in this class, so it grows to the number of rows
        // needed at once.
        if (itemViews == null || itemViews.size() == 0) {
            itemViews = new ArrayList<View>();
        }
        for (View v : itemViews) {
            int id = listView.getFirstVisiblePosition();
            // A row with no ViewHolder keeps the first visible position as its id, which counts as
            // visible, so such a row is never reused.
            ViewHolder viewholder = (ViewHolder) v.getTag();
            if (viewholder != null)
                id = viewholder.position;
            // Example: with positions 10 to 15 visible, a pooled row still tagged 3 lies outside
            // the range and is reused for the requested position, while one tagged 12 is skipped.
            if (id < listView.getFirstVisiblePosition() || id > listView.getLastVisiblePosition()) {
                // A reused row keeps its old child views and content and only its position
                // changes, so the caller has to bind it again.
                viewholder.position = position;
                v.setTag(viewholder);
                return v;
            }
        }
        Log.i("getitem", ">>>>>>>>>>>>LIST_THEME>>>" + itemViews.size());
        new View(activity);
        View returnView = inflater.inflate(R.layout.newfeed_item_photo, null);
        itemViews.add(returnView);

        // Create the view holder
        ViewHolder viewHolder = new ViewHolder(this);
        viewHolder.position = position;

        // The holder keeps the child views so that binding does not search the layout again.
        viewHolder.optionButton = (ImageView) returnView.findViewById(R.id.iv_button_option);
        viewHolder.avatarImage = (ImageView) returnView.findViewById(R.id.iv_avatar_avatar_object);
        viewHolder.titleText = (TextView) returnView.findViewById(R.id.tv_title);
        viewHolder.timeText = (TextView) returnView.findViewById(R.id.tv_time_post);
        viewHolder.photoGrid = (TwoWayGridView) returnView.findViewById(R.id.gv_photo);

        returnView.setTag(viewHolder);

        return returnView;
    }

    /**
     * LIST_THEME
     */

    public final void bindItem(DTO_Newfeed_Extra_Info extraData, ViewHolder viewHolder) {

        // A null or empty object list hides the grid instead of binding it.
        if (extraData.getListObjectInfo() != null && extraData.getListObjectInfo().size() > 0) {
            viewHolder.photoGrid.setVisibility(View.VISIBLE);
            // Convert from DTO_Object to ServicePhotoDTO
            List<ServicePhotoDTO> photoList = new ArrayList<ServicePhotoDTO>();
            UserBasicDTO userBasic = new UserBasicDTO();
            try {
                // If filling the user or place fails, the error is not rethrown and the object keeps
                // whatever state it had; every photo in the grid shares these same two objects.
                userBasic.getFromNewfeedObject(extraData.getAvatarObjectInfo());
            } catch (Exception e) {
                Log.e("NewFeedAdapter", "Failed to read avatar object info", e);
            }
            PlaceBasicDTO placeBasic = new PlaceBasicDTO();
            try {
                placeBasic.getFromNewfeedObject(extraData.getMainObjectInfo());
            } catch (Exception e) {
            }
            // Each DTO_Object is converted through a DTO_Photo into a ServicePhotoDTO, keeping
            // list order.
            for (DTO_Object photo_object : extraData.getListObjectInfo()) {
                ServicePhotoDTO servicePhoto = new ServicePhotoDTO();
                DTO_Photo photo = new DTO_Photo();
                photo.getFromDtoObject(photo_object);
                servicePhoto.getFromNewfeedDTO(photo);
                servicePhoto.setUserBasicInfo(userBasic);
                servicePhoto.setPlaceBasicInfo(placeBasic);
                photoList.add(servicePhoto);
            }

            // Set data to adapters
            ServicePhotoGridAdapter photoAdapter = new ServicePhotoGridAdapter(photoList, activity,
                    ImageLoaderConfig.squareOptions, 0);
            // A new grid adapter is set on every bind, which replaces any adapter left on a
            // recycled row.
            viewHolder.photoGrid.setAdapter(photoAdapter);
        } else
            viewHolder.photoGrid.setVisibility(View.GONE);
    }

    /**
     * OPEN USER PROFILE
     */
    public final void openUserDetail(int userId) {
        // The profile opens only when blockChecker does not report this user id; otherwise the
        // click does nothing.
        if (!blockChecker.isUserDetailPosition(userId)) {

            Intent profileIntent = new Intent(activity, UserDetailActivity.class);
            profileIntent.putExtra(UserDetailActivity.EXTRA_USER_PROFILE_ID_KEY, userId);
            activity.startActivity(profileIntent);
        }
    }
}
