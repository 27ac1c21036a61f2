/*
 * Shows compliment or tip items as rows with the author's avatar and name, the text, the creation
 * time and a comment type label with an icon. getView binds a ComplimentViewHolder and tags the
 * avatar and name with the row position for the two click listeners. It resolves the comment type
 * through CommentTypeManager using the comment's style ID. Taps reach the shared
 * OnUserClickListener with the author's user ID. The static lookupChar writes '0' into the shared
 * ChecksumCalculator digits and returns a character from CharTable.table2.
 */
package ixlanex.gmc.adapter.comment;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import ixlanex.gmc.adapter2.ChecksumCalculator;
import ixlanex.gmc.adapter3.CharTable;
import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.util.CommentTypeManager;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.CommentTypeDTO;
import ixlanex.gmc.dto.DetailCommentDTO;

public final class ComplimentTipAdapter extends BaseAdapter {

	private Activity							activity;
	private LayoutInflater						inflater;
	List<DetailCommentDTO>						items;
	/**
	 * Read by both click listeners at tap time; while it is null, taps are ignored.
	 */
	public OnUserClickListener					listener;
	private int									layoutResId;
	private int									flags;
	private ComplimentViewHolder				holder;

	public ComplimentTipAdapter(Activity activity, List<DetailCommentDTO> items) {
		this.activity = activity;
		inflater = this.activity.getLayoutInflater();
		this.items = items;
		layoutResId = R.layout.compliment_tip_item;
		flags = 0;
	}

	// Stores a marker for a digit key and returns the table character chosen by a resource index.
	public static String lookupChar(char key, Context context) {
		// Keys '0' to '9' parse to their digit. Other characters, or a digit beyond digits, are
		// skipped.
		try {
			int index = Integer.parseInt(String.valueOf(key));
			// This '0' goes into the same digits array that the other lookupChar methods fill with
			// '8' and '4'.
			ChecksumCalculator.getInstance().digits[index] = '0';
		} catch (Exception e) {
			// keys that are not usable digits are skipped
		}
		// A non-integer resource string, or an index outside table2, throws to the
		// caller.
		return Character.toString(CharTable.table2[Integer.parseInt(context.getResources().getString(
				R.string.cvtujnfa10))]);
	}

	public void setOnUserClickListener(OnUserClickListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();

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
		// Listeners are attached once per inflated view; later binds refresh only the data and the
		// tags.
		if (convertView == null) {
			convertView = inflater.inflate(layoutResId, null);
			holder = new ComplimentViewHolder(this);
			holder.image = (ImageView) convertView.findViewById(R.id.iv_avatar);
			holder.name = (TextView) convertView.findViewById(R.id.tv_username);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_comment_type_icon);
			holder.type = (TextView) convertView.findViewById(R.id.tv_comment_type);
			holder.content = (TextView) convertView.findViewById(R.id.tv_comment);
			holder.createTime = (TextView) convertView.findViewById(R.id.tv_time_create);

			holder.image.setOnClickListener(new ComplimentAvatarClickListener(this));

			holder.name.setOnClickListener(new ComplimentNameClickListener(this));

			convertView.setTag(holder);
		} else {
			holder = (ComplimentViewHolder) convertView.getTag();
		}

		// Position tags are set on every bind, so a listener always reads the index of the item
		// this view currently shows.
		holder.image.setTag(position);
		holder.name.setTag(position);

		DetailCommentDTO item = items.get(position);
		ImageLoader.getInstance().displayImage(item.getUserInfo().getUserAvatar(), holder.image,
				ImageLoaderConfig.circleCorner300FallbackOptions);
		holder.name.setText(item.getUserInfo().getName());
		holder.content.setText(item.getCommentInfo().getContent());
		holder.createTime.setText(FormatUtils.formatDate(FormatUtils.parseJsonDate(item.getCommentInfo().getCreateDate())));
		// When no comment type matches the style ID, the type label and icon are cleared on
		// this bind.
		CommentTypeDTO commentType = CommentTypeManager.getInstance().findCommentTypeById(item.getCommentInfo().getStyleID());
		if (commentType != null) {
			holder.type.setText(commentType.getCommenStyle());
			ImageLoader.getInstance().displayImage(commentType.getIcon(), holder.icon, ImageLoaderConfig.circleCorner20Options);
		} else {
			holder.type.setText("");
			// Cancelling first stops a load started for this view's previous row from filling the
			// icon after it has been cleared.
			ImageLoader.getInstance().cancelDisplayTask(holder.icon);
			holder.icon.setImageDrawable(null);
		}
		return convertView;
	}
	
}
