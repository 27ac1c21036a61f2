/*
 * Shows user photos as thumbnails in a grid, one GridViewItem per cell, inflated from
 * item_user_image through the activity's layout inflater. Each cell's view is cached in a
 * UserPhotoViewHolder kept as its tag. Each bind loads the photo's thumbnail link asynchronously
 * with the shared square options. A null list shows no cells.
 */
package ixlanex.gmc.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import com.nostra13.universalimageloader.core.ImageLoader;
import ixlanex.gmc.customview.GridViewItem;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.PhotoUserDTOExtend;
import ixlanex.gmc.util.ImageLoaderConfig;

public final class PhotoAdapter extends BaseAdapter {

    private List<PhotoUserDTOExtend> photos;

    /**
     * Kept for its layout inflater, which is fetched each time a new cell is created.
     */
    private Activity activity;

    public PhotoAdapter(List<PhotoUserDTOExtend> photos, Activity activity) {
        this.photos = photos;

        this.activity = activity;
    }

    private PhotoUserDTOExtend getPhoto(int position) {
        return photos.get(position);
    }

    @Override
    public int getCount() {
        return photos == null ? 0 : photos.size();
    }

    @Override
    public Object getItem(int i) {
        return getPhoto(i);
    }

    @Override
    public long getItemId(int i) {
        // The photo's ID is used as the item id.
        return photos.get(i).getID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserPhotoViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new UserPhotoViewHolder();

            // The cell is inflated into the grid's layout params without being attached; the grid
            // adds it itself.
            convertView = activity.getLayoutInflater().inflate(R.layout.item_user_image, parent, false);

            viewHolder.image = (GridViewItem) convertView.findViewById(R.id.image);
            viewHolder.image.setTag(position);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (UserPhotoViewHolder) convertView.getTag();
        }

        // Retagged on every bind because a recycled cell carries the tag of its previous position.
        viewHolder.image.setTag(position);

        if ((Integer) viewHolder.image.getTag() == position) {
            ImageLoader.getInstance().displayImage(getPhoto(position).getLinkThumbImage(),
                    viewHolder.image, ImageLoaderConfig.squareOptions);
        }

        return convertView;
    }
}
