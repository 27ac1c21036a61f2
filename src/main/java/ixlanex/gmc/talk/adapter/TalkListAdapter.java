/*
 * Binds talks to list rows. Each row shows the talk's age, content, comment count and last
 * commenter, an option button, and the creator's avatar, name and counts. Each inflated row gets a
 * TalkHolder and four click listeners that share this adapter. getView stamps the row position as
 * a tag on the clickable views, and each listener reads that tag to look up the talk in talks and
 * report to listener. The holder field only holds the holder of the row being bound.
 */
package ixlanex.gmc.talk.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.TalkDTO;
import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.util.ScreenUtils;
import ixlanex.gmc.util.UserAccountHelper;

@SuppressLint("InflateParams")
public final class TalkListAdapter extends BaseAdapter {
	// Instant variables ============================================
	private Activity activity;
	private LayoutInflater inflater;
	private TalkHolder holder;
	/**
	 * Package-private so the click listeners can index it by the position tag they read from the
	 * clicked view.
	 */
	List<TalkDTO> talks;
	/**
	 * May stay null; each click listener checks it before calling.
	 */
	public TalkActionListener listener;

	// Methods =====================================================

	public TalkListAdapter(Activity activity, List<TalkDTO> talks) {
		super();
		this.activity = activity;
		this.inflater = this.activity.getLayoutInflater();
		this.talks = talks;
	}

	// Helper methods ==============================================

	private static void setPositionTags(TalkHolder holder, int position) {
		// Listeners hold the adapter, not a position, so the current position must be tagged again
		// on every bind. Otherwise a recycled row would report its old talk.
		holder.avatar.setTag(position);
		holder.username.setTag(position);
		holder.optionButton.setTag(position);
		holder.lastCommenter.setTag(position);
	}

	public void setListener(TalkActionListener listener) {
		this.listener = listener;
	}

	// Override methods ==============================================

	@Override
	public int getCount() {
		return talks == null ? 0 : talks.size();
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
		// Create view holder for performance
		View view;
		if (convertView == null) {
			// Inflate new view from layout
			view = inflater.inflate(R.layout.talk_list_talk_item, null);

			holder = new TalkHolder(this);
			holder.optionButton = (ImageView) view.findViewById(R.id.iv_button_option);
			holder.optionButton.setVisibility(View.INVISIBLE);

			holder.createTime = (TextView) view.findViewById(R.id.tv_time_create);
			holder.topic = (TextView) view.findViewById(R.id.tv_talk_topic);
			holder.commentCount = (TextView) view.findViewById(R.id.tv_count_comment);
			holder.lastCommenter = (TextView) view.findViewById(R.id.tv_name_last_user_comment);
			holder.lastComment = (TextView) view.findViewById(R.id.tv_last_user_comment);

			holder.avatar = (ImageView) view.findViewById(R.id.iv_avatar);
			holder.username = (TextView) view.findViewById(R.id.tv_username);
			holder.friendCount = (TextView) view.findViewById(R.id.tv_total_friend);
			holder.reviewCount = (TextView) view.findViewById(R.id.tv_total_review);
			holder.tipCount = (TextView) view.findViewById(R.id.tv_total_tip);

			// These listeners are created once per inflated row and kept across recycling; only
			// the tags change.
			holder.avatar.setOnClickListener(new AvatarClickListener(this));
			holder.username.setOnClickListener(new UsernameClickListener(this));
			holder.optionButton.setOnClickListener(new OptionClickListener(this));
			holder.lastCommenter.setOnClickListener(new LastCommentClickListener(this));

			setPositionTags(holder, position);

			view.setTag(holder);
		} else {
			view = convertView;
			holder = (TalkHolder) view.getTag();
		}

		// Runs for new and recycled rows alike, so every bound row carries its current position.
		setPositionTags(holder, position);

		// Get talk
		TalkDTO talk = talks.get(position);

		// Load talk data to UI
		holder.createTime.setText(FormatUtils.timeAgo(talk.getCreateDate()));
		holder.topic.setText(talk.getContent());

		// Set comment count
		holder.commentCount.setText(talk.getTotalComment() + "");

		// Last commenter and his comment
		if (talk.getLastUserComment().length() == 0) {
			// An empty last comment hides both views, and INVISIBLE keeps their space. The else
			// branch restores them on a recycled row.
			holder.lastComment.setVisibility(View.INVISIBLE);
			holder.lastCommenter.setVisibility(View.INVISIBLE);
		} else {
			holder.lastComment.setVisibility(View.VISIBLE);
			holder.lastCommenter.setVisibility(View.VISIBLE);
			holder.lastCommenter.setText(" " + talk.getLastUserComment());
		}

		// Show the option button only to the talk creator
		if (talk.getUserID() == UserAccountHelper.getInstance(activity).userId) {
			// The else branch resets a recycled row that showed the button for an earlier talk.
			holder.optionButton.setVisibility(View.VISIBLE);
		} else {
			holder.optionButton.setVisibility(View.INVISIBLE);
		}

		// Load user data to UI
		if (talk.getUserCreateTalk() != null) {
			ImageLoader.getInstance().displayImage(talk.getUserCreateTalk().getUserAvatar(), holder.avatar, ImageLoaderConfig.circleCorner300FallbackOptions);
			holder.username.setText(talk.getUserCreateTalk().getName());
			// Counts are joined with an empty string because setText with an int looks up a string
			// resource. A total of 12 becomes the text "12".
			holder.friendCount.setText(talk.getUserCreateTalk().getFriendTotal() + "");
			holder.reviewCount.setText(talk.getUserCreateTalk().getReviewTotal() + "");
			holder.tipCount.setText(talk.getUserCreateTalk().getCommentTotal() + "");
		} else {
			// Clear what a recycled row may still show from its previous creator.
			ImageLoader.getInstance().displayImage(null, holder.avatar, ImageLoaderConfig.circleCorner300FallbackOptions);
			holder.username.setText("");
			holder.friendCount.setText("");
			holder.reviewCount.setText("");
			holder.tipCount.setText("");
		}

		// If it is not the first item add some padding (10 is an hard code value)
		if (position > 0) {
			// The first row is reset to zero padding because it may reuse a row that was padded at
			// a later position.
			view.setPadding(0, ScreenUtils.dpToPx(10, activity), 0, 0);
		} else {
			view.setPadding(0, 0, 0, 0);
		}

		return view;
	}

}
