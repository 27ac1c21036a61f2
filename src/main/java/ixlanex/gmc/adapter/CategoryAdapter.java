/*
 * Adapts a list of categories to rows inflated from item_category, caching the image, title and
 * selected-count views in a CategoryViewHolder kept as the row tag. Each bind loads the category's
 * thumbnail through Universal Image Loader with the shared circular fallback options and sets the
 * name. The count view is looked up and tagged, but it gets no text here. A null list shows as
 * empty.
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

import com.nostra13.universalimageloader.core.ImageLoader;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DDAUCategoryDTO;
import ixlanex.gmc.util.ImageLoaderConfig;

public final class CategoryAdapter extends BaseAdapter {

    private List<DDAUCategoryDTO> categories;

    private LayoutInflater inflater;

    public CategoryAdapter(List<DDAUCategoryDTO> categories, Activity activity) {
        this.categories = categories;

        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Public accessor for the category at a list index; throws IndexOutOfBoundsException outside
     * 0..size()-1.
     */
    public DDAUCategoryDTO getCategory(int position) {
        return categories.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives.
        return categories == null ? 0 : categories.size();
    }

    @Override
    public Object getItem(int i) {
        return getCategory(i);
    }

    @Override
    public long getItemId(int i) {
        // The category's ID serves as the row id.
        return categories.get(i).getID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryViewHolder viewHolder;

        // First use of this row: it is inflated without attaching to parent, and its three child
        // views are cached.
        if (convertView == null) {
            viewHolder = new CategoryViewHolder();

            convertView = inflater.inflate(R.layout.item_category, parent, false);
            
            viewHolder.image = (ImageView) convertView.findViewById(R.id.iv_item_category);
            viewHolder.image.setTag(position);
            viewHolder.title = (TextView) convertView.findViewById(R.id.tv_item_category);
            viewHolder.title.setTag(position);
            viewHolder.countSelected = (TextView) convertView.findViewById(R.id.tv_item_category_count_selected);
            viewHolder.countSelected.setTag(position);
            
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CategoryViewHolder) convertView.getTag();
        }

        // Views are retagged with the current position, since a recycled row keeps the tags of the
        // position it showed before.
        viewHolder.image.setTag(position);
        viewHolder.title.setTag(position);
        viewHolder.countSelected.setTag(position);
        
        if ((Integer) viewHolder.image.getTag() == position) {
        	// Loads the thumbnail link asynchronously with circleCorner300FallbackOptions from
        	// ImageLoaderConfig.
        	ImageLoader.getInstance().displayImage(getCategory(position).getMyImageLinkThumb(),
        	        viewHolder.image, ImageLoaderConfig.circleCorner300FallbackOptions);

            viewHolder.title.setText(getCategory(position).getName());
        }

        return convertView;
    }
}
