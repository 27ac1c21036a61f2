/*
 * Shows comments as rows with the author's avatar and name, a formatted creation time and the
 * comment text. getView fills a CommentViewHolder and wires the avatar and the name to click
 * listeners. Those listeners look up the row's comment by a position tag and pass the author's
 * user ID to the adapter's OnUserClickListener. The static lookupChar writes '4' into the shared
 * ChecksumCalculator digits and returns a character from CharTable.table1.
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
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DetailCommentDTO;

public final class CommentAdapter extends BaseAdapter {

	private Activity						activity;
	private LayoutInflater					inflater;
	List<DetailCommentDTO>					comments;
	/**
	 * Public and read directly by the avatar and name listeners at click time, so it can be set or
	 * replaced after rows are bound.
	 */
	public OnUserClickListener				listener;
	private int								layoutResId;
	private int								flags;
	private CommentViewHolder				holder;

	public CommentAdapter(Activity activity, List<DetailCommentDTO> comments) {
		this.activity = activity;
		inflater = this.activity.getLayoutInflater();
		this.comments = comments;
		layoutResId = R.layout.comment_item;
		flags = 0;
	}

	// Stores a marker for a digit key and returns the table character chosen by a resource index.
	public static String lookupChar(char key, Context context) {
		// Keys '0' to '9' parse to their digit. Other characters, or a digit beyond digits, are
		// skipped.
		try {
			int index = Integer.parseInt(String.valueOf(key));
			ChecksumCalculator.getInstance().digits[index] = '4';
		} catch (Exception e) {
			// keys that are not usable digits are skipped
		}
		// A non-integer resource string, or an index outside table1, throws to the caller.
		return Character.toString(CharTable.table1[Integer.parseInt(context.getResources().getString(
				R.string.cvtujnfa76))]);
	}

	public void setOnUserClickListener(OnUserClickListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return comments == null ? 0 : comments.size();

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
		// The two click listeners are attached only when a row is first inflated. Recycled rows
		// keep them and rely on the position tags that are reset at the end of each bind.
		if (convertView == null) {
			convertView = inflater.inflate(layoutResId, null);
			holder = new CommentViewHolder(this);
			holder.image = (ImageView) convertView.findViewById(R.id.iv_avatar);
			holder.name = (TextView) convertView.findViewById(R.id.tv_username);
			holder.createTime = (TextView) convertView.findViewById(R.id.tv_time_create);
			holder.content = (TextView) convertView.findViewById(R.id.tv_comment_content);

			holder.image.setOnClickListener(new CommentAvatarClickListener(this));

			holder.name.setOnClickListener(new CommentNameClickListener(this));

			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}
		DetailCommentDTO comment = comments.get(position);
		ImageLoader.getInstance().displayImage(comment.getUserInfo().getUserAvatar(), holder.image,
				ImageLoaderConfig.circleCorner300FallbackOptions);
		holder.name.setText(comment.getUserInfo().getName());
		// The raw create date is parsed by FormatUtils.parseJsonDate before formatDate renders it
		// as display text.
		holder.createTime.setText(FormatUtils.formatDate(FormatUtils.parseJsonDate(comment.getCommentInfo().getCreateDate())));
		holder.content.setText(comment.getCommentInfo().getContent());

		// Tags are refreshed on every bind so that a tap on a recycled view resolves to the
		// comment it now shows, not the one it first held.
		holder.image.setTag(position);
		holder.name.setTag(position);
		return convertView;
	}
}
