/*
 * Backs a list view with DetailCommentDTO items. Each row inflates item_user_compliment once and
 * keeps its child views in an ItemViewHolder stored as the row's tag. Every bind fills the row
 * from the DTO at that position: avatar, name, friend, review and comment counts, formatted
 * creation date, compliment-style icon and name, and content. Avatar and name views get click
 * listeners built with this adapter. openUserDetail opens UserDetailActivity for a given user id.
 */
package ixlanex.gmc.adapter3;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.user.UserDetailActivity;
import ixlanex.gmc.dto.DetailCommentDTO;
import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.util.ImageLoaderConfig;

public final class ComplimentListAdapter extends BaseAdapter {
	/**
	 * Kept by reference as passed in; this adapter never modifies it or calls notifyDataSetChanged
	 * itself.
	 */
	private List<DetailCommentDTO> comments;
	/**
	 * Taken from the activity; its context is also used to start UserDetailActivity.
	 */
	LayoutInflater inflater;

	public ComplimentListAdapter(List<DetailCommentDTO> comments, Activity activity) {
		this.comments = comments;
		inflater = activity.getLayoutInflater();
	}

	/**
	 * Builds an explicit intent for UserDetailActivity from the inflater's context and passes
	 * userId under EXTRA_USER_PROFILE_ID_KEY.
	 */
	void openUserDetail(int userId) {
		Intent intent = new Intent(inflater.getContext(), UserDetailActivity.class);
		intent.putExtra(UserDetailActivity.EXTRA_USER_PROFILE_ID_KEY, userId);
		inflater.getContext().startActivity(intent);
	}

	/**
	 * Out-of-range positions throw, as List.get does.
	 */
	public DetailCommentDTO getComment(int position) {
		return comments.get(position);
	}

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return getComment(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder = null;
		// With no row to recycle, the layout is inflated without attaching it to parent, and each
		// child is looked up once and kept in the holder stored as the view's tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_user_compliment, parent, false);
			holder = new ItemViewHolder();
			holder.avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
			holder.avatar.setTag(position);
			// Listeners are attached only when the row is created; a recycled row keeps them, and
			// only its tags are refreshed below.
			holder.avatar.setOnClickListener(new UserProfileClickListener(this));
			holder.name = (TextView) convertView.findViewById(R.id.tv_username);
			holder.name.setTag(position);
			holder.name.setOnClickListener(new UserProfileClickListenerAlt(this));
			holder.subtitle = (TextView) convertView.findViewById(R.id.tv_total_friend);
			holder.subtitle.setTag(position);
			holder.points = (TextView) convertView.findViewById(R.id.tv_total_review);
			holder.points.setTag(position);
			holder.detail = (TextView) convertView.findViewById(R.id.tv_total_tip);
			holder.detail.setTag(position);
			holder.extra = (TextView) convertView.findViewById(R.id.tv_user_compliment_time_create);
			holder.extra.setTag(position);
			holder.image = (ImageView) convertView.findViewById(R.id.iv_user_compliment_type_icon);
			holder.image.setTag(position);
			holder.label = (TextView) convertView.findViewById(R.id.tv_user_compliment_type);
			holder.label.setTag(position);
			holder.value = (TextView) convertView.findViewById(R.id.tv_user_compliment_content);
			holder.value.setTag(position);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}

		// Tags are reset on every call, for new and recycled rows alike, so each child view
		// carries the position it shows now rather than the one it was created for.
		holder.avatar.setTag(position);
		holder.name.setTag(position);
		holder.subtitle.setTag(position);
		holder.points.setTag(position);
		holder.detail.setTag(position);
		holder.extra.setTag(position);
		holder.image.setTag(position);
		holder.label.setTag(position);
		holder.value.setTag(position);

		if ((Integer) holder.avatar.getTag() == position) {

			// The avatar is requested only when the cached link in firstText is unset or differs
			// from the DTO's, or the image view has no drawable. For example, rebinding a row with
			// the same link and a loaded drawable skips the loader. firstText is updated before
			// the request.
			if (holder.firstText == null
					|| !holder.firstText.equals(getComment(position).getUserInfo().getUserAvatar())
					|| holder.avatar.getDrawable() == null) {
				holder.firstText = getComment(position).getUserInfo().getUserAvatar();
				ImageLoader.getInstance().displayImage(getComment(position).getUserInfo().getUserAvatar(), holder.avatar,
						ImageLoaderConfig.circleCorner300FallbackOptions);
			}

			holder.name.setText(getComment(position).getUserInfo().getName());
			holder.subtitle.setText("" + getComment(position).getUserInfo().getFriendTotal());
			holder.points.setText("" + getComment(position).getUserInfo().getReviewTotal());
			holder.detail.setText("" + getComment(position).getUserInfo().getCommentTotal());

			// The comment's create date is parsed from its JSON date form and then reformatted for
			// display by FormatUtils.
			holder.extra.setText(FormatUtils.formatDate(FormatUtils.parseJsonDate(getComment(position)
					.getCommentInfo().getCreateDate())));

			// Same reload check as the avatar, with secondText remembering the compliment-style
			// icon link.
			if (holder.secondText == null
					|| !holder.secondText.equals(getComment(position).getCommentStyleLink())
					|| holder.image.getDrawable() == null) {
				holder.secondText = getComment(position).getCommentStyleLink();
				ImageLoader.getInstance().displayImage(getComment(position).getCommentStyleLink(), holder.image,
						ImageLoaderConfig.squareCorner15Options);
			}

			holder.label.setText(getComment(position).getCommentInfo().getStyleName());
			holder.value.setText(getComment(position).getCommentInfo().getContent());
		}

		return convertView;
	}

}
