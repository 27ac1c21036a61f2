/*
 * Lists user photos as thumbnails, with one row per PhotoUserDTO inflated from layoutId. Each new
 * row gets an ImageViewHolder kept in its view tag and a click listener on the image. The image
 * and progress views carry the row position as a tag. getView rewrites those tags on every bind so
 * that recycled rows point at the current item. Thumbnails load through the shared ImageLoader,
 * with an ImageLoadProgressListener that is given this adapter and the holder.
 */
package ixlanex.gmc.adapter2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.PhotoUserDTO;
import ixlanex.gmc.util.ImageLoaderConfig;

public final class PhotoUserAdapter extends BaseAdapter {
	Activity activity;
	LayoutInflater inflater;
	int mode;
	private int layoutId;
	List<PhotoUserDTO> photos;

	public PhotoUserAdapter(List<PhotoUserDTO> listPhoto, Activity activity,
			int itemID) {
		this.photos = listPhoto;
		inflater = LayoutInflater.from(activity);;
		this.layoutId = itemID;
		this.activity = activity;
		this.mode = 1;
	}

	private PhotoUserDTO getPhoto(int position) {
		return photos.get(position);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are drawn.
		return photos == null ? 0 : photos.size();
	}

	@Override
	public Object getItem(int position) {
		return getPhoto(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ImageViewHolder holder;
		View view = convertView;
		if (view == null) {
			view = inflater.inflate(layoutId, parent, false);
			holder = new ImageViewHolder();
			holder.image = (ImageView) view.findViewById(R.id.image);
			holder.image.setTag(Integer.valueOf(position));
			holder.image.setOnClickListener(new UserPhotoClickListener(this));
			holder.progress = (ProgressBar) view.findViewById(R.id.loading);
			holder.progress.setTag(Integer.valueOf(position));
			view.setTag(holder);
		} else {
			holder = (ImageViewHolder) view.getTag();
		}

		holder.image.setTag(Integer.valueOf(position));
		holder.progress.setTag(Integer.valueOf(position));

		// A new request is made only when the holder has no URL yet, the row now needs a different
		// thumbnail URL, or the image view has no drawable. A recycled row that already shows the
		// same URL skips the reload.
		if ((((Integer) holder.image.getTag()).intValue() == position)
				&& ((holder.imageUrl == null)
						|| (!holder.imageUrl.equals(getPhoto(position)
								.getLinkThumbImage())) || (holder.image
							.getDrawable() == null))) {
			holder.imageUrl = getPhoto(position).getLinkThumbImage();
			ImageLoader.getInstance().displayImage(
					getPhoto(position).getLinkThumbImage(),
					holder.image,
					ImageLoaderConfig.squareFadeOptions,
					new ImageLoadProgressListener(this, holder));
		}

		return view;
	}
}
