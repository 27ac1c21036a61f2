/*
 * Backs an adapter view of local image paths, each wrapped in an ImageUploadState whose done flag
 * marks it selected. setItems or addItem fill the list, markSelectedPaths and toggleItem set the
 * flags, and getSelectedItems returns the flagged items in list order. getView reuses an
 * ImageHolder per row and shows each flag as the selected state of an overlay image.
 */
package ixlanex.gmc.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

import com.nostra13.universalimageloader.core.ImageLoader;
import ixlanex.gmc.ddau.ImageUploadState;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.util.ImageLoaderConfig;

public final class GalleryAdapter extends BaseAdapter {
	private ArrayList<ImageUploadState> items = new ArrayList<ImageUploadState>();
	private LayoutInflater inflater;
	private boolean multiSelectMode;
	ImageLoader imageLoader;

	public GalleryAdapter(Context context, ImageLoader imageLoader) {
		inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.imageLoader = imageLoader;
	}

	public final ArrayList<ImageUploadState> getSelectedItems() {
		ArrayList<ImageUploadState> selectedItems = new ArrayList<ImageUploadState>();
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).done)
				selectedItems.add(items.get(i));
		}
		return selectedItems;
	}

	/**
	 * In single-select mode every flag is cleared, only the tapped item is set, and the whole list
	 * redraws. In multi-select mode just that flag flips and the overlay of v is updated in place,
	 * so v must be a view that getView produced.
	 */
	public final void toggleItem(View v, int position) {
		if (!multiSelectMode) {
			for (int i = 0; i < items.size(); i++) {
				items.get(i).done = false;
			}
			items.get(position).done = true;
			this.notifyDataSetChanged();
			return;
		}
		if (items.get(position).done)
			items.get(position).done = false;
		else
			items.get(position).done = true;
		ImageHolder holder = (ImageHolder) v.getTag();
		holder.thumbnailView.setSelected(items.get(position).done);
	}

	public final void addItem(String image) {
		ImageUploadState item = new ImageUploadState();
		item.url = image;
		// Inserting at index 0 puts the new image first and shifts every existing position up by
		// one.
		items.add(0, item);
		this.notifyDataSetChanged();
	}

	public final void setItems(ArrayList<ImageUploadState> images) {
		try {
			// The loader's memory cache is cleared before the list is replaced. An exception here
			// is printed, and the adapter is still notified afterwards.
			imageLoader.clearMemoryCache();
			items.clear();
			items.addAll(images);
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.notifyDataSetChanged();
	}

	/**
	 * Flags are only set, never cleared, and no redraw is requested, so visible rows change only
	 * on their next bind.
	 */
	public final void markSelectedPaths(List<String> paths) {
		for (int i = 0; i < paths.size(); i++) {
			for (int j = 0; j < items.size(); j++) {
				if (paths.get(i).equals(items.get(j).url))
					items.get(j).done = true;
			}
		}
	}

	public final void setMultiSelectMode(boolean mode) {
		this.multiSelectMode = mode;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int id) {
		return id;
	}

	@Override
	@SuppressLint("InflateParams")
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ImageHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.gallery_item, null);
			holder = new ImageHolder(this);
			holder.imageView = (ImageView) view.findViewById(R.id.imgQueue);
			holder.progressBar = (ProgressBar) view.findViewById(R.id.progressBar_gi_loading);
			holder.thumbnailView = (ImageView) view.findViewById(R.id.imgQueueMultiSelected);
			holder.thumbnailView.setVisibility(View.VISIBLE);
			view.setTag(holder);
		} else {
			holder = (ImageHolder) view.getTag();
		}

		holder.imageView.setTag(position);

		try {
			// Reloads only when the recycled holder showed another path or has no drawable, so
			// scrolling does not refetch an image already shown. The path gets the file scheme
			// prefix for the loader.
			if (holder.url == null
							|| !holder.url.equals(items.get(position).url)
							|| holder.imageView.getDrawable() == null) {
				holder.url = items.get(position).url;
				imageLoader.displayImage("file://" + items.get(position).url, holder.imageView,
								ImageLoaderConfig.squareOptions, new ImageLoadListener(this));
			}

			holder.thumbnailView.setSelected(items.get(position).done);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}
}
