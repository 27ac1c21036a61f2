/*
 * Builds and fills compliment rows for the news feed list. obtainItemView returns a row view,
 * either one of the rows this manager created itself or a newly inflated one, with a holder in its
 * tag. bindItemView then parses the item's extra JSON to fill that row. A tap on a row goes
 * through ComplimentClickListener, and a tap on the title name goes through UserSpanClickListener.
 * Both call openUserDetail, which reads the dataSource and gson fields of this class.
 */
package ixlanex.gmc.ddaunewfeed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.user.UserDetailActivity;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Extra_Compliment;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Extra_User;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Newfeed_Extra_Info;
import ixlanex.gmc.ddaunewfeed.dto.NewFeedDTO;
import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.util.ImageLoaderConfig;

public final class ComplimentItemManager {

	private LayoutInflater	inflater;
	/**
	 * Every row this manager has inflated, kept for reuse. It only grows, by one each time no
	 * off-screen row is free.
	 */
	private List<View>		itemViews;
	private ListView		listView;

	private Activity		activity;
	/**
	 * Package-visible so that ComplimentClickListener can look up the tapped item.
	 */
	NewFeedListAdapter			dataSource;

	/**
	 * One parser, shared with the click listener, for all the extra-info JSON strings.
	 */
	public Gson gson;

	public ComplimentItemManager(ListView listView, LayoutInflater inflater, Activity parent, NewFeedListAdapter dataSource) {
		this.activity = parent;
		this.inflater = inflater;
		this.listView = listView;
		this.dataSource = dataSource;
		this.gson = new Gson();
	}

	/**
	 * obtain view and create new view if need it
	 * 
	 * @param position list position the view is bound to
	 * @return the recycled or newly created view
	 */
	public final View obtainItemView(int position) {
		View convertView = null;

		// A null or empty cache is replaced by a fresh list before the scan.
		if (itemViews == null || itemViews.size() == 0) {
			itemViews = new ArrayList<View>();
		}

		// find view that can be recycled
		for (View iterable_element : itemViews) {
			// start to scan the holding views

			int viewPosition = listView.getFirstVisiblePosition();

			// A row whose tag holds no holder keeps the first visible position. That position is
			// inside the visible range, so the row is never chosen and the null holder is never
			// written.
			ComplimentViewHolder holder = (ComplimentViewHolder) iterable_element.getTag();

			if (holder != null)
				viewPosition = holder.position;

			// scan recycled view, get it
			if (viewPosition < listView.getFirstVisiblePosition() || viewPosition > listView.getLastVisiblePosition()) {
				// view is outside the visible range. Can recycle
				convertView = iterable_element;

				// re-assign holder position
				holder.position = position;
				convertView.setTag(holder);
				break;
			}
		}

		if (convertView == null) {
			// no found any recycle view
			// or must create new view when convertView is empty too
			
			Log.i("getitem", ">>>>>>>>>>>>LIST_COMPLIMENT>>>" + itemViews.size());
			convertView = new View(activity);
			convertView = inflater.inflate(R.layout.newfeed_item_compliment, null);
			// The new row joins the cache so that later calls can recycle it.
			itemViews.add(convertView);

			// create holder for newly view
			ComplimentViewHolder holder = new ComplimentViewHolder(this);
			// The holder's position is also what the click listener uses to find the item.
			holder.position = position;

			holder.titleLayout = (LinearLayout) convertView.findViewById(R.id.ll_newfeed_item_compliment_title);
			holder.titleText = (TextView) convertView.findViewById(R.id.tv_newfeed_item_compliment_title);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_time_create);
			holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.ll_newfeed_item_compliment_content_compliment);
			holder.typeIcon = (ImageView) convertView.findViewById(R.id.iv_comment_type_icon);
			holder.typeText = (TextView) convertView.findViewById(R.id.tv_comment_type);
			holder.commentText = (TextView) convertView.findViewById(R.id.tv_comment);
			holder.avatarImage = (ImageView) convertView.findViewById(R.id.iv_avatar);
			holder.usernameText = (TextView) convertView.findViewById(R.id.tv_username);
			holder.friendCountText = (TextView) convertView.findViewById(R.id.tv_total_friend);
			holder.reviewCountText = (TextView) convertView.findViewById(R.id.tv_total_review);
			holder.tipCountText = (TextView) convertView.findViewById(R.id.tv_total_tip);

			// The tag carries the holder to bindItemView, the click listener and the next
			// recycling scan.
			convertView.setTag(holder);
		}

		return convertView;
	}

	/**
	 * Fills a row from one feed item. The raw title is set first. When the extra info parses to a
	 * non-null object, the title is replaced by a styled version and the rest of the row is
	 * filled.
	 */
	public final void bindItemView(View convertView, NewFeedDTO item) {
		ComplimentViewHolder holder = (ComplimentViewHolder) convertView.getTag();

		if (holder != null && item != null) {
			// The item's extra mobile info is a JSON string, parsed here into the nested objects
			// used below.
			DTO_Newfeed_Extra_Info info = gson.fromJson(item.getExtraMobileInfo(), DTO_Newfeed_Extra_Info.class);
			holder.titleText.setText(item.getTitle());

			if (info != null) {
				String avatarName = info.getAvatarObjectInfo().getName();
				String mainName = info.getMainObjectInfo() != null ? info.getMainObjectInfo().getName() : null;

				// The title must hold at least two '$' characters; the text after the second one
				// follows the avatar name. For example, "a$b$ sent a compliment" gives avatarName + "
				// sent a compliment".
				String finalTitle = avatarName + " " + item.getTitle().split("\\$")[2];
				SpannableString ss = new SpannableString(finalTitle);
				// All three spans cover only the avatar name, from 0 to avatarName.length(). For "Ann"
				// that is characters 0 to 3.
				ss.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.name_user)), 0, avatarName.length(), 0);
				ss.setSpan(new StyleSpan(Typeface.BOLD), 0, avatarName.length(), 0);
				ss.setSpan(new UserSpanClickListener(this, info.getAvatarObjectInfo().getObjectID()), 0, avatarName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				holder.titleText.setText(ss);
				// Without a link movement method, the clickable span on the name would not receive
				// taps.
				holder.titleText.setMovementMethod(LinkMovementMethod.getInstance());

				holder.timeText.setText(FormatUtils.timeAgo(item.getCreateDate()));

				if (info.getMainObjectInfo() != null) {
					// The main object's own extra info is a second, nested JSON string that holds
					// the counts.
					DTO_Extra_User extra = gson.fromJson(info.getMainObjectInfo().getExtraInfo(), DTO_Extra_User.class);
					ImageLoader.getInstance().displayImage(info.getMainObjectInfo().getPhotoLink(), holder.avatarImage,
							ImageLoaderConfig.circleCorner300FallbackOptions);
					holder.usernameText.setText(info.getMainObjectInfo().getName());
					// The counts are turned into strings, because TextView.setText(int) would read
					// an int as a resource ID.
					holder.friendCountText.setText(extra.getFriendTotal() + "");
					holder.reviewCountText.setText(extra.getReviewTotal() + "");
					holder.tipCountText.setText(extra.getCommentTotal() + "");
				}

				// Items with action type 25 hide the compliment block. Every other type shows it.
				if (item.getActionTypeID() == 25) {
					holder.contentLayout.setVisibility(View.GONE);
				} else {
					holder.contentLayout.setVisibility(View.VISIBLE);
					// the compliment is the first object of the list provided in dto

					if (info.getListObjectInfo() != null && info.getListObjectInfo().size() > 0) {
						DTO_Extra_Compliment extra = gson.fromJson(info.getListObjectInfo().get(0).getExtraInfo(),
								DTO_Extra_Compliment.class);
						ImageLoader.getInstance().displayImage(extra.getIcon(), holder.typeIcon, ImageLoaderConfig.circleCorner20Options);
						holder.typeText.setText(extra.getStyleName());
						holder.commentText.setText(extra.getContent());
					} else {
						// With no compliment object, any pending image load is cancelled and all
						// fields are cleared. A recycled row then shows nothing from its previous
						// item.
						ImageLoader.getInstance().cancelDisplayTask(holder.typeIcon);
						holder.typeIcon.setImageDrawable(null);
						holder.typeText.setText("");
						holder.commentText.setText("");
					}
				}
			}

			// A new listener is set on every bind. It reads the holder's position only when a tap
			// arrives.
			convertView.setOnClickListener(new ComplimentClickListener(this));
		}
	}

	/**
	 * Starts UserDetailActivity with the ID as an extra, except when the adapter's
	 * isUserDetailPosition check returns true for that ID.
	 */
	public final void openUserDetail(int id) {
		if (!dataSource.isUserDetailPosition(id)) {
			Intent intent = new Intent(activity, UserDetailActivity.class);
			intent.putExtra(UserDetailActivity.EXTRA_USER_PROFILE_ID_KEY, id);
			activity.startActivity(intent);
		}
	}
}
