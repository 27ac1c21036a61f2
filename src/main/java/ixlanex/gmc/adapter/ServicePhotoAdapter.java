/*
 * Feeds a grid of service photo thumbnails, one cell per list entry, reusing recycled cells
 * through PhotoViewHolder. A cell asks the image loader for a thumbnail only when its remembered
 * URL differs from the entry's or it has no drawable yet. Rebinding the same photo therefore does
 * not reload it.
 */
package ixlanex.gmc.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;

import java.util.List;

import com.nostra13.universalimageloader.core.ImageLoader;
import ixlanex.gmc.customview.GridViewItem;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.ServicePhotoDTO;
import ixlanex.gmc.util.ImageLoaderConfig;

public final class ServicePhotoAdapter extends BaseAdapter {

	private List<ServicePhotoDTO> photos;
	private LayoutInflater inflater;

	public ServicePhotoAdapter(List<ServicePhotoDTO> photos, Activity activity) {

		this.photos = photos;
		this.inflater = LayoutInflater.from(activity);

	}

	@Override
	public int getCount() {
		// A null list shows an empty grid.
		return photos == null ? 0 : photos.size();
	}

	@Override
	public Object getItem(int position) {
		// The item is the position itself rather than the photo entry.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PhotoViewHolder holder;

		View rowView = convertView;

		if (rowView == null) {

			rowView = inflater.inflate(R.layout.item_user_image, parent, false);

			holder = new PhotoViewHolder();
			holder.imageView = (GridViewItem) rowView.findViewById(R.id.image);
			holder.imageView.setTag(position);
			holder.progressBar = (ProgressBar) rowView
					.findViewById(R.id.loading);
			holder.progressBar.setTag(position);

			rowView.setTag(holder);

		} else {
			holder = (PhotoViewHolder) rowView.getTag();
		}

		// Tags are reset on every bind so they match the position being drawn, including for
		// recycled cells.
		holder.imageView.setTag(position);
		holder.progressBar.setTag(position);

		if (((Integer)holder.imageView.getTag()) == position) {

				// Example: a recycled cell that last showed photo 3's thumbnail and now binds
				// photo 7 has a different URL, so the load runs. Rebinding photo 7 while its
				// drawable is still set skips the load.
				if ((holder.imageUrl == null)
						|| (!holder.imageUrl.equals(photos.get(position)
								.getMyImageLinkThumb()))
						|| (holder.imageView.getDrawable() == null)) {

					// The URL is recorded before the request, so the next bind of this cell
					// compares against it.
					holder.imageUrl = photos.get(position).getMyImageLinkThumb();

					ImageLoader.getInstance()
							.displayImage(photos.get(position).getMyImageLinkThumb(),
									holder.imageView,
                                    ImageLoaderConfig.squareFadeOptions,
									new PhotoLoadingListener(ServicePhotoAdapter.this));
				}

			}

		return rowView;

	}

}
