/*
 * Builds and fills friend-suggestion rows, each showing two users side by side. obtainFriendView
 * pools inflated rows and reuses one whose holder position has left the visible range.
 * bindFriendView fills both halves from the item's parsed extra info. A tap on either half opens
 * that user's detail screen, using the object id that bind stored as that half's tag.
 */
package ixlanex.gmc.ddaunewfeed;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.user.UserDetailActivity;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Newfeed_Extra_Info;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Object;
import ixlanex.gmc.ddaunewfeed.dto.NewFeedDTO;
import ixlanex.gmc.util.ImageLoaderConfig;

public final class FriendSuggestionAdapter implements View.OnClickListener {
	/**
	 * Pool of every friend row inflated so far; it never shrinks.
	 */
	private List<View> friendViews;

	private ListView listView;
	private Activity activity;
	private LayoutInflater inflater;
	private NewFeedListAdapter store;
	private com.google.gson.Gson gson;

	public FriendSuggestionAdapter(ListView listView, LayoutInflater inflater,
			Activity activity, NewFeedListAdapter store) {
		this.activity = activity;
		this.inflater = inflater;
		this.listView = listView;
		this.store = store;
	}

	/**
	 * Uses the same reuse rule as the check-in rows. A pooled view whose holder position lies
	 * outside the visible range is retagged with position and returned for rebinding; otherwise a
	 * new row is inflated and pooled.
	 */
	public View obtainFriendView(int position) {

		if (friendViews == null || friendViews.size() == 0) {
			friendViews = new ArrayList<View>();
		}

		// Reuse a cached view whose position has scrolled out of sight
		for (View eatingView : friendViews) {
			// Starts in range, so a view without a holder is skipped.
			int currentPosition = listView.getFirstVisiblePosition();

			FriendViewHolder viewHolder = ((FriendViewHolder) eatingView
					.getTag());

			if (viewHolder != null) {
				currentPosition = viewHolder.position;
			}

			if (currentPosition < listView.getFirstVisiblePosition()
					|| currentPosition > listView.getLastVisiblePosition()) {
				viewHolder.position = position;
				eatingView.setTag(viewHolder);

				return eatingView;
			}
		}
		Log.i("getitem", ">>>>>>>>>>>>LIST_ADD_FRIEND>>>" + friendViews.size());

		View contentView = new View(activity);
		contentView = inflater.inflate(R.layout.newfeed_item_add_friend, null);
		friendViews.add(contentView);

		FriendViewHolder viewHolder = new FriendViewHolder(this);
		viewHolder.position = position;

		viewHolder.layoutUser1 = (LinearLayout) contentView
				.findViewById(R.id.ll_user_1);
		viewHolder.avatar1 = (ImageView) contentView
				.findViewById(R.id.iv_avatar_1);
		viewHolder.name1 = (TextView) contentView
				.findViewById(R.id.tv_user_name_1);

		viewHolder.layoutUser2 = (LinearLayout) contentView
				.findViewById(R.id.ll_user_2);
		viewHolder.avatar2 = (ImageView) contentView
				.findViewById(R.id.iv_avatar_2);
		viewHolder.name2 = (TextView) contentView
				.findViewById(R.id.tv_user_name_2);

		contentView.setTag(viewHolder);

		// Both halves report taps here; their tags are the Integer object ids set in bind.
		viewHolder.layoutUser1.setOnClickListener(this);
		viewHolder.layoutUser2.setOnClickListener(this);

		return contentView;
	}

	/**
	 * The avatar object fills the first half and the main object the second; a null holder or item
	 * leaves the view untouched.
	 */
	public void bindFriendView(final View convertView, final NewFeedDTO object) {
		final FriendViewHolder viewHolder = ((FriendViewHolder) convertView
				.getTag());

		if (viewHolder == null || object == null) {
			return;
		}

		gson = new com.google.gson.Gson();
		DTO_Newfeed_Extra_Info extraInfo = gson
				.fromJson(object.getExtraMobileInfo(),
						DTO_Newfeed_Extra_Info.class);

		DTO_Object leadObjectInfo = extraInfo.getAvatarObjectInfo();
		DTO_Object mainObjectInfo = extraInfo.getMainObjectInfo();

		// Both avatars are requested on every bind, with no check of the link shown before.
		ImageLoader.getInstance()
				.displayImage(leadObjectInfo.getPhotoLink(),
						viewHolder.avatar1,
						ImageLoaderConfig.circleCorner300FallbackOptions);
		viewHolder.name1.setText(leadObjectInfo.getName());

		ImageLoader.getInstance()
				.displayImage(mainObjectInfo.getPhotoLink(),
						viewHolder.avatar2,
						ImageLoaderConfig.circleCorner300FallbackOptions);
		viewHolder.name2.setText(mainObjectInfo.getName());

		// onClick unboxes these Integer tags, so bind must have run before a tap.
		viewHolder.layoutUser1.setTag(leadObjectInfo.getObjectID());
		viewHolder.layoutUser2.setTag(mainObjectInfo.getObjectID());
	}

	@Override
	public void onClick(final View view) {
		switch (view.getId()) {
			case R.id.ll_user_1 :
			case R.id.ll_user_2 : {
				int userProfileId = (Integer) view.getTag();
				// No screen opens when store.isUserDetailPosition reports true for the id.
				if (!store.isUserDetailPosition(userProfileId)) {
					Intent i = new Intent(activity, UserDetailActivity.class);
					i.putExtra(UserDetailActivity.EXTRA_USER_PROFILE_ID_KEY,
							userProfileId);
					activity.startActivity(i);
				}
			}
				break;
		}
	}
}
