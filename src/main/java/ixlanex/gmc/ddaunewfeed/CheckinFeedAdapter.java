/*
 * Builds and fills the check-in rows of a news feed list. obtainCheckinView hands out a row view:
 * either a pooled one whose row has scrolled off screen, or a newly inflated one. bindCheckinView
 * then fills that view from a NewFeedDTO whose JSON extra info is parsed with Gson. The title
 * carries click spans for the user and the place, and a tap on the row opens the place of the item
 * at the holder's position in store. Each pooled view's tag is its CheckinFeedViewHolder, whose
 * position is rewritten on reuse, so obtain must run before bind for the same position.
 */
package ixlanex.gmc.ddaunewfeed;

import android.app.Activity;
import android.content.Intent;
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
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.place.PlaceDetailActivity;
import ixlanex.gmc.ddau.user.UserDetailActivity;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Extra_Place;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Newfeed_Extra_Info;
import ixlanex.gmc.ddaunewfeed.dto.NewFeedDTO;
import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.util.ImageLoaderConfig;

public final class CheckinFeedAdapter implements View.OnClickListener {
	/**
	 * Pool of every check-in row view inflated so far; it only grows, and a view is handed out
	 * again once its holder's position falls outside the list's visible range.
	 */
	private List<View> checkinViews;

	private ListView listView;
	private Activity activity;
	private LayoutInflater inflater;
	private NewFeedListAdapter store;
	/**
	 * One Gson instance parses both the feed item's extra info and the place extra info nested
	 * inside it.
	 */
	public com.google.gson.Gson gson;

	public CheckinFeedAdapter(ListView listView, LayoutInflater inflater,
			Activity activity, NewFeedListAdapter store) {
		this.activity = activity;
		this.inflater = inflater;
		this.listView = listView;
		this.store = store;
		gson = new com.google.gson.Gson();
	}

	/**
	 * Returns a view whose holder position equals position. Example: with rows 4 to 9 visible, a
	 * pooled view last used for row 2 is retagged with position and returned with its old content,
	 * so the caller must bind it again. If every pooled view is still on screen, a new row is
	 * inflated and added to the pool.
	 */
	public View obtainCheckinView(int position) {

		if (checkinViews == null || checkinViews.size() == 0) {
			checkinViews = new ArrayList<View>();
		}

		// Reuse a cached view whose position has scrolled out of sight
		for (View checkinView : checkinViews) {
			// Starts at the first visible position, which is in range, so a view lacking a holder
			// is not chosen for reuse.
			int currentPosition = listView.getFirstVisiblePosition();

			CheckinFeedViewHolder viewHolder = ((CheckinFeedViewHolder) checkinView
					.getTag());

			if (viewHolder != null) {
				currentPosition = viewHolder.position;
			}

			if (currentPosition < listView.getFirstVisiblePosition()
					|| currentPosition > listView.getLastVisiblePosition()) {
				viewHolder.position = position;
				checkinView.setTag(viewHolder);

				return checkinView;
			}
		}
		Log.i("getitem", ">>>>>>>>>>>>LIST_CHECKIN>>>" + checkinViews.size());

		View contentView = new View(activity);
		contentView = inflater.inflate(R.layout.newfeed_item_checkin, null);
		checkinViews.add(contentView);

		CheckinFeedViewHolder viewHolder = new CheckinFeedViewHolder(this);
		viewHolder.position = position;
		viewHolder.layoutCheckin = ((LinearLayout) contentView
				.findViewById(R.id.ll_newfeed_item_checkin));
		viewHolder.layoutTitle = ((LinearLayout) contentView
				.findViewById(R.id.ll_newfeed_item_checkin_title));
		viewHolder.title = (TextView) contentView
				.findViewById(R.id.tv_newfeed_item_checkin_title);
		viewHolder.timeCreated = (TextView) contentView
				.findViewById(R.id.tv_time_create);
		viewHolder.placeName = (TextView) contentView
				.findViewById(R.id.tv_place_name);
		viewHolder.placeAddress = (TextView) contentView
				.findViewById(R.id.tv_place_address);
		viewHolder.ratingBar = (RatingBar) contentView
				.findViewById(R.id.rb_rating);
		viewHolder.placeLogo = (ImageView) contentView
				.findViewById(R.id.iv_place_logo);
		viewHolder.reviewCount = (TextView) contentView
				.findViewById(R.id.tv_count_review);
		viewHolder.placeMenu = (TextView) contentView
				.findViewById(R.id.tv_place_menu);
		contentView.setTag(viewHolder);

		// Row taps go to onClick, which reads the row position from the tapped view's tag.
		viewHolder.layoutCheckin.setOnClickListener(this);

		return contentView;
	}

	public void bindCheckinView(final View convertView, final NewFeedDTO object) {
		final CheckinFeedViewHolder viewHolder = ((CheckinFeedViewHolder) convertView
				.getTag());

		// A null holder or item leaves the view as it was.
		if (viewHolder == null || object == null) {
			return;
		}

		DTO_Newfeed_Extra_Info extraInfo = gson.fromJson(
				object.getExtraMobileInfo(), DTO_Newfeed_Extra_Info.class);
		// When the extra info JSON parses to null, the whole row keeps its previous content.
		if (extraInfo != null) {
			String userName = extraInfo.getAvatarObjectInfo().getName();
			String actionMessage = extraInfo.getActionMessage();
			String placeName = extraInfo.getMainObjectInfo().getName();

			// "<user> <action> <place>", with user and place bold, colored and clickable
			SpannableString span = new SpannableString(userName + " "
					+ actionMessage + " " + placeName);
			// The user name gets the user color, bold and a click span that opens that user's
			// detail.
			span.setSpan(
					new ForegroundColorSpan(activity.getResources().getColor(
							R.color.name_user)), 0, userName.length(), 0);
			span.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),
					0,
					userName.length(),
					0);
			span.setSpan(
					new CheckinUserNameClickSpan(this, extraInfo.getAvatarObjectInfo()
							.getObjectID()), 0, userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			// The user span covers 0 to the length of userName. With "An", "checked in" and
			// "Cafe", the text has 18 chars, the user span is [0,2) and the place span is [14,18).
			int placeStart = userName.length() + 1 + actionMessage.length() + 1;
			// The place part runs from placeStart to the end of the text, so it covers exactly
			// placeName.
			span.setSpan(
					new ForegroundColorSpan(activity.getResources().getColor(
							R.color.name_user)), placeStart, span.length(), 0);
			span.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),
					placeStart,
					span.length(),
					0);
			span.setSpan(
					new PlaceNameClickSpan(this, extraInfo.getMainObjectInfo()
							.getObjectID()), placeStart, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			viewHolder.title.setText(span);
			// LinkMovementMethod is what lets taps on the click spans reach their onClick.
			viewHolder.title.setMovementMethod(LinkMovementMethod.getInstance());

			// The request is skipped when the same link is already loaded into placeLogo, so
			// rebinding an unchanged row does not reload its logo; an empty logo always forces a
			// load.
			if (viewHolder.photoLink == null
					|| !viewHolder.photoLink.equals(extraInfo
							.getMainObjectInfo().getPhotoLink())
					|| viewHolder.placeLogo.getDrawable() == null) {
				viewHolder.photoLink = extraInfo.getMainObjectInfo()
						.getPhotoLink();
				ImageLoader.getInstance()
						.displayImage(extraInfo.getMainObjectInfo().getPhotoLink(),
								viewHolder.placeLogo,
								ImageLoaderConfig.squareCorner15Options);
			}

			// Rating, address, review total and food kind come from a second JSON string inside
			// the main object's extra info.
			DTO_Extra_Place placeExtraInfo = gson.fromJson(
					extraInfo.getMainObjectInfo().getExtraInfo(),
					DTO_Extra_Place.class);

			viewHolder.placeName.setText(extraInfo.getMainObjectInfo()
					.getName());
			viewHolder.ratingBar.setRating(placeExtraInfo.getAvgRating());
			viewHolder.placeAddress.setText(placeExtraInfo.getFullAddress());
			viewHolder.timeCreated.setText(FormatUtils.timeAgo(object
					.getUpdateDate()));
			viewHolder.reviewCount.setText(placeExtraInfo.getReviewTotal()
					+ " review");
			viewHolder.placeMenu.setText(placeExtraInfo.getFoodKind());
		}
	}

	/**
	 * Starts UserDetailActivity for the profile id, unless store.isUserDetailPosition reports true
	 * for it.
	 */
	public void openUserDetail(int userProfileId) {
		if (!store.isUserDetailPosition(userProfileId)) {
			Intent i = new Intent(activity, UserDetailActivity.class);
			i.putExtra(UserDetailActivity.EXTRA_USER_PROFILE_ID_KEY,
					userProfileId);
			activity.startActivity(i);
		}
	}

	/**
	 * Used by PlaceNameClickSpan and by row taps.
	 */
	public void openPlaceDetail(int placeId) {
		Intent i = new Intent(activity, PlaceDetailActivity.class);
		i.putExtra("EXTRA_PLACE_ID", placeId);
		activity.startActivity(i);
	}

	@Override
	public void onClick(final View view) {
		// Only the check-in layout registers this listener, so any other id does nothing.
		switch (view.getId()) {
			case R.id.ll_newfeed_item_checkin : {
				// The tapped view's tag must be the CheckinFeedViewHolder, and store.getFeedItems()
				// must hold a NewFeedDTO at its position.
				CheckinFeedViewHolder h = (CheckinFeedViewHolder) view.getTag();
				openPlaceDetail(store.getFeedItems().get(h.position)
						.getMainObjectID());
				break;
			}
		}
	}
}
