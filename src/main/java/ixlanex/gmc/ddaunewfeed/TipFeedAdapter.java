/*
 * List adapter for tip items, recycled through convertView with a TipGridViewHolder tag. Each row
 * shows a tip's image, text and place name, parsed on every bind from the item's extra info JSON.
 * A tap goes through TipClickListener, which finds the row's item through its holder and opens
 * TipDetailActivity.
 */
package ixlanex.gmc.ddaunewfeed;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.place.fromuser.TipDetailActivity;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Extra_List_Tip;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Object;
import ixlanex.gmc.util.ImageLoaderConfig;

public final class TipFeedAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private int layoutResId;
	/**
	 * Package-visible so TipClickListener can look up the tapped item and parse its extra info
	 * with gson.
	 */
	List<DTO_Object> dataList;
	com.google.gson.Gson gson;
	private Activity activity;

	public TipFeedAdapter(List<DTO_Object> dataList, Activity context) {
		this.dataList = dataList;
		this.inflater = LayoutInflater.from(context);
		this.layoutResId = R.layout.newfeed_item_list_tip;
		this.activity = context;
		gson = new com.google.gson.Gson();
	}

	public void openTipDetail(int tipId, String placeName) {
		Intent intent = new Intent(activity, TipDetailActivity.class);
		intent.putExtra("EXTRA_TIP_ID", tipId);
		intent.putExtra("EXTRA_PLACE_NAME", placeName);
		activity.startActivity(intent);
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TipGridViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(layoutResId, parent, false);
			holder = new TipGridViewHolder();
			holder.image = (ImageView) convertView
					.findViewById(R.id.iv_tip_image);
			holder.text = (TextView) convertView.findViewById(R.id.tv_tip);
			holder.placeName = (TextView) convertView
					.findViewById(R.id.tv_place_name);
			holder.layout = (LinearLayout) convertView
					.findViewById(R.id.ll_newfeed_item_list_tip);
			// There is one listener per inflated row; it finds its item through the holder's
			// position at tap time, which every bind updates.
			holder.layout.setOnClickListener(new TipClickListener(this));
			convertView.setTag(holder);
		} else {
			holder = (TipGridViewHolder) convertView.getTag();
		}
		convertView.setTag(holder);
		DTO_Object object = dataList.get(position);
		DTO_Extra_List_Tip extraTip = gson.fromJson(object.getExtraInfo(),
				DTO_Extra_List_Tip.class);
		// Unlike the tutorial list, a non-null link is requested again on every bind.
		if (object.getPhotoLink() != null) {
			ImageLoader
					.getInstance()
					.displayImage(object.getPhotoLink(), holder.image,
							ImageLoaderConfig.squareOptions);
		} else {
			// With no link, the pending load is cancelled and the image cleared, so a recycled row
			// does not show the previous tip's picture.
			ImageLoader.getInstance().cancelDisplayTask(holder.image);
			holder.image.setImageDrawable(null);
		}
		// Set on every bind, because a recycled holder still carries the old row's position.
		holder.position = position;
		holder.text.setText(extraTip.getText());
		holder.placeName.setText(extraTip.getJPlaceBasicInfo().Name);
		return convertView;
	}
}
