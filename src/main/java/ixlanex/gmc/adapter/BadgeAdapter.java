/*
 * Feeds a list of badges into an Android list or grid. Each row is inflated from item_badge once,
 * and its image and text views are cached in a BadgeViewHolder stored as the row's tag. On every
 * bind, Universal Image Loader loads the badge icon asynchronously with the options passed in, and
 * the name is set directly. The list is held by reference, not copied, so the caller's later
 * changes show after notifyDataSetChanged.
 */
package ixlanex.gmc.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.BadgeDTO;

public final class BadgeAdapter extends BaseAdapter {

    /**
     * Backing list, shared with the caller; getCount calls size() on it without a check, so it
     * must not be null.
     */
    private List<BadgeDTO> badges;

    private LayoutInflater inflater;
    
    /**
     * Image loading options applied to every badge icon, supplied by whoever creates the adapter.
     */
    private DisplayImageOptions displayOptions;

    public BadgeAdapter(List<BadgeDTO> badges, Activity activity, DisplayImageOptions displayOptions) {
        this.badges = badges;

        this.inflater = LayoutInflater.from(activity);

        this.displayOptions = displayOptions;
    }

    /**
     * Positions are list indices, so position must lie in 0..size()-1 or get throws
     * IndexOutOfBoundsException.
     */
    private BadgeDTO getBadge(int position) {
        return badges.get(position);
    }

    @Override
    public int getCount() {
        return badges.size();
    }

    @Override
    public Object getItem(int i) {
        return getBadge(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id comes from the badge's own ID rather than from its position.
        return badges.get(i).getID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	BadgeViewHolder viewHolder;
    	
        // A null convertView means there is no recycled row, so one is inflated with attachToRoot
        // false and its view lookups are cached.
        if (convertView == null) {
            viewHolder = new BadgeViewHolder();
            
            convertView = inflater.inflate(R.layout.item_badge, parent, false);
            
            viewHolder.photo = (ImageView) convertView.findViewById(R.id.iv_badge_photo);
            viewHolder.photo.setTag(position);
            viewHolder.name = (TextView) convertView.findViewById(R.id.tv_bagde_name);
            viewHolder.name.setTag(position);
            
            convertView.setTag(viewHolder);
        } else {
            // Recycled row: the holder cached in the tag is reused instead of calling findViewById
            // again.
            viewHolder = (BadgeViewHolder) convertView.getTag();
        }
        
        // Position tags are refreshed on each bind because a recycled row may have shown another
        // position before.
        viewHolder.photo.setTag(position);
        viewHolder.name.setTag(position);
        
        if ((Integer) viewHolder.photo.getTag() == position) {
        	// displayImage runs asynchronously and replaces whatever icon the recycled view
        	// showed.
        	ImageLoader.getInstance().displayImage(getBadge(position).getIcon(), viewHolder.photo, displayOptions);
        	viewHolder.name.setText(getBadge(position).getName());
        }

        return convertView;
    }
}
