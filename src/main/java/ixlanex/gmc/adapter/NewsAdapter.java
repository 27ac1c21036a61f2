/*
 * Binds a list of NewsDTO items to list rows. The first row uses a larger layout with a photo and
 * title, and every other row uses a smaller layout that also shows the date. Each row view keeps a
 * NewsViewHolder as its tag, so recycled views skip the findViewById lookups and also skip
 * reloading a photo they already show.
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
import java.util.TimeZone;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.NewsDTO;
import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.util.ScreenUtils;

public final class NewsAdapter extends BaseAdapter {
	/**
	 * May be null, in which case the list shows no rows.
	 */
	private List<NewsDTO> news;
	private LayoutInflater inflater;
	private DisplayImageOptions imageOptions;
	
	public NewsAdapter(List<NewsDTO> news, Activity activity, DisplayImageOptions imageOptions) {
		this.news = news;
		this.inflater = LayoutInflater.from(activity);
		this.imageOptions = imageOptions;
	}

	private NewsDTO getItemAt(int position) {
		return news.get(position);
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the view asks for no rows.
		return this.news == null ? 0 : this.news.size();
	}

	@Override
	public Object getItem(int index) {
		return getItemAt(index);
	}

	@Override
	public long getItemId(int index) {
		// Uses the item's own ID, so stable IDs follow the data rather than the position.
		return this.news.get(index).getID();
	}
	
	@Override
	public int getViewTypeCount() {
		// Two layouts; the ListView recycles a view only into rows of the same type, so a recycled
		// type-1 view always has its time field set.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Position 0 gets the main layout; every later position gets the sub layout.
		return position == 0 ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int itemViewType = getItemViewType(position);
        NewsViewHolder itemHolder;
        
        // Only a freshly inflated view needs its child views looked up; a recycled view brings its
        // holder in its tag.
        if (convertView == null) {
            itemHolder = new NewsViewHolder();
            if (itemViewType == 0) {
            	convertView = inflater.inflate(R.layout.news_main_item, parent, false);
            	
            	itemHolder.photo = (ImageView) convertView.findViewById(R.id.iv_news_photo);
            	itemHolder.photo.setTag(Integer.valueOf(position));
            	
            	itemHolder.title = (TextView) convertView.findViewById(R.id.tv_news_title);
            	itemHolder.title.setTag(Integer.valueOf(position));
            } else {
            	convertView = inflater.inflate(R.layout.news_sub_item, parent, false);
            	
            	itemHolder.photo = (ImageView) convertView.findViewById(R.id.iv_news_sub_photo);
            	itemHolder.photo.setTag(Integer.valueOf(position));
            	
            	itemHolder.title = (TextView) convertView.findViewById(R.id.tv_news_sub_title);
            	itemHolder.title.setTag(Integer.valueOf(position));
            	
            	itemHolder.time = (TextView) convertView.findViewById(R.id.tv_news_sub_time);
            	itemHolder.time.setTag(Integer.valueOf(position));
            }
            convertView.setTag(itemHolder);
        }
        else itemHolder = (NewsViewHolder)convertView.getTag();
        
        // tag holder views with the current position
        itemHolder.photo.setTag(Integer.valueOf(position));
        itemHolder.title.setTag(Integer.valueOf(position));
        if (itemViewType == 1) itemHolder.time.setTag(Integer.valueOf(position));
        
        // insert data to item
        if (((Integer)itemHolder.photo.getTag()).intValue() == position) {
        	NewsDTO newsDTO = getItemAt(position);
			
			String newsPhoto = newsDTO.getNewsPhoto();
			// Reloads only when the URL changed or the view has no drawable yet, so a recycled row
			// already showing this photo is not fetched again. A null URL clears the photo the
			// view already had.
			if (newsPhoto != null
					&& (itemHolder.photoUrl == null
							|| !itemHolder.photoUrl.equals(newsPhoto)
							|| itemHolder.photo.getDrawable() == null)) {
				itemHolder.photoUrl = newsPhoto;
				ImageLoader.getInstance().displayImage(newsPhoto, itemHolder.photo, imageOptions);
			} else if (newsPhoto == null) {
				itemHolder.photoUrl = null;
				ImageLoader.getInstance().displayImage(null, itemHolder.photo, imageOptions);
			}
			
			itemHolder.title.setText(newsDTO.getTitle());
			
			if (itemViewType == 1) {
				// The JSON date is parsed and then shown as day.month.year with two-digit day and
				// month, in the device's default time zone.
				String sDateTime = newsDTO.getCreateDate();
				itemHolder.time.setText(FormatUtils.formatTimestamp(FormatUtils.parseJsonDate(sDateTime), "dd.MM.yyyy", Boolean.valueOf(false), TimeZone.getDefault()));
			}
        }
		
		// A 10 dp inset on all four sides, converted to pixels for the current screen density on
		// every bind.
		int padding = 10;
		convertView.setPadding(ScreenUtils.dpToPx((float)padding, this.inflater.getContext()), ScreenUtils.dpToPx((float)padding, this.inflater.getContext()),
				ScreenUtils.dpToPx((float)padding, this.inflater.getContext()), ScreenUtils.dpToPx((float)padding, this.inflater.getContext()));
		return convertView;
	}

}
