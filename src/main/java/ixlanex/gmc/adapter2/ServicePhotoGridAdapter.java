/*
 * Feeds a grid of ServicePhotoDTO thumbnails and recycles cells through ServicePhotoViewHolder.
 * Each load goes through ImageLoader with a ServicePhotoLoadListener that toggles the cell's
 * progress bar. Each image carries a ServicePhotoClickListener that opens the whole list in
 * ImageSliderActivity. The photos, activity, number and source fields are package-visible for that
 * listener.
 */
package ixlanex.gmc.adapter2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.ServicePhotoDTO;

public final class ServicePhotoGridAdapter extends BaseAdapter {
    
    /**
     * flag is stored as number and later sent as the slider's "Number" extra; source is fixed at 3
     * and sent as "From".
     */
    public ServicePhotoGridAdapter(List<ServicePhotoDTO> list, Activity context, DisplayImageOptions imageLoader, int flag) {
        photos = null;
        photos = list;
        activity = context;
        inflater = LayoutInflater.from(context);
        this.imageLoader = imageLoader; 
        number = flag;
        source = 3;
    }
    
    @Override
    public final int getCount() {
        // A null list shows an empty grid.
        return photos != null ? photos.size() : 0;
    }

    @Override
    public final Object getItem(int i) {
        // Returns the position as an Integer, not the photo; callers that need the DTO must read
        // photos directly.
        return i;
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        
        final ServicePhotoViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.review_item_image_list, parent, false);
            holder = new ServicePhotoViewHolder((byte) 0);
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            holder.image.setTag(Integer.valueOf(position));
            holder.image.setOnClickListener(new ServicePhotoClickListener(this, (byte) 0));
            holder.progress = (ProgressBar) convertView.findViewById(R.id.loading);
            holder.progress.setTag(Integer.valueOf(position));
            convertView.setTag(holder);
        } else {
            holder = (ServicePhotoViewHolder) convertView.getTag();
        }

        // Tags are reset on every bind because recycled cells keep their previous position; the
        // click listener reads the image tag as the index.
        holder.image.setTag(Integer.valueOf(position));
        holder.progress.setTag(Integer.valueOf(position));

        if (((Integer) holder.image.getTag()).intValue() == position) {
            // Reloads only when the thumbnail URL changed or the view has no drawable, so
            // rebinding the same photo keeps the current image.
            if (holder.imageUrl == null || !holder.imageUrl.equals(photos.get(position).getMyImageLinkThumb())
                    || holder.image.getDrawable() == null) {
                holder.imageUrl = photos.get(position).getMyImageLinkThumb();
                ImageLoader.getInstance().displayImage(photos.get(position).getMyImageLinkThumb(), holder.image, imageLoader,
                        new ServicePhotoLoadListener(this, holder));
            }
        }
        
        return convertView;
    }

    List<ServicePhotoDTO> photos;
    private LayoutInflater inflater;
    private DisplayImageOptions imageLoader;
    Activity activity;
    int number;
    int source;

}
