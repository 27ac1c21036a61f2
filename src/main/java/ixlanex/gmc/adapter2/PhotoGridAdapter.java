/*
 * Feeds a grid of PhotoDTO thumbnails and recycles cells through PhotoGridViewHolder. getView
 * starts each image load through ImageLoader with a PhotoLoadListener that toggles the cell's
 * progress bar. Every image carries a PhotoGridClickListener that opens the whole list in
 * ImageSliderActivity. The photos, inflater, activity and source fields are package-visible so
 * that listener can read them.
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
import ixlanex.gmc.dto.PhotoDTO;

public final class PhotoGridAdapter extends BaseAdapter {

    public PhotoGridAdapter(List<PhotoDTO> list, Activity context, DisplayImageOptions imageLoader) {
        photos = null;
        photos = list;
        inflater = LayoutInflater.from(context);
        this.imageLoader = imageLoader;
        layoutId = R.layout.item_user_image;
        activity = context;
        // Sent as the "From" extra by PhotoGridClickListener; ServicePhotoGridAdapter uses 3 here.
        source = 1;
    }

    private PhotoDTO getPhoto(int i) {
        return photos.get(i);
    }

    public final int getCount() {
        // A null list shows an empty grid instead of failing.
        return photos != null ? photos.size() : 0;
    }

    public final Object getItem(int i) {
        return getPhoto(i);
    }

    public final long getItemId(int i) {
        // Row ids are the positions themselves.
        return i;
    }

    public final View getView(final int position, View convertView, ViewGroup parent) {
        
        final PhotoGridViewHolder holder;
        View view = convertView;
        if (convertView == null) {
            view = inflater.inflate(layoutId, parent, false);
            holder = new PhotoGridViewHolder((byte) 0);
            holder.image = (ImageView) view.findViewById(R.id.image);
            holder.image.setTag(Integer.valueOf(position));
            holder.image.setOnClickListener(new PhotoGridClickListener(this, (byte) 0));
            holder.progress = (ProgressBar) view.findViewById(R.id.loading);
            holder.progress.setTag(Integer.valueOf(position));
            view.setTag(holder);
        } else {
            holder = (PhotoGridViewHolder) view.getTag();
        }

        // Recycled cells keep the tag of their previous position, so tags are reset on every bind;
        // the click listener reads the image tag as the index to open.
        holder.image.setTag(Integer.valueOf(position));
        holder.progress.setTag(Integer.valueOf(position));

        if (((Integer) holder.image.getTag()).intValue() == position) {
            // Reloads only when the URL changed or the view has no drawable, so rebinding the same
            // photo does not restart the load and flash the progress bar.
            if (holder.imageUrl == null || !holder.imageUrl.equals(getPhoto(position).getMyImageLinkThumb())
                    || holder.image.getDrawable() == null) {
                holder.imageUrl = getPhoto(position).getMyImageLinkThumb();
                ImageLoader.getInstance().displayImage(getPhoto(position).getMyImageLinkThumb(), holder.image, imageLoader,
                        new PhotoLoadListener(this, holder));
            }
        }
        return view;
    }
    
    List<PhotoDTO> photos;
    LayoutInflater inflater;
    private DisplayImageOptions imageLoader;
    private int layoutId;
    Activity activity;
    int source;
}
