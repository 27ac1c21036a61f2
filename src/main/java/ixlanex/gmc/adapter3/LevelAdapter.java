/*
 * Lists user levels; each row shows an icon loaded in the background, a name, a description, and
 * the level's minimum and maximum points. Rows are recycled. A LevelViewHolder, cached as the
 * row's tag, keeps the found views, and each bind overwrites every view's position tag before
 * filling the row.
 */
package ixlanex.gmc.adapter3;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.LevelDTO;

public final class LevelAdapter extends BaseAdapter {
    private List<LevelDTO> levels;
    private Activity activity;

    public LevelAdapter(List<LevelDTO> levels, Activity activity) {
        this.levels = levels;
        this.activity = activity;
    }

    /**
     * Throws if the position is outside the list; getCount reports 0 for a null list, so the list
     * widget then asks for no rows.
     */
    private LevelDTO getLevel(int position) {
        return levels.get(position);
    }

    @Override
    public final int getCount() {
        return levels == null ? 0 : levels.size();
    }

    @Override
    public final Object getItem(int position) {
        return getLevel(position);
    }

    @Override
    public final long getItemId(int position) {
        return levels.get(position).getID();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        LevelViewHolder holder;
        if (view == null) {
            // Inflate view from layout
            view = this.activity.getLayoutInflater().inflate(R.layout.item_user_level, null);
            holder = new LevelViewHolder(this);
            // Get view
            holder.icon = (ImageView) view.findViewById(R.id.iv_user_level_icon);
            holder.icon.setTag(Integer.valueOf(position));
            holder.name = (TextView) view.findViewById(R.id.tv_user_level_name);
            holder.name.setTag(Integer.valueOf(position));
            holder.description = (TextView) view.findViewById(R.id.tv_user_level_description);
            holder.description.setTag(Integer.valueOf(position));
            holder.minPoint = (TextView) view.findViewById(R.id.tv_user_level_min_point);
            holder.minPoint.setTag(Integer.valueOf(position));
            holder.maxPoint = (TextView) view.findViewById(R.id.tv_user_level_max_point);
            holder.maxPoint.setTag(Integer.valueOf(position));
            view.setTag(holder);
        } else {
            holder = (LevelViewHolder) view.getTag();
        }

        // Re-tagging keeps a recycled row's tags matching the position now bound.
        holder.icon.setTag(Integer.valueOf(position));
        holder.name.setTag(Integer.valueOf(position));
        holder.description.setTag(Integer.valueOf(position));
        holder.minPoint.setTag(Integer.valueOf(position));
        holder.maxPoint.setTag(Integer.valueOf(position));

        if (((Integer) holder.icon.getTag()).intValue() == position) {
            // Universal Image Loader fetches the icon URL in the background and sets it on
            // holder.icon with the shared circle-corner options.
            ImageLoader.getInstance().displayImage(getLevel(position).getIcon(), holder.icon, ImageLoaderConfig.circleCorner300FallbackOptions);
            holder.name.setText(getLevel(position).getName());
            holder.description.setText(getLevel(position).getDescription());
            // Points are shown as plain decimal text, e.g. 1500 becomes "1500".
            holder.minPoint.setText(new StringBuilder(String.valueOf(getLevel(position).getMinPoint())).toString());
            holder.maxPoint.setText(new StringBuilder(String.valueOf(getLevel(position).getMaxPoint())).toString());
        }
        return view;
    }
}
