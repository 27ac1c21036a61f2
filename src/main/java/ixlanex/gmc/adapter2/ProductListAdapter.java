/*
 * Backs a list of products, one row per ProductDTO, showing photo, name and formatted price. Rows
 * are recycled through a PhotoViewHolder stored in the row's tag. The list passed in is read
 * directly for count, items and ids, so changes to it show once the list is redrawn.
 */
package ixlanex.gmc.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.ProductDTO;
import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.util.ImageLoaderConfig;

public final class ProductListAdapter extends ArrayAdapter {
	
	private List<ProductDTO> products = null;
    private LayoutInflater inflater = null;
    
    public ProductListAdapter(Context context,List<ProductDTO> products){
    	super(context, R.layout.item_submenu, products);
    	inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	this.products = products;
    }

	@Override
	public int getCount() {
		return products.size();
	}
	@Override
	public Object getItem(int position) {
		return products.get(position);
	}

	@Override
	public long getItemId(int position) {
		return products.get(position).getID();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhotoViewHolder holder;

        // A new row is inflated and its child views looked up once; a recycled row reuses the
        // holder kept in its tag and skips findViewById.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_submenu, parent, false);
            
            holder = new PhotoViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.iv_food_photo);
            holder.image.setTag(position);
            holder.label = (TextView) convertView.findViewById(R.id.tv_food_name);
            holder.label.setTag(position);
            holder.detail = (TextView) convertView.findViewById(R.id.tv_food_price);
            holder.detail.setTag(position);
            convertView.setTag(holder);
        } else {
            holder = (PhotoViewHolder)convertView.getTag();
        }
        
        /**
         * <p> Tránh trường hợp cache vị trí 
         */  
        holder.image.setTag(position);
        holder.label.setTag(position);
        holder.detail.setTag(position);

        // The tags were set to position just above, so photo, name and price are bound on each
        // call. The photo is loaded by the shared ImageLoader with the square display options, and
        // the price text is the formatted number followed by a fixed currency suffix.
        if ((Integer) holder.image.getTag() == position) {
        	ImageLoader.getInstance().displayImage(products.get(position).getProductPhoto(),holder.image, ImageLoaderConfig.squareOptions);
            holder.label.setText(products.get(position).getName());
            holder.detail.setText(FormatUtils.formatNumber(products.get(position).getPrice()) + "vnđ");
        }

        return convertView;
	}

}
