/*
 * Builds each newsfeed row by choosing a view holder from the item's fields and filling it.
 * getView first splits items on avatarObjectID. A value of -1 marks a system section, picked by
 * newsFeedOrder. Any other value is a user activity, picked by actionTypeID, and for action types
 * 25 and 43 also by mainObjectTypeID. Unknown values fall back to emptyHolder. Every holder is
 * created once in the constructor with the same list view, inflater, activity and this adapter.
 * Several cases are bound inline from the item's JSON extra info. onReviewLikeResult and
 * onTipResult patch the item at currentPosition, which must be set through setCurrentPosition
 * beforehand.
 */
package ixlanex.gmc.ddaunewfeed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jess.ui.TwoWayGridView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.user.UserDetailActivity;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Extra_List_News;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Extra_Place;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Extra_Tutorial;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Extra_User;
import ixlanex.gmc.ddaunewfeed.dto.DTO_FObject;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Newfeed_Extra_Info;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Object;
import ixlanex.gmc.ddaunewfeed.dto.NewFeedDTO;
import ixlanex.gmc.dto.place.ReviewDetailDTO;
import ixlanex.gmc.dto.place.TipDTO;
import ixlanex.gmc.util.CommentTypeManager;
import ixlanex.gmc.util.EmptyAnimationListener;
import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.util.LoadingOverlay;
import ixlanex.gmc.util.ScreenUtils;
import ixlanex.gmc.util.UserAccountHelper;

public final class NewFeedListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Activity activity;
	/**
	 * The list is held by reference, not copied, and getCount reads it live. A null list counts as
	 * 0 rows.
	 */
	private List<NewFeedDTO> feedItems;
	private ListView listView;

	// CONTROLLER
	private NewFeedReviewController reviewHolder;
	private NewFeedTipAdapter tipHolder;
	private ComplimentItemManager sharedHolder;
	private CheckinFeedAdapter userHolder;
	private JointViewPool friendHolder;
	private CheckinItemAdapter emptyHolder;
	private ThemeFeedAdapter placeHolder;
	private NewFeedTalkViewBinder newsHolder;
	private NewFeedAdapter userInfoHolder;
	private FriendSuggestionAdapter photoHolder;
	private PlaceFeedSection newsFeedHolder;
	private TutorialFeedSection orderFiveHolder;
	private ReviewFeedSection orderThreeHolder;
	private TipFeedSection orderSevenHolder;
	private NewFeedSectionBase systemListHolder;
	private TopicFeedSection orderTenHolder;
	private SharePlaceListAdapter placeReviewHolder;
	private ReviewShareAdapter postHolder;
	private NewFeedShareTipAdapter tipPostHolder;
	private NewFeedShareTutorialAdapter tutorialPostHolder;
	private ShareNewsListAdapter newsPostHolder;

	/**
	 * The position given at construction. Only isUserDetailPosition compares against it.
	 */
	private int userDetailPosition;
	/**
	 * The index into feedItems of the row a result refers to. Both result handlers read it, so it
	 * must be set before a result arrives. An out-of-range value makes get throw.
	 */
	private int currentPosition;

	public NewFeedListAdapter(Activity activity, List<NewFeedDTO> feedItems,
			ListView lvNewFeed, int position) {
		this.activity = activity;
		this.inflater = activity.getLayoutInflater();
		this.feedItems = feedItems;
		this.listView = lvNewFeed;
		// The newsfeed fragment passes its current page here.
		userDetailPosition = position;
		// CONTROLLER
		reviewHolder = new NewFeedReviewController(listView, inflater, activity,
				this);
		// All holders share the list view, inflater and activity. Some serve more than one feed
		// type, as the switch in getView shows.
		tipHolder = new NewFeedTipAdapter(listView, inflater, activity,
				this);
		sharedHolder = new ComplimentItemManager(listView, inflater,
				activity, this);
		userHolder = new CheckinFeedAdapter(listView, inflater, activity,
				this);
		friendHolder = new JointViewPool(listView, inflater, activity,
				this);
		emptyHolder = new CheckinItemAdapter(listView, inflater, activity,
				this);
		placeHolder = new ThemeFeedAdapter(listView, inflater, activity,
				this);
		newsHolder = new NewFeedTalkViewBinder(listView, inflater, activity,
				this);
		userInfoHolder = new NewFeedAdapter(listView, inflater, activity,
				this);
		photoHolder = new FriendSuggestionAdapter(listView, inflater,
				activity, this);
		newsFeedHolder = new PlaceFeedSection(listView, inflater, activity,
				this);
		orderFiveHolder = new TutorialFeedSection(listView, inflater,
				activity, this);
		orderThreeHolder = new ReviewFeedSection(listView, inflater, activity, this);
		orderSevenHolder = new TipFeedSection(listView, inflater, activity, this);
		systemListHolder = new NewFeedSectionBase(listView, inflater,
				activity, this);
		orderTenHolder = new TopicFeedSection(listView, inflater, activity,
				this);
		placeReviewHolder = new SharePlaceListAdapter(listView, inflater,
				activity, this);
		postHolder = new ReviewShareAdapter(listView, inflater, activity,
				this);
		tipPostHolder = new NewFeedShareTipAdapter(listView,
				inflater, activity, this);
		tutorialPostHolder = new NewFeedShareTutorialAdapter(listView,
				inflater, activity, this);
		newsPostHolder = new ShareNewsListAdapter(listView, inflater,
				activity, this);

	}

	public List<NewFeedDTO> getFeedItems() {
		return feedItems;
	}

	public void onReviewLikeResult(Intent data) {
		// Reads the updated review from the result. Only action type 5, or type 43 with main
		// object type 3, is patched and redrawn. Any other row stays as it was.
		ReviewDetailDTO detailDTO = (ReviewDetailDTO) data
				.getSerializableExtra("REVIEW_USER_LIKE_RESULT");
		NewFeedDTO item = feedItems.get(currentPosition);
		if (item.getActionTypeID() == 5) {
			reviewHolder.updateFromReviewDetail(item, detailDTO);
			notifyDataSetChanged();
		} else if (item.getActionTypeID() == 43) {
			if (item.getMainObjectTypeID() == 3) {
				postHolder.syncReviewToFeed(item, detailDTO);
				notifyDataSetChanged();
			}
		}
	}

	public boolean isUserDetailPosition(int position) {
		// True only inside a UserDetailActivity, and only for the position passed at construction.
		if (activity instanceof UserDetailActivity) {
			if (position == userDetailPosition) {
				return true;
			}
		}
		return false;
	}

	public void setCurrentPosition(int position) {
		currentPosition = position;
	}

	public void onTipResult(Intent data) {
		// Action type 1 takes the tip directly. A share (type 43) is patched only when it shares a
		// tip, which is main object type 6.
		TipDTO tip = (TipDTO) data
				.getSerializableExtra("EXTRA_TIP_INFO");
		NewFeedDTO item = feedItems.get(currentPosition);
		if (item.getActionTypeID() == 1) {
			tipHolder.copyTipToFeed(item, tip);
			notifyDataSetChanged();
		} else if (item.getActionTypeID() == 43) {
			if (item.getMainObjectTypeID() == 6) {
				tipPostHolder.updateTipExtraInfo(item, tip);
				notifyDataSetChanged();
			}
		}
	}
	
	@Override
	public int getCount() {
		return feedItems == null ? 0 : feedItems.size();
	}
	
	@Override
	public Object getItem(int position) {
		// getItem and getItemId return constants: null and 0 for every position.
		return null;
	}
	
	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
    	View result;
    	// An avatar object id of -1 marks a system section. Orders are paired on one holder (1 and
    	// 2, 3 and 4, 5 and 6, 7 and 8, 10 and 11), and the order number is passed through to
    	// bindView.
    	if(feedItems.get(position).getAvatarObjectID() == -1) {
    		switch (feedItems.get(position).getNewsFeedOrder()) {
    		case 1:
    			result = newsFeedHolder.obtainView(position);
    			newsFeedHolder.bindView(result, feedItems.get(position), 1);
    			break;
    		case 2:
    			result = newsFeedHolder.obtainView(position);
    			newsFeedHolder.bindView(result, feedItems.get(position), 2);
    			break;
    		case 3:
    			result = orderThreeHolder.obtainView(position);
    			orderThreeHolder.bindView(result, feedItems.get(position), 3);
    			break;
    		case 4:
    			result = orderThreeHolder.obtainView(position);
    			orderThreeHolder.bindView(result, feedItems.get(position), 4);
    			break;
    		case 5:
    			result = orderFiveHolder.obtainView(position);
    			orderFiveHolder.bindView(result, feedItems.get(position), 5);
    			break;
    		case 6:
    			result = orderFiveHolder.obtainView(position);
    			orderFiveHolder.bindView(result, feedItems.get(position), 6);
    			break;
    		case 7:
    			result = orderSevenHolder.obtainView(position);
    			orderSevenHolder.bindView(result, feedItems.get(position), 7);
    			break;
    		case 8:
    			result = orderSevenHolder.obtainView(position);
    			orderSevenHolder.bindView(result, feedItems.get(position), 8);
    			break;
    		case 9: {
    			NewFeedSectionBase holder = systemListHolder;
    			// An absent or empty pool is replaced with a new list before the search.
    			if (holder.viewPool == null || holder.viewPool.size() == 0) {
    				holder.viewPool = new ArrayList<View>();
    			}
    			// reuse a pooled view that is scrolled out of sight, else inflate a new one
    			Iterator<View> iterator = holder.viewPool.iterator();
    			// Looks for a pooled view whose recorded position lies outside the visible range.
    			// With rows 3 to 6 visible, a view last used at 1 is taken and relabelled with the
    			// new position, while one at 4 is passed over. If none qualifies, a new row is
    			// inflated, added to the pool and wired with its own holder.
    			while (true) {
    				if (!iterator.hasNext()) {
    					new View(holder.activity);
    					result = holder.inflater.inflate(R.layout.newfeed_list_item, null);
    					holder.viewPool.add(result);
    					NewFeedItemHolder viewHolder = new NewFeedItemHolder(holder);
    					viewHolder.position = position;
    					viewHolder.tvName = (TextView) result.findViewById(R.id.tv_newfeed_system_list_name);
    					viewHolder.tvViewMore = (TextView) result.findViewById(R.id.tv_bt_view_more);
    					viewHolder.gvItems = (TwoWayGridView) result.findViewById(R.id.gv_newfeed_system_list_item);
    					viewHolder.tvViewMore.setOnClickListener(new NewsMoreClickListener(holder));
    					result.setTag(viewHolder);
    					break;
    				}
    				result = iterator.next();
    				// A pooled view without a tag counts as sitting at the first visible row.
    				int pooledPosition = holder.listView.getFirstVisiblePosition();
    				NewFeedItemHolder pooledTag = (NewFeedItemHolder) result.getTag();
    				if (pooledTag != null) {
    					pooledPosition = pooledTag.position;
    				}
    				if (pooledPosition < holder.listView.getFirstVisiblePosition()
    						|| pooledPosition > holder.listView.getLastVisiblePosition()) {
    					pooledTag.position = position;
    					result.setTag(pooledTag);
    					break;
    				}
    			}
    			NewFeedDTO item = feedItems.get(position);
    			NewFeedItemHolder tag = (NewFeedItemHolder) result.getTag();
    			if (tag != null && item != null) {
    				// The item's extra info JSON supplies the objects for the horizontal grid. A
    				// new grid adapter is set on every bind.
    				DTO_FObject object = holder.jsonParser.fromJson(item.getExtraMobileInfo(), DTO_FObject.class);
    				tag.gvItems.setAdapter(new NewsFeedAdapter(object.getListObject(), holder.activity));
    				// The section title is a fixed string and is not taken from the item.
    				tag.tvName.setText("C\u00f3 g\u00ec hot");
    			}
    			break;
    		}
    		case 10:
    			result = orderTenHolder.obtainView(position);
    			orderTenHolder.bindView(result, feedItems.get(position), 10);
    			break;
    		case 11:
    			result = orderTenHolder.obtainView(position);
    			orderTenHolder.bindView(result, feedItems.get(position), 11);
    			break;
    		default:
    			result = emptyHolder.getView(position);
    			break;
    		}
    		// System rows get a 10 dp top padding and no bottom padding, converted to pixels for
    		// this activity. They are not faded in.
    		result.setPadding(result.getPaddingLeft(), ScreenUtils.dpToPx(
    				10.0F, activity), result.getPaddingRight(), 0);
    	} else {
    		switch (feedItems.get(position).getActionTypeID()) {
    		case 1:
    			result = tipHolder.getView(position);
    			tipHolder.bindFeed(result, feedItems.get(position));
    			break;
    		case 5:
    			result = reviewHolder.getItemView(position);
    			reviewHolder.bindNewFeedItem(result, feedItems.get(position));
    			break;
    		case 17:
    			result = sharedHolder.obtainItemView(position);
    			sharedHolder.bindItemView(result, feedItems.get(position));
    			break;
    		case 25:
    			// Main object 1 uses the check-in holder, like action type 41. Main object 2 uses
    			// the shared holder, like action type 17.
    			switch (feedItems.get(position).getMainObjectTypeID()) {
    			case 1:
    				result = this.userHolder.obtainCheckinView(position);
    				this.userHolder.bindCheckinView(result, feedItems.get(position));
    				break;
    			case 2:
    				result = sharedHolder.obtainItemView(position);
    				sharedHolder.bindItemView(result, feedItems.get(position));
    				break;
    			case 10:
    				result = placeHolder.obtainView(position);
    				placeHolder.bindThemeItem(result, feedItems.get(position));
    				break;
    			default:
    				result = emptyHolder.getView(position);
    				break;
    			}
    			break;
    		case 31:
    			result = photoHolder.obtainFriendView(position);
    			photoHolder.bindFriendView(result, feedItems.get(position));
    			break;
    		case 40: {
    			result = userInfoHolder.obtainItemView(position);
    			NewFeedAdapter holder = userInfoHolder;
    			NewFeedDTO item = feedItems.get(position);
    			// The recycled view's tag holds the row's views. A missing tag or item leaves the
    			// view as returned.
    			ViewHolder tag = (ViewHolder) result.getTag();
    			if (tag != null && item != null) {
    				// The time text is set even when the extra info fails to parse.
    				tag.timeText.setText(FormatUtils.timeAgo(item.getCreateDate()));
    				tag.optionButton.setTag(tag);
    				DTO_Newfeed_Extra_Info info = holder.gson.fromJson(item.getExtraMobileInfo(),
    						DTO_Newfeed_Extra_Info.class);
    				if (info != null) {
    					DTO_Object avatarObjectInfo = info.getAvatarObjectInfo();
    					DTO_Object mainObjectInfo = info.getMainObjectInfo();
    					String avatarName = avatarObjectInfo.getName();
    					String mainName = mainObjectInfo.getName();
    					// The title is the avatar name, the action message and the main name,
    					// joined by single spaces.
    					SpannableString content = new SpannableString(String.valueOf(avatarName) + " "
    							+ info.getActionMessage() + " " + mainName);
    					ImageLoader.getInstance().displayImage(info.getAvatarObjectInfo().getPhotoLink(),
    							tag.avatarImage, ImageLoaderConfig.circleCorner300FallbackOptions);
    					// The object id is stored on the avatar view as its tag. The click
    					// listener itself is given only the holder.
    					tag.avatarImage.setTag(Integer.valueOf(avatarObjectInfo.getObjectID()));
    					tag.avatarImage.setOnClickListener(new AvatarClickListener(holder));
    					content.setSpan(new ForegroundColorSpan(holder.activity.getResources().getColor(R.color.name_user)),
    							0, avatarName.length(), 0);
    					content.setSpan(new StyleSpan(Typeface.BOLD), 0, avatarName.length(), 0);
    					content.setSpan(new ObjectClickListener(holder, info.getAvatarObjectInfo().getObjectID()), 0,
    							avatarName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    					// the main object's name starts after "<avatar name> <action message> "
    					int mainStart = avatarName.length() + 1 + info.getActionMessage().length() + 1;
    					// The name spans run from mainStart to the end. With avatar "A" and
    					// message "likes", mainStart is 1 + 1 + 5 + 1 = 8, the first character of
    					// the name.
    					content.setSpan(new ForegroundColorSpan(holder.activity.getResources().getColor(R.color.name_user)),
    							mainStart, content.length(), 0);
    					content.setSpan(new StyleSpan(Typeface.BOLD), mainStart, content.length(), 0);
    					content.setSpan(new PlaceClickListener(holder, info.getMainObjectInfo().getObjectID()),
    							mainStart, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    					tag.titleText.setText(content);
    					tag.titleText.setMovementMethod(LinkMovementMethod.getInstance());
    				}
    				// bindItem runs with the parsed info even when it is null.
    				holder.bindItem(info, tag);
    				// The option button appears only on items whose avatar is not the signed-in
    				// user.
    				if (item.getAvatarObjectID() != UserAccountHelper.getInstance(holder.activity).userId) {
    					tag.optionButton.setVisibility(View.VISIBLE);
    					tag.optionButton.setOnClickListener(new OptionClickListener(holder));
    				} else {
    					tag.optionButton.setVisibility(View.GONE);
    				}
    			}
    			break;
    		}
    		case 41:
    			result = this.userHolder.obtainCheckinView(position);
    			this.userHolder.bindCheckinView(result, feedItems.get(position));
    			break;
    		case 43:
    			switch (feedItems.get(position).getMainObjectTypeID()) {
    			case 1: {
    				result = placeReviewHolder.getItemView(position);
    				SharePlaceListAdapter holder = placeReviewHolder;
    				NewFeedDTO item = feedItems.get(position);
    				SharePlaceViewHolder tag = (SharePlaceViewHolder) result.getTag();
    				if (tag != null && item != null) {
    					DTO_Newfeed_Extra_Info info = holder.gson.fromJson(item.getExtraMobileInfo(),
    							DTO_Newfeed_Extra_Info.class);
    					if (info != null) {
    						if (item.getTitle() != null && item.getTitle().length() != 0) {
    							SpannableStringBuilder builder = new SpannableStringBuilder();
    							// The title uses $ as a separator. "$A$ shared $B$" splits into
    							// "", "A", " shared " and "B". The first part is dropped, A
    							// becomes the bold clickable user and B the bold clickable place
    							// after the plain middle. With fewer than four parts, the title
    							// and avatar keep what the recycled view had.
    							String[] parts = item.getTitle().split("\\$");
    							if (parts.length >= 4) {
    								ImageLoader.getInstance().displayImage(info.getAvatarObjectInfo().getPhotoLink(),
    										tag.avatar, ImageLoaderConfig.circleCorner300FallbackOptions);
    								builder.append(parts[1]);
    								builder.setSpan(new ForegroundColorSpan(holder.activity.getResources()
    										.getColor(R.color.name_user)), 0, builder.length(), 0);
    								builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), 0);
    								builder.setSpan(new SharePlaceUserPositionClickListener(holder, item.getAvatarObjectID()), 0,
    										builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    								builder.append(parts[2]);
    								// Marks where the third part begins, so the place spans cover
    								// only the text appended next.
    								int start = builder.length();
    								builder.append(parts[3]);
    								builder.setSpan(new ForegroundColorSpan(holder.activity.getResources()
    										.getColor(R.color.name_user)), start, builder.length(), 0);
    								builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), 0);
    								builder.setSpan(new SharePlacePlacePositionClickListener(holder, item.getMainObjectID()), start,
    										builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    								tag.titleView.setText(builder);
    								tag.titleView.setMovementMethod(LinkMovementMethod.getInstance());
    							}
    						}
    						// reload the photo only when the link changed or nothing is shown yet
    						if (tag.extraText == null || !tag.extraText.equals(info.getMainObjectInfo().getPhotoLink())
    								|| tag.logoView.getDrawable() == null) {
    							// extraText records the last link requested for logoView. It is
    							// compared before loading so a rebind with the same link does not
    							// reload the image. A view with no drawable yet still loads.
    							tag.extraText = info.getMainObjectInfo().getPhotoLink();
    							ImageLoader.getInstance().displayImage(info.getMainObjectInfo().getPhotoLink(),
    									tag.logoView, ImageLoaderConfig.squareCorner15Options);
    						}
    						// The share text is shown with every $ removed. It is hidden when
    						// nothing else remains, as with "$$".
    						if (item.getText() != null && item.getText().replace("$", "").length() > 0) {
    							tag.shareTextView.setVisibility(View.VISIBLE);
    							tag.shareTextView.setText(item.getText().replace("$", ""));
    						} else {
    							tag.shareTextView.setVisibility(View.GONE);
    						}
    						tag.nameView.setText(info.getMainObjectInfo().getName());
    						tag.nameView.setText(info.getMainObjectInfo().getName());
    						DTO_Extra_Place place = holder.gson.fromJson(info.getMainObjectInfo().getExtraInfo(),
    								DTO_Extra_Place.class);
    						// The place details come from a second JSON string nested in the main
    						// object's extra info.
    						tag.ratingBar.setRating(place.getAvgRating());
    						tag.addressView.setText(place.getFullAddress());
    						// The count is followed by a literal " review" suffix.
    						tag.reviewCountView.setText(String.valueOf(place.getReviewTotal()) + " review");
    						tag.menuView.setText(place.getFoodKind());
    						tag.timeView.setText(FormatUtils.timeAgo(item.getCreateDate()));
    						tag.contentLayout.setOnClickListener(new SharePlaceMainClickListener(holder));
    						tag.avatar.setOnClickListener(new SharePlaceAvatarClickListener(holder));
    					}
    				}
    				break;
    			}
    			case 3:
    				result = postHolder.obtainView(position);
    				postHolder.bindView(result, feedItems.get(position));
    				break;
    			case 6:
    				result = tipPostHolder.getShareTipView(position);
    				tipPostHolder.bindShareTip(result, feedItems.get(position));
    				break;
    			case 8: {
    				// Uses the same title split as the place share, with the tutorial as the
    				// second link. The avatar view is tagged with the user's object id.
    				result = tutorialPostHolder.getShareTutorialView(position);
    				NewFeedShareTutorialAdapter holder = tutorialPostHolder;
    				NewFeedDTO item = feedItems.get(position);
    				ShareTutorialViewHolder tag = (ShareTutorialViewHolder) result.getTag();
    				if (tag != null && item != null) {
    					DTO_Newfeed_Extra_Info info = holder.gson.fromJson(item.getExtraMobileInfo(),
    							DTO_Newfeed_Extra_Info.class);
    					if (info != null) {
    						if (item.getTitle() != null && item.getTitle().length() != 0) {
    							SpannableStringBuilder builder = new SpannableStringBuilder();
    							String[] parts = item.getTitle().split("\\$");
    							if (parts.length >= 4) {
    								ImageLoader.getInstance().displayImage(info.getAvatarObjectInfo().getPhotoLink(),
    										tag.avatarShareView, ImageLoaderConfig.circleCorner300FallbackOptions);
    								tag.avatarShareView.setTag(Integer.valueOf(info.getAvatarObjectInfo().getObjectID()));
    								builder.append(parts[1]);
    								builder.setSpan(new ForegroundColorSpan(holder.activity.getResources()
    										.getColor(R.color.name_user)), 0, builder.length(), 0);
    								builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), 0);
    								builder.setSpan(new UserLinkClickListener(holder, item.getAvatarObjectID()), 0,
    										builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    								builder.append(parts[2]);
    								int start = builder.length();
    								builder.append(parts[3]);
    								builder.setSpan(new ForegroundColorSpan(holder.activity.getResources()
    										.getColor(R.color.name_user)), start, builder.length(), 0);
    								builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), 0);
    								builder.setSpan(new TutorialLinkClickListener(holder, item.getMainObjectID()), start,
    										builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    								tag.titleText.setText(builder);
    								tag.titleText.setMovementMethod(LinkMovementMethod.getInstance());
    							}
    						}
    						if (item.getText() != null && item.getText().replace("$", "").length() > 0) {
    							tag.shareText.setVisibility(View.VISIBLE);
    							tag.shareText.setText(item.getText().replace("$", ""));
    						} else {
    							tag.shareText.setVisibility(View.GONE);
    						}
    						// reload the photo only when the link changed or nothing is shown yet
    						if (tag.imageLink == null || !tag.imageLink.equals(info.getMainObjectInfo().getPhotoLink())
    								|| tag.tutorialImageView.getDrawable() == null) {
    							tag.imageLink = info.getMainObjectInfo().getPhotoLink();
    							ImageLoader.getInstance().displayImage(info.getMainObjectInfo().getPhotoLink(),
    									tag.tutorialImageView, ImageLoaderConfig.squareOptions);
    						}
    						// The tutorial extras supply the finish time, shown with a fixed unit
    						// suffix, and the difficulty. The difficulty picks the label, the left
    						// icon and the text colour.
    						DTO_Extra_Tutorial tutorial = holder.gson.fromJson(info.getMainObjectInfo().getExtraInfo(),
    								DTO_Extra_Tutorial.class);
    						tag.tutorialNameText.setText(info.getMainObjectInfo().getName());
    						tag.detailTimeText.setText(String.valueOf(tutorial.getFinishTime()) + " ph\u00fat");
    						tag.hardLevelText.setText(CommentTypeManager.getDifficultyName(tutorial.getDifficulty()));
    						tag.hardLevelText.setCompoundDrawablesWithIntrinsicBounds(
    								CommentTypeManager.getDifficultyIcon(tutorial.getDifficulty()), 0, 0, 0);
    						tag.hardLevelText.setTextColor(CommentTypeManager.getDifficultyColor(tutorial.getDifficulty(),
    								holder.activity.getResources()));
    						// The tutorial's object id is stored as the title layout's tag. Its
    						// listener is built with only the holder.
    						tag.titleLayout.setTag(Integer.valueOf(info.getMainObjectInfo().getObjectID()));
    						tag.titleLayout.setOnClickListener(new TutorialCookingClickListener(holder));
    						tag.avatarShareView.setOnClickListener(new UserIdClickListener(holder));
    					}
    				}
    				break;
    			}
    			case 12: {
    				// Follows the same steps as the tutorial share: split title, stripped share
    				// text, cached photo link. It binds news content instead.
    				result = newsPostHolder.getItemView(position);
    				ShareNewsListAdapter holder = newsPostHolder;
    				NewFeedDTO item = feedItems.get(position);
    				ShareNewsViewHolder tag = (ShareNewsViewHolder) result.getTag();
    				if (tag != null && item != null) {
    					DTO_Newfeed_Extra_Info info = holder.gson.fromJson(item.getExtraMobileInfo(),
    							DTO_Newfeed_Extra_Info.class);
    					if (info != null) {
    						if (item.getTitle() != null && item.getTitle().length() != 0) {
    							SpannableStringBuilder builder = new SpannableStringBuilder();
    							String[] parts = item.getTitle().split("\\$");
    							if (parts.length >= 4) {
    								ImageLoader.getInstance().displayImage(info.getAvatarObjectInfo().getPhotoLink(),
    										tag.avatar, ImageLoaderConfig.circleCorner300FallbackOptions);
    								tag.avatar.setTag(Integer.valueOf(info.getAvatarObjectInfo().getObjectID()));
    								builder.append(parts[1]);
    								builder.setSpan(new ForegroundColorSpan(holder.activity.getResources()
    										.getColor(R.color.name_user)), 0, builder.length(), 0);
    								builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), 0);
    								builder.setSpan(new ShareNewsUserPositionClickListener(holder, item.getAvatarObjectID()), 0,
    										builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    								builder.append(parts[2]);
    								int start = builder.length();
    								builder.append(parts[3]);
    								builder.setSpan(new ForegroundColorSpan(holder.activity.getResources()
    										.getColor(R.color.name_user)), start, builder.length(), 0);
    								builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), 0);
    								builder.setSpan(new ShareNewsNewsPositionClickListener(holder, item.getMainObjectID()), start,
    										builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    								tag.titleView.setText(builder);
    								tag.titleView.setMovementMethod(LinkMovementMethod.getInstance());
    							}
    						}
    						// reload the photo only when the link changed or nothing is shown yet
    						if (tag.extraText == null || !tag.extraText.equals(info.getMainObjectInfo().getPhotoLink())
    								|| tag.newsPhoto.getDrawable() == null) {
    							tag.extraText = info.getMainObjectInfo().getPhotoLink();
    							ImageLoader.getInstance().displayImage(info.getMainObjectInfo().getPhotoLink(),
    									tag.newsPhoto, ImageLoaderConfig.squareOptions);
    						}
    						if (item.getText() != null && item.getText().replace("$", "").length() > 0) {
    							tag.shareTextView.setVisibility(View.VISIBLE);
    							tag.shareTextView.setText(item.getText().replace("$", ""));
    						} else {
    							tag.shareTextView.setVisibility(View.GONE);
    						}
    						DTO_Extra_List_News news = holder.gson.fromJson(info.getMainObjectInfo().getExtraInfo(),
    								DTO_Extra_List_News.class);
    						tag.newsTitle.setText(news.getTitle());
    						// The news date is parsed from the extra info and shown as
    						// day.month.year in the device's time zone.
    						tag.newsTime.setText(FormatUtils.formatTimestamp(FormatUtils.parseDate(news.getCreateDate()),
    								"dd.MM.yyyy", Boolean.valueOf(false), TimeZone.getDefault()));
    						tag.contentContainer.setTag(Integer.valueOf(info.getMainObjectInfo().getObjectID()));
    						tag.contentContainer.setOnClickListener(new ShareNewsNewsClickListener(holder));
    						tag.avatar.setOnClickListener(new ShareNewsUserClickListener(holder));
    					}
    				}
    				break;
    			}
    			default:
    				result = emptyHolder.getView(position);
    				break;
    			}
    			break;
    		case 52:
    			result = newsHolder.obtainView(position);
    			newsHolder.bindTalkItem(result, feedItems.get(position));
    			break;
    		case 56: {
    			result = friendHolder.obtainJointView(position);
    			JointViewPool holder = friendHolder;
    			NewFeedDTO item = feedItems.get(position);
    			ListItemHolder tag = (ListItemHolder) result.getTag();
    			if (tag != null && item != null) {
    				DTO_Newfeed_Extra_Info info = holder.gson.fromJson(item.getExtraMobileInfo(),
    						DTO_Newfeed_Extra_Info.class);
    				// The fields below are filled only when an avatar object is present. Otherwise
    				// the recycled view keeps its previous values.
    				if (info != null && info.getAvatarObjectInfo() != null) {
    					DTO_Extra_User user = holder.gson.fromJson(info.getAvatarObjectInfo().getExtraInfo(),
    							DTO_Extra_User.class);
    					ImageLoader.getInstance().displayImage(info.getAvatarObjectInfo().getPhotoLink(),
    							tag.imageView, ImageLoaderConfig.circleCorner300FallbackOptions);
    					tag.subtitleView.setText(info.getAvatarObjectInfo().getName());
    					tag.detailView.setText(String.valueOf(user.getFriendTotal()));
    					tag.extraView.setText(String.valueOf(user.getReviewTotal()));
    					tag.badgeView.setText(String.valueOf(user.getCommentTotal()));
    					// The shown date is the feed item's creation date as day/month/year. The
    					// counts come from the user extras.
    					tag.titleView.setText(FormatUtils.formatTimestamp(FormatUtils.parseDate(item.getCreateDate()),
    							"dd/MM/yyyy", Boolean.valueOf(false), TimeZone.getDefault()));
    				}
    				// The click listener is attached whenever a tag and item exist, even when the
    				// fields above were skipped.
    				result.setOnClickListener(new JointClickListener(holder));
    			}
    			break;
    		}

    		default:
    			result = emptyHolder.getView(position);
    			break;
    		}
    		// fade the item in
    		if (LoadingOverlay.instance == null || LoadingOverlay.instance.context != activity) {
    			LoadingOverlay.instance = new LoadingOverlay(activity);
    		}
    		LoadingOverlay overlay = LoadingOverlay.instance;
    		overlay.view = result;
    		overlay.animation = AnimationUtils.loadAnimation(overlay.context, R.anim.anim_fade_in);
    		overlay.animation.setAnimationListener(new EmptyAnimationListener(overlay, (byte) 0));
    		overlay.view.startAnimation(overlay.animation);
    		// User rows get the same 10 dp top and zero bottom padding as system rows, set after
    		// the fade has started.
    		result.setPadding(result.getPaddingLeft(), ScreenUtils.dpToPx(
    				10.0F, activity), result.getPaddingRight(), 0);
    	}
    	return result;
    }
    


}
