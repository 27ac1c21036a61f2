/*
 * Builds and binds review rows of a news feed list, and handles taps on them. getItemView reuses a
 * cached row whose recorded position has scrolled out of view, or inflates a new one tagged with a
 * ReviewViewHolder. bindNewFeedItem then fills that row from a NewFeedDTO whose extra title and
 * extra mobile info are JSON strings parsed with Gson. Taps reach onClick through the holder tags,
 * and like, helpful and spam go through toggleReviewAction. That method updates the review in
 * memory, sends the like record and writes the changed JSON back into the adapter's feed item so
 * later binds show it.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.gson.Gson;
import com.jess.ui.TwoWayGridView;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.adapter2.ServicePhotoGridAdapter;
import ixlanex.gmc.bus.request2.LikeManager;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.place.PlaceDetailActivity;
import ixlanex.gmc.ddau.place.fromuser.ReviewDetailActivity;
import ixlanex.gmc.ddau.user.UserDetailActivity;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Extra_Review;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Extra_Title;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Newfeed_Extra_Info;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Photo;
import ixlanex.gmc.ddaunewfeed.dto.NewFeedDTO;
import ixlanex.gmc.dto.PlaceBasicDTO;
import ixlanex.gmc.dto.ServicePhotoDTO;
import ixlanex.gmc.dto.UserBasicDTO;
import ixlanex.gmc.dto.UserLikeDTO;
import ixlanex.gmc.dto.place.ReviewDetailDTO;
import ixlanex.gmc.dto.place.ReviewInfoDTO;
import ixlanex.gmc.popup.ReviewPopupDialog;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.util.LikeButtonStyler;
import ixlanex.gmc.util.RatingFormatter;
import ixlanex.gmc.util.UserAccountHelper;

public final class NewFeedReviewController implements View.OnClickListener{
	/**
	 * Source of the feed items, looked up by holder position. It is also told the current position
	 * when a detail screen or popup opens from a row.
	 */
	private NewFeedListAdapter feedAdapter;
	Activity activity;
	private ListView listView;
	/**
	 * Every row this controller has inflated, kept so getItemView can hand back an off-screen row
	 * instead of inflating another.
	 */
	private List<View> itemViews;
	public Gson gson;
	/**
	 * Created on the first toggle and reused afterwards; its listener is replaced before each
	 * send.
	 */
	private LikeManager actionService;
	private LayoutInflater inflater;

	/**
	 * These hold the same values as the action codes toggleReviewAction switches on: 0 like, 1
	 * useful, 2 spam.
	 */
	private final int typeLike = 0;
	private final int typeUseful = 1;
	private final int typeSpam = 2;

	public NewFeedReviewController(ListView listView,LayoutInflater inflater, Activity activity,NewFeedListAdapter feedAdapter) {
		this.activity = activity;
		this.inflater = inflater;
		this.listView = listView;
		this.feedAdapter = feedAdapter;
		// This one Gson instance serves every parse and every write-back in the controller.
		gson = new Gson();
	}

	/**
	 * Writes the three totals, then picks each label's style and count color from the review
	 * state. The comment label uses style 4 and the like color when any comment exists, and style
	 * 5 with the date color otherwise. Like and helpful use styles 0 and 2 when the user's flag is
	 * set, and 1 and 3 otherwise. A missing userLike counts as both flags unset.
	 */
	private void bindReviewCounts(ReviewViewHolder holder,
			DTO_Extra_Review review) {
		// Appending an empty string turns the int into text. This makes setText use its
		// CharSequence overload and not the overload that treats an int as a resource id.
		holder.likeCount.setText(review.getLikeTotal() + "");
		holder.helpfulCount.setText(review.getUseFulTotal() + "");
		holder.commentCount.setText(review.getCommentTotal() + "");
		if (review.getCommentTotal() > 0) {
			LikeButtonStyler.styleLikeButton(holder.commentLabel,
					4, activity.getResources());
			holder.commentCount.setTextColor(activity.getResources().getColor(
					R.color.user_like_like_color));
		} else {
			LikeButtonStyler.styleLikeButton(holder.commentLabel,
					5, activity.getResources());
			holder.commentCount.setTextColor(activity.getResources().getColor(
					R.color.ddau_date_text_color));
		}
		if (review.getUserLike() != null) {
			if (review.getUserLike().getFunny()) {
				LikeButtonStyler.styleLikeButton(holder.likeLabel,
						0, activity.getResources());
				holder.likeCount.setTextColor(activity.getResources().getColor(
						R.color.user_like_like_color));
			} else {
				LikeButtonStyler.styleLikeButton(holder.likeLabel,
						1, activity.getResources());
				holder.likeCount.setTextColor(activity.getResources().getColor(
						R.color.ddau_date_text_color));
			}
			if (review.getUserLike().getUseful()) {
				LikeButtonStyler.styleLikeButton(holder.helpfulLabel,
						2, activity.getResources());
				holder.helpfulCount.setTextColor(activity.getResources()
						.getColor(R.color.user_like_like_color));
			} else {
				LikeButtonStyler.styleLikeButton(holder.helpfulLabel,
						3, activity.getResources());
				holder.helpfulCount.setTextColor(activity.getResources()
						.getColor(R.color.ddau_date_text_color));
			}
		} else {
			LikeButtonStyler.styleLikeButton(holder.likeLabel,
					1, activity.getResources());
			LikeButtonStyler.styleLikeButton(holder.helpfulLabel,
					3, activity.getResources());
			holder.likeCount.setTextColor(activity.getResources().getColor(
					R.color.ddau_date_text_color));
			holder.helpfulCount.setTextColor(activity.getResources().getColor(
					R.color.ddau_date_text_color));
		}
	}

	/**
	 * Binds the review held in the first object info's extra JSON. Nothing is bound when the
	 * object list is null or empty, and only entry 0 is read.
	 */
	private void bindReview(DTO_Newfeed_Extra_Info dto, ReviewViewHolder holder) {

		if (dto.getListObjectInfo() != null && dto.getListObjectInfo().size() > 0) {
			// The first object's extra info is itself a JSON string, so it is parsed a second time
			// here to get the review.
			DTO_Extra_Review review = gson.fromJson(dto
					.getListObjectInfo().get(0).getExtraInfo(),
					DTO_Extra_Review.class);
			// The tag is made once per holder and then overwritten on each bind, so a recycled row
			// carries the review and object id of the item it now shows.
			if (holder.reviewTag == null) {
				holder.reviewTag = new ReviewItemTag(this);
			}
			holder.reviewTag.review = review;
			if (dto.getListObjectInfo().size() > 0) {
				holder.reviewTag.objectId = dto.getListObjectInfo().get(0)
						.getObjectID();
			}
			holder.contentView.setText(FormatUtils.buildPreview(
					review.getText(), activity));

			holder.reviewTitleView.setText(review.getTitle());
			holder.ratingBar.setRating(review.getAvgRating());
			RatingFormatter.bindRating(holder.ratingView, review.getAvgRating(),
					activity.getResources());
			// The grid is hidden when there are no photos, so a recycled row does not keep showing
			// the previous item's images.
			if (dto.getListPhoto() != null && dto.getListPhoto().size() > 0) {
				holder.photoGrid.setVisibility(View.VISIBLE);
				List<ServicePhotoDTO> photos = new ArrayList<ServicePhotoDTO>();
				// Every photo gets the same author and place info, built once from the feed's
				// avatar and main objects. If reading either one throws, that DTO stays as freshly
				// constructed.
				UserBasicDTO userBasicInfo = new UserBasicDTO();
				try {
					userBasicInfo.getFromNewfeedObject(dto.getAvatarObjectInfo());
				} catch (Exception e) {
					Log.e("NewFeedReviewController", "Failed to read avatar object info", e);
				}
				PlaceBasicDTO placeBasicInfo = new PlaceBasicDTO();
				try {
					placeBasicInfo.getFromNewfeedObject(dto.getMainObjectInfo());
				} catch (Exception e) {
				}
				for (DTO_Photo p : dto.getListPhoto()) {
					ServicePhotoDTO temp = new ServicePhotoDTO();
					temp.getFromNewfeedDTO(p);
					temp.setUserBasicInfo(userBasicInfo);
					temp.setPlaceBasicInfo(placeBasicInfo);
					photos.add(temp);
				}
				ServicePhotoGridAdapter adapter = new ServicePhotoGridAdapter(
						photos, activity, ImageLoaderConfig.squareOptions,
						0);
				holder.photoGrid.setAdapter(adapter);
			} else {
				holder.photoGrid.setVisibility(View.GONE);
			}
			// Counts and label styles are bound last, from the review just parsed.
			bindReviewCounts(holder, review);
		}
	}

	/**
	 * Parses the adapter item at the holder's position anew on every call. Each result is
	 * therefore a separate object from the review the holder displays.
	 */
	private DTO_Newfeed_Extra_Info parseNewFeedExtraInfo(ReviewViewHolder holder) {
		NewFeedDTO newfeed = feedAdapter
				.getFeedItems().get(holder.position);
		return gson.fromJson(newfeed.getExtraMobileInfo(),
				DTO_Newfeed_Extra_Info.class);

	}

	/**
	 * Returns a row for the position without binding it, so callers must follow with
	 * bindNewFeedItem. A cached row is reused when its holder position lies outside the list's
	 * first to last visible range. For example, with rows 10 to 15 visible, a cached row recorded
	 * at 3 is handed out for 16. A new row is inflated and cached only when no cached row
	 * qualifies.
	 */
	public View getItemView(int position) {
		View itemView = null;
		// An empty cache is replaced by a new empty list, which loses nothing.
		if (itemViews == null || itemViews.size() == 0) {
			itemViews = new ArrayList<View>();
		}
		boolean toInsert = true;
		for (View view : itemViews) {
			// A row without a holder defaults to the first visible position, which counts as
			// visible, so that row is never picked.
			int curPos = listView.getFirstVisiblePosition();
			ReviewViewHolder vh = (ReviewViewHolder) view.getTag();
			if (vh != null) {
				curPos = vh.position;
			}
			if (curPos < listView.getFirstVisiblePosition()
					|| curPos > listView.getLastVisiblePosition()) {
				itemView = view;
				toInsert = false;
				// The reused holder now points at the new position, which later clicks and binds
				// read.
				vh.position = position;
				// Tags are set again so each clickable child resolves to this holder.
				setViewHolderTags(vh);
				break;
			}
		}

		if (toInsert) {
			Log.i("getitem", ">>>>>>>>>>>>LIST_REVIEW>>>" + itemViews.size());
			itemView = new View(activity);
			itemView= inflater.inflate(R.layout.newfeed_item_review, null);
			itemViews.add(itemView);
			ReviewViewHolder viewHolder = new ReviewViewHolder(this);
			viewHolder.position = position;
			viewHolder.itemLayout=(LinearLayout)itemView.findViewById(R.id.ll_item_newfeed_review);
			viewHolder.extraTitleLayout = (LinearLayout) itemView
                    .findViewById(R.id.ll_newfeed_item_review_extra_title);
            viewHolder.extraTitleView = (TextView) itemView
                    .findViewById(R.id.tv_newfeed_item_review_extra_title);
            viewHolder.avatarView = (ImageView) itemView
                    .findViewById(R.id.iv_avatar_avatar_object);
            viewHolder.titleView = (TextView) itemView
                    .findViewById(R.id.tv_title);
            viewHolder.timeView = (TextView) itemView
                    .findViewById(R.id.tv_time_post);
            viewHolder.optionButton = (ImageView) itemView
                    .findViewById(R.id.iv_button_option);
			viewHolder.ratingBar = (RatingBar) itemView
					.findViewById(R.id.rb_rating);
			viewHolder.ratingView = (TextView) itemView
					.findViewById(R.id.tv_rating);
			viewHolder.contentView = (TextView) itemView
					.findViewById(R.id.tv_content);
			viewHolder.reviewTitleView = (TextView) itemView
					.findViewById(R.id.tv_review_title);
			viewHolder.photoGrid = (TwoWayGridView) itemView
					.findViewById(R.id.gv_image_review);
			viewHolder.likeLayout = (LinearLayout) itemView
					.findViewById(R.id.ll_like);
			viewHolder.helpfulLayout = (LinearLayout) itemView
					.findViewById(R.id.ll_helpful);
			viewHolder.likeLabel = (TextView) itemView.findViewById(R.id.tv_like);
			viewHolder.helpfulLabel = (TextView) itemView
					.findViewById(R.id.tv_helpful);
			viewHolder.commentLabel = (TextView) itemView
					.findViewById(R.id.tv_comment);
			viewHolder.likeCount = (TextView) itemView
					.findViewById(R.id.tv_count_like);
			viewHolder.helpfulCount = (TextView) itemView
					.findViewById(R.id.tv_count_helpful);
			viewHolder.commentCount = (TextView) itemView
					.findViewById(R.id.tv_count_comment);
			// The holder goes on the row itself, where bindNewFeedItem looks for it.
			itemView.setTag(viewHolder);
			setViewHolderTags(viewHolder);
			
			// Every listener is this controller, and onClick tells the views apart by their ids.
			viewHolder.itemLayout.setOnClickListener(this);
			viewHolder.likeLayout.setOnClickListener(this);
			viewHolder.helpfulLayout.setOnClickListener(this);
			viewHolder.optionButton.setOnClickListener(this);
			viewHolder.avatarView.setOnClickListener(this);
		}
		return itemView;
	}

	/**
	 * Puts the holder on the four clickable children, so onClick can get it from whichever view
	 * was tapped.
	 */
	private static void setViewHolderTags(ReviewViewHolder holder) {
		holder.optionButton.setTag(holder);
		holder.likeLayout.setTag(holder);
		holder.helpfulLayout.setTag(holder);
		holder.avatarView.setTag(holder);
	}

	/**
	 * set boolean to server
	 * 
	 * @param action
	 * @param holder
	 */
	public void toggleReviewAction(int action, final ReviewViewHolder holder) {
		// A logged-out user gets a warning, and nothing is changed or sent.
		if (UserAccountHelper.getInstance(activity).isLoggedIn() == false) {
			DialogHelper.showAlert(activity, activity.getResources().getString(
					R.string.str_warning));
			return;
		}
		// Flips the chosen flag in memory and moves its total by one to match. For example, a like
		// total of 7 with funny false becomes 8 with funny true, and a second tap returns it to 7.
		// A missing userLike starts as a blank record. An action outside 0 to 2 flips nothing but is
		// still sent.
		DTO_Extra_Review review = holder.reviewTag.review;
		if (review.getUserLike() == null) {
			review.setUserLike(new UserLikeDTO());
		}
		switch (action) {
		case 0:
			review.getUserLike().setFunny(!review.getUserLike().getFunny());
			if (review.getUserLike().getFunny()) {
				review.setLikeTotal(review.getLikeTotal() + 1);
			} else {
				review.setLikeTotal(review.getLikeTotal() - 1);
			}
			break;
		case 1:
			review.getUserLike().setUseful(!review.getUserLike().getUseful());
			if (review.getUserLike().getUseful()) {
				review.setUseFulTotal(review.getUseFulTotal() + 1);
			} else {
				review.setUseFulTotal(review.getUseFulTotal() - 1);
			}
			break;
		case 2:
			review.getUserLike().setSpam(!review.getUserLike().getSpam());
			if (review.getUserLike().getSpam()) {
				review.setSpamTotal(review.getSpamTotal() + 1);
			} else {
				review.setSpamTotal(review.getSpamTotal() - 1);
			}
			break;
		}

		// Before sending, the record is stamped with the current user id, the feed's first object
		// id and object type 3, and its create date is cleared. Reading that object id parses the
		// adapter item again.
		review.getUserLike().setUserID(
				UserAccountHelper.getInstance(activity).userId);
		review.getUserLike().setCreateDate(null);
		review.getUserLike().setObjectID(
				parseNewFeedExtraInfo(holder).getListObjectInfo()
						.get(0).getObjectID());

		review.getUserLike().setObjectTypeID(
				3);
		if (actionService == null) {
			actionService = new LikeManager(activity);
		}

		// A fresh BanCheckListener is attached before each send, so the result of this request is
		// checked for a ban.
		actionService
				.setListener(new BanCheckListener(this));
		actionService.sendLike(review.getUserLike(), AppManager
				.getInstance().getSecureKey());
		// The updated review is serialized into a fresh parse of the item's extra info and stored
		// on the adapter item. Without this write-back, a later bindNewFeedItem would show the old
		// totals from the original JSON.
		String extraJson = gson
				.toJson(review);
		DTO_Newfeed_Extra_Info newfeedExtraInfo = parseNewFeedExtraInfo(holder);
		newfeedExtraInfo.getListObjectInfo().get(0)
				.setExtraInfo(extraJson);
		NewFeedDTO updated = feedAdapter
				.getFeedItems().get(holder.position);
		updated.setExtraMobileInfo(gson.toJson(newfeedExtraInfo));

		// The row is restyled at once from the in-memory review; it does not wait for a server
		// response.
		bindReviewCounts(holder, review);
	}

	/**
	 * Fills a row from a feed item in this order: the optional extra title line, post time, avatar
	 * image, the "user action place" title, and finally the review body through bindReview.
	 * Nothing happens when the row has no holder or the item is null.
	 */
	public void bindNewFeedItem(View view, NewFeedDTO item) {
		ReviewViewHolder holder = (ReviewViewHolder) view.getTag();
		if (holder == null || item == null) {
			return;
		}
		// extra title
		if (item.getExtraTitle().length() == 0) {
			holder.extraTitleLayout.setVisibility(View.GONE);
		} else {
			holder.extraTitleLayout.setVisibility(View.VISIBLE);
			String extraTitleText = item.getExtraTitle();
			DTO_Extra_Title extraTitle = gson.fromJson(
					extraTitleText, DTO_Extra_Title.class);
			SpannableStringBuilder extraTitleString = new SpannableStringBuilder(
					"");
			// Names are appended one at a time, separated by ", ". startUserSpan marks where the
			// current name begins, so the color, bold and UserNameClickSpan cover only that name.
			// For example, names "An" and "Binh" get spans 0–2 and 4–8.
			int startUserSpan = 0;
			for (int i = 0; i < extraTitle.getListUserID().size(); i++) {
				DTO_Extra_Title.User user = extraTitle
						.getListUserID().get(i);
				extraTitleString.append(user.getName());
				extraTitleString.setSpan(new ForegroundColorSpan(activity
						.getResources().getColor(R.color.name_user)),
						startUserSpan, extraTitleString.length(),
						0);
				extraTitleString.setSpan(new StyleSpan(Typeface.BOLD),
						startUserSpan, extraTitleString.length(),
						0);
				extraTitleString.setSpan(
						new UserNameClickSpan(this, user
								.getID()), startUserSpan,
						extraTitleString.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				// No separator is added after the last name.
				if (i < (extraTitle.getListUserID().size() - 1)) {
					extraTitleString.append(", ");
				}
				startUserSpan = extraTitleString.length();
			}
			// without feed info the extra title is left unfinished
			buildExtraTitle: {
				// When there are other actors, the and/others text is appended with the same color
				// and bold. Its click span opens the user list for the feed's first object and the
				// extra action type id.
				if (extraTitle.getTotalAction() > 0) {
					extraTitleString.append(" "
							+ activity.getResources().getString(R.string.str_and)
							+ " ");
					startUserSpan = extraTitleString.length();
					extraTitleString.append(extraTitle.getTotalAction() + " "
							+ activity.getResources().getString(R.string.str_others));
					extraTitleString.setSpan(new ForegroundColorSpan(activity
							.getResources().getColor(R.color.name_user)),
							startUserSpan, extraTitleString.length(),
							0);
					extraTitleString.setSpan(new StyleSpan(Typeface.BOLD),
							startUserSpan, extraTitleString.length(),
							0);
					DTO_Newfeed_Extra_Info newfeedExtraInfo = gson.fromJson(
								item.getExtraMobileInfo(),
								DTO_Newfeed_Extra_Info.class);
					if (newfeedExtraInfo == null) {
						break buildExtraTitle;
					}
					extraTitleString.setSpan(new ReviewActionClickSpan(this,
									newfeedExtraInfo.getListObjectInfo().get(0).getObjectID(),
									extraTitle.getExtraActionTypeId()),
							startUserSpan, extraTitleString.length(),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				extraTitleString.append(" " + extraTitle.getActionText());
				holder.extraTitleView.setText(extraTitleString);
				// LinkMovementMethod is what lets the click spans in this text receive taps.
				holder.extraTitleView.setMovementMethod(LinkMovementMethod
						.getInstance());
			}

		}
		// time post
		holder.timeView.setText(FormatUtils.timeAgo(item.getCreateDate()));

		// title
		DTO_Newfeed_Extra_Info newfeedExtraInfo = gson.fromJson(
				item.getExtraMobileInfo(), DTO_Newfeed_Extra_Info.class);
		// Gson gives null for an empty JSON string. In that case the title, avatar and review body
		// keep whatever the row showed before.
		if (newfeedExtraInfo != null) {
			String user = newfeedExtraInfo.getAvatarObjectInfo()
					.getName();
			String place = newfeedExtraInfo.getMainObjectInfo()
					.getName();
			// The title joins user, action message and place with single spaces, so the spans
			// below can be placed by length arithmetic alone.
			String titleString = user + " "
					+ newfeedExtraInfo.getActionMessage() + " " + place;

			SpannableString titleSpan = new SpannableString(titleString);
			ImageLoader.getInstance().displayImage(newfeedExtraInfo.getAvatarObjectInfo().getPhotoLink(),
					 holder.avatarView,
					ImageLoaderConfig.circleCorner300FallbackOptions);
			// The user name, from 0 to its length, gets color, bold and an AvatarClickSpan for
			// that user.
			titleSpan.setSpan(
					new ForegroundColorSpan(activity.getResources().getColor(
							R.color.name_user)), 0, user.length(),
					0);
			titleSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, user.length(),
					0);
			titleSpan.setSpan(
					new AvatarClickSpan(this, newfeedExtraInfo
							.getAvatarObjectInfo().getObjectID()), 0,
					user.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			// For example, user "Lan" (3) and message "reviewed" (8) give startPlace 3 + 1 + 8 + 1 =
			// 13. That is the first character of the place name.
			int startPlace = user.length()+1
					+ newfeedExtraInfo.getActionMessage().length() + 1;
			// The place name gets the same three spans, ending at the end of the title, with a
			// PlaceClickSpan instead.
			titleSpan.setSpan(new ForegroundColorSpan(activity.getResources()
					.getColor(R.color.name_user)), startPlace,
					titleSpan.length(), 0);
			titleSpan.setSpan(new StyleSpan(Typeface.BOLD), startPlace,
					titleSpan.length(), 0);
			titleSpan.setSpan(new PlaceClickSpan(this,
					newfeedExtraInfo.getMainObjectInfo()
							.getObjectID()), startPlace, titleSpan.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.titleView.setText(titleSpan);
			holder.titleView.setMovementMethod(LinkMovementMethod
					.getInstance());
			// The review body is bound last, from the same parsed extra info.
			bindReview(newfeedExtraInfo, holder);
		}
	}

	/**
	 * Rebuilds the feed item's review JSON from a review detail result. It copies title, rating,
	 * totals, text, date and the user's like record, and also sets the item's own text. The new
	 * JSON goes into the first object of the item's extra info. If that info is absent or has no
	 * objects, the exception is ignored and only the item's text changes.
	 */
	public void updateFromReviewDetail(NewFeedDTO newfeed,
			ReviewDetailDTO reviewDetail) {
		ReviewInfoDTO basicInfo = reviewDetail.getReviewInfo();
		newfeed.setText(basicInfo.getText());
		DTO_Extra_Review review = new DTO_Extra_Review();
		// set basic
		review.setTitle(basicInfo.getTitle());
		review.setAvgRating(basicInfo.getAvgRating());
		review.setCommentTotal(basicInfo.getCommentTotal());
		review.setCreateDate(basicInfo.getCreateDate());
		review.setLikeTotal(basicInfo.getLikeTotal());
		review.setSpamTotal(basicInfo.getSpamTotal());
		review.setText(basicInfo.getText());
		review.setUseFulTotal(basicInfo.getUseFulTotal());
		review.setUserLike(basicInfo.getUserLike());
		DTO_Newfeed_Extra_Info newfeedExtraInfo = gson.fromJson(
				newfeed.getExtraMobileInfo(), DTO_Newfeed_Extra_Info.class);
		try {
			newfeedExtraInfo.getListObjectInfo().get(0)
					.setExtraInfo(gson.toJson(review));
			newfeed.setExtraMobileInfo(gson.toJson(newfeedExtraInfo));
		} catch (Exception e) {
		}
	}

	/**
	 * open user detail
	 * 
	 * @param userID
	 */
	public void openUserDetail(int userID) {
		// When the adapter's isUserDetailPosition returns true for this id, no screen is opened.
		if (!feedAdapter.isUserDetailPosition(userID)) {
			Intent uIntent = new Intent(activity, UserDetailActivity.class);
			uIntent.putExtra(UserDetailActivity.EXTRA_USER_PROFILE_ID_KEY,
					userID);
			activity.startActivity(uIntent);
		}
	}

	/**
	 * open place detail
	 * 
	 * @param placeID
	 */
	public void openPlaceDetail(int placeID) {
		Intent pIntent = new Intent(activity, PlaceDetailActivity.class);
		pIntent.putExtra("EXTRA_PLACE_ID", placeID);
		activity.startActivity(pIntent);
	}

	@Override
	public void onClick(View v) {
		// The holder comes from the tapped view's tag, which setViewHolderTags puts on the avatar,
		// option, like and helpful views.
		ReviewViewHolder holder = (ReviewViewHolder) v.getTag();
		switch (v.getId()) {
		case R.id.iv_avatar_avatar_object:
			// The avatar tap uses the feed item's avatar object id at the holder's position.
			openUserDetail(feedAdapter.getFeedItems()
					.get(holder.position).getAvatarObjectID());
			break;
		case R.id.iv_button_option:
			ReviewViewHolder vh = (ReviewViewHolder) v.getTag();
			ReviewPopupDialog popupDialog = null;
			int reviewID = 0;
			int accountID = 0;

			boolean isSpam = false;


			// If the review id or the account id cannot be read, no popup is shown. An unreadable
			// spam flag counts as not spam.
			try {
				reviewID = vh.reviewTag.objectId;
				accountID = feedAdapter.getFeedItems()
						.get(vh.position).getAvatarObjectID();
			} catch (Exception e) {
				return;
			}
			try {
				isSpam = vh.reviewTag.review.getUserLike()
						.getSpam();
			} catch (Exception e) {
				isSpam = false;
			}
			int[] location = new int[2];
			// The option button's on-screen y coordinate, location[1], is handed to the popup.
			v.getLocationOnScreen(location);

			popupDialog = ReviewPopupDialog.create(activity, reviewID,
					accountID, isSpam, location[1]);
			
			popupDialog.show();
			// The adapter records which row the popup belongs to. A confirmed spam choice comes
			// back through SpamConfirmListener as action 2 on this holder.
			feedAdapter.setCurrentPosition(((ReviewViewHolder) v.getTag()).position);
			popupDialog.setSpamListener(new SpamConfirmListener(this, vh));
			break;
		case R.id.ll_item_newfeed_review:
		    final int reviewId=holder.reviewTag.objectId;
		    final int position=holder.position;
            final Intent reviewDetail=new Intent(activity,ReviewDetailActivity.class);
            reviewDetail.putExtra("EXTRA_REVIEW_ID", reviewId);
            reviewDetail.putExtra("EXTRA_REVIEW_FRIEND_WRITE_TOTAL", 0);
            // The review detail screen opens for a result with request code 0 and a friend-write
            // total of 0. The row position is then stored in the adapter.
            activity.startActivityForResult(reviewDetail, 0);
            feedAdapter.setCurrentPosition(position);
			break;
		case R.id.ll_like:
			// Only like and helpful are toggled from here; spam arrives through the option popup
			// instead.
			toggleReviewAction(0, holder);
			break;
		case R.id.ll_helpful:
			toggleReviewAction(1, holder);
			break;
		}
	}
}
