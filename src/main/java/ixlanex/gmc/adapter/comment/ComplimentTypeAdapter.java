/*
 * Lists comment types as icon-and-label rows, showing the type whose ID equals selectedId in red
 * and the rest in black. setSelectedId changes the highlighted type and redraws the rows at once.
 */
package ixlanex.gmc.adapter.comment;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.CommentTypeDTO;

public final class ComplimentTypeAdapter extends BaseAdapter {

	private Activity						activity;
	private LayoutInflater					inflater;
	private List<CommentTypeDTO>			types;
	private int								layoutResId;
	private int								flags;
	private ComplimentTypeViewHolder		holder;

	/**
	 * Starts at 0, so a type with ID 0 is highlighted before any call to setSelectedId.
	 */
	int	selectedId	= 0;

	public void setSelectedId(int selectedId) {
		this.selectedId = selectedId;
		// Rebinds the visible rows so the red label moves at once, for example from the type with
		// ID 2 to the one with ID 5.
		notifyDataSetChanged();
	}

	public ComplimentTypeAdapter(Activity content, List<CommentTypeDTO> types) {
		activity = content;
		inflater = activity.getLayoutInflater();
		this.types = types;
		layoutResId = R.layout.compliment_list_compliment_type_item;
		flags = 0;
	}

	@Override
	public int getCount() {
		return types == null ? 0 : types.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(layoutResId, null);
			holder = new ComplimentTypeViewHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_comment_type_icon);
			holder.text = (TextView) convertView.findViewById(R.id.tv_comment_type);
			convertView.setTag(holder);
		} else {
			holder = (ComplimentTypeViewHolder) convertView.getTag();
		}
		// Records the position this possibly recycled view now shows.
		holder.position = position;
		CommentTypeDTO type = types.get(position);
		ImageLoader.getInstance().displayImage(type.getIcon(), holder.icon, ImageLoaderConfig.circleCorner20Options);
		holder.text.setText(type.getCommenStyle());
		// Both colors are set on each bind, so a recycled row that was red turns black when it
		// shows a different type.
		if (type.getID() == selectedId) {
			holder.text.setTextColor(Color.RED);
		} else {
			holder.text.setTextColor(Color.BLACK);
		}
		// Padding is in pixels: 5 on the left and right, 10 on the top and bottom.
		convertView.setPadding(5, 10, 5, 10);
		return convertView;
	}
}
