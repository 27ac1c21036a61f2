/*
 * Builds and fills list rows for a feed item in which a user shares a review. obtainView hands out
 * a row view, reusing one from its own pool when that row has scrolled off screen, and tags it
 * with a ShareReviewHolder; bindView must then run on that view, because it reads the holder from
 * the tag and fills it from the feed item's extraMobileInfo JSON, parsed with Gson. Taps arrive in
 * onClick and are routed by view id. Like and helpful taps change the review's counts locally,
 * send the like record through LikeManager, and write the re-serialized JSON back into the feed
 * item so a later bind shows the change. syncReviewToFeed does the same write-back from a full
 * review detail.
 */
package ixlanex.gmc.ddaunewfeed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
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
import ixlanex.gmc.ddaunewfeed.dto.DTO_Newfeed_Extra_Info;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Object;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Photo;
import ixlanex.gmc.ddaunewfeed.dto.NewFeedDTO;
import ixlanex.gmc.dto.PlaceBasicDTO;
import ixlanex.gmc.dto.ServicePhotoDTO;
import ixlanex.gmc.dto.UserBasicDTO;
import ixlanex.gmc.dto.UserLikeDTO;
import ixlanex.gmc.dto.place.ReviewDetailDTO;
import ixlanex.gmc.dto.place.ReviewInfoDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.util.LikeButtonStyler;
import ixlanex.gmc.util.RatingFormatter;
import ixlanex.gmc.util.UserAccountHelper;

/**
 * One instance serves every shared-review row and is also the click listener for their clickable
 * views.
 */
public final class ReviewShareAdapter implements View.OnClickListener {

    /**
     * Supplies resources, the login check and the context for every Intent this adapter starts.
     */
    Activity activity;
    private LayoutInflater inflater;
    public Gson jsonMapper;

    /**
     * Read only for its visible position range, which decides which pooled views may be reused.
     */
    private ListView listView;
    /**
     * Every view this adapter has inflated; the list only grows, and obtainView scans it for
     * reuse.
     */
    private List<View> reviewViews;
    /**
     * Owns the feed item list; holder.position indexes into it when reading or writing an item's
     * JSON.
     */
    private NewFeedListAdapter feedSource;
    /**
     * Created on the first like or helpful action and reused after that.
     */
    private LikeManager likeService;

    /**
     * Action codes matched by the switch in applyReviewAction: 0 toggles funny (shown as like), 1
     * useful, 2 spam.
     */
    private final int funnyType = 0;
    private final int usefulType = 1;
    private final int spamType = 2;

    public ReviewShareAdapter(ListView listView,
                              LayoutInflater inflater, Activity activity,
                              NewFeedListAdapter feedSource
                            ) {
        this.activity = activity;
        this.inflater = inflater;
        this.listView = listView;
        this.feedSource = feedSource;
        this.jsonMapper = new Gson();
    }

    /**
     * Toggles one flag of the current user's like record and moves the matching total by one in
     * the same direction, then sends the record, stores the JSON back in the feed item and redraws
     * the counts. Example: likeTotal 4 with funny false becomes funny true and 5; a second tap
     * returns it to false and 4.
     */
    private void applyReviewAction(int action, ShareReviewHolder holder,
                                   DTO_Extra_Review review) {
        // A logged-out user gets a warning dialog, and the review, the counts and the feed are
        // left unchanged.
        if (!UserAccountHelper.getInstance(activity).isLoggedIn()) {
            DialogHelper.showAlert(activity,
                    activity.getResources().getString(R.string.str_warning));
            return;
        }
        // A review the user has never rated has no like record, so one is created to hold the flag
        // being toggled.
        if (review.getUserLike() == null) {
            review.setUserLike(new UserLikeDTO());
        }
        // Any code other than 0, 1 or 2 changes no flag or total, but the record is still stamped
        // and sent.
        switch (action) {
            case 0:
                review.getUserLike().setFunny(
                        !review.getUserLike().getFunny());
                if (review.getUserLike().getFunny()) {
                    review.setLikeTotal(review.getLikeTotal() + 1);
                } else {
                    review.setLikeTotal(review.getLikeTotal() - 1);
                }
                break;
            case 1:
                review.getUserLike().setUseful(
                        !review.getUserLike().getUseful());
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
        // Stamps the record with the current user, the feed's main object id and object type 3
        // before it is sent.
        review.getUserLike().setUserID(
                UserAccountHelper.getInstance(activity).userId);
        // If the feed JSON has no main object, the object id is left unset and the action goes on.
        try {
            review.getUserLike().setObjectID(
                    getFeedExtraInfo(holder).getMainObjectInfo().getObjectID());
        } catch (Exception ex) {
        }
        review.getUserLike().setObjectTypeID(3);

        if (likeService == null) {
            likeService = new LikeManager(activity);
        }
        // A new callback replaces the listener on each action, before sendLike is called.
        likeService.setListener(new SharedReviewLikeResultCallback(this));
        likeService.sendLike(review.getUserLike(), AppManager.getInstance()
                .getSecureKey());
        // update extra info
        String extraInfo = jsonMapper.toJson(review);
        // The feed JSON is parsed again, the review JSON is stored inside its main object, and the
        // whole result is written back into the feed item at holder.position.
        DTO_Newfeed_Extra_Info exInfo = getFeedExtraInfo(holder);
        exInfo.getMainObjectInfo().setExtraInfo(extraInfo);
        feedSource.getFeedItems().get(holder.position).setExtraMobileInfo(jsonMapper
                .toJson(exInfo));
        // Refreshes the row at once from the changed review instead of waiting for the next bind.
        updateReviewCounts(holder, review);
    }

    /**
     * Turns each DTO_Photo into a ServicePhotoDTO, attaching object 1 as the poster and object 2
     * as the place, the same roles bindView gives them. A null or short object list only leaves
     * those parts unset on the photo. bindView calls this only when the photo list is non-null and
     * non-empty.
     */
    private static List<ServicePhotoDTO> buildPhotoList(
            DTO_Newfeed_Extra_Info extraInfo, List<DTO_Object> objects) {
        List<ServicePhotoDTO> photos = new ArrayList<ServicePhotoDTO>();
        for (DTO_Photo dtoPhoto : extraInfo.getListPhoto()) {
            ServicePhotoDTO photo = new ServicePhotoDTO();
            photo.getFromNewfeedDTO(dtoPhoto);
            try {
                UserBasicDTO user = new UserBasicDTO();
                user.getFromNewfeedObject(objects.get(1));
                photo.setUserBasicInfo(user);
            } catch (Exception ex) {
            }
            try {
                PlaceBasicDTO place = new PlaceBasicDTO();
                place.getFromNewfeedObject(objects.get(2));
                photo.setPlaceBasicInfo(place);
            } catch (Exception ex) {
            }
            photos.add(photo);
        }
        return photos;
    }

    /**
     * Tags the clickable child views with the holder so onClick can find the row and its position.
     * It runs again when a view is reused. The two avatars are not tagged here; bindView gives
     * them user ids instead.
     */
    private static void setTags(ShareReviewHolder holder) {
        holder.optionButton.setTag(holder);
        holder.contentLayout.setTag(holder);
        holder.likeLayout.setTag(holder);
        holder.helpfulLayout.setTag(holder);
    }

    /**
     * Writes the three totals and picks LikeButtonStyler codes plus a text color per state:
     * comment 4 if the comment total is above 0, else 5; like 0 if funny is set, else 1; helpful 2
     * if useful is set, else 3. Example: commentTotal 0 gives code 5 and the date color. With no
     * like record, like and helpful get their inactive codes 1 and 3.
     */
    private void updateReviewCounts(ShareReviewHolder holder,
                                    DTO_Extra_Review review) {
        holder.likeCount.setText(review.getLikeTotal() + "");
        holder.helpfulCount.setText(review.getUseFulTotal() + "");
        holder.commentCount.setText(review.getCommentTotal() + "");
        if (review.getCommentTotal() > 0) {
            LikeButtonStyler.styleLikeButton(holder.commentLabel,
                    4, activity.getResources());
            holder.commentCount.setTextColor(activity.getResources().getColor(R.color.user_like_like_color));
        } else {
            LikeButtonStyler.styleLikeButton(holder.commentLabel,
                    5, activity.getResources());
            holder.commentCount.setTextColor(activity.getResources().getColor(R.color.ddau_date_text_color));
        }
        if (review.getUserLike() != null) {
            if (review.getUserLike().getFunny()) {
                LikeButtonStyler.styleLikeButton(holder.likeLabel,
                        0, activity.getResources());
                holder.likeCount.setTextColor(activity.getResources().getColor(R.color.user_like_like_color));
            } else {
                LikeButtonStyler.styleLikeButton(holder.likeLabel,
                        1, activity.getResources());
                holder.likeCount.setTextColor(activity.getResources().getColor(R.color.ddau_date_text_color));
            }
            if (review.getUserLike().getUseful()) {
                LikeButtonStyler.styleLikeButton(holder.helpfulLabel,
                        2, activity
                                .getResources());
                holder.helpfulCount.setTextColor(activity.getResources().getColor(R.color.user_like_like_color));
            } else {
                LikeButtonStyler.styleLikeButton(holder.helpfulLabel,
                        3, activity
                                .getResources());
                holder.helpfulCount.setTextColor(activity.getResources().getColor(R.color.ddau_date_text_color));
            }
        } else {
            LikeButtonStyler.styleLikeButton(holder.likeLabel,
                    1, activity.getResources());
            LikeButtonStyler.styleLikeButton(holder.helpfulLabel,
                    3, activity.getResources());
            holder.likeCount.setTextColor(activity.getResources().getColor(R.color.ddau_date_text_color));
            holder.helpfulCount.setTextColor(activity.getResources().getColor(R.color.ddau_date_text_color));
        }
    }

    /**
     * Parses the JSON of the feed item at holder.position on every call, so each call returns a
     * new object; edits to it only persist once they are serialized back into the item.
     */
    private DTO_Newfeed_Extra_Info getFeedExtraInfo(ShareReviewHolder holder) {
        NewFeedDTO feed = feedSource.getFeedItems().get(holder.position);
        return jsonMapper.fromJson(feed.getExtraMobileInfo(),
                DTO_Newfeed_Extra_Info.class);
    }

    /**
     * Returns the first pooled view whose holder position lies outside the list's visible range,
     * moved to the new position, or else inflates a new one. Example: with rows 10 to 14 visible,
     * a pooled view holding row 3 is reused for the requested row. The view is not bound here;
     * bindView has to run next.
     */
    public final View obtainView(int position) {
        ShareReviewHolder holder;
        View retVal;

        if (reviewViews == null || reviewViews.size() == 0) {
            reviewViews = new ArrayList<View>();
        }
        // reuse a view whose item has scrolled out of the visible range
        for (View view : reviewViews) {
            // A pooled view with no holder keeps the first visible position, so it counts as on
            // screen and is passed over.
            int firstVisPos = listView.getFirstVisiblePosition();
            holder = (ShareReviewHolder) view.getTag();
            if (holder != null) {
                firstVisPos = holder.position;
            }
            if (firstVisPos < listView.getFirstVisiblePosition()
                    || firstVisPos > listView.getLastVisiblePosition()) {
                retVal = view;
                holder.position = position;
                setTags(holder);
                return retVal;
            }
        }
        Log.i("getitem", ">>>>>>>>>>>>LIST_SHARE_REVIEW>>>" + reviewViews.size());
        retVal = new View(activity);
        retVal = inflater.inflate(R.layout.newfeed_item_share_review, null);
        // Each new view joins the pool before it is returned.
        reviewViews.add(retVal);
        holder = new ShareReviewHolder(this);
        holder.position = position;
        holder.itemLayout = (LinearLayout) retVal
                .findViewById(R.id.ll_item_newfeed_share_review);
        holder.contentLayout = (LinearLayout) retVal
                .findViewById(R.id.ll_content_newfeed_share_review);
        holder.shareAvatar = (ImageView) retVal.findViewById(R.id.iv_avatar_share);
        holder.extraTitleLayout = (LinearLayout) retVal.findViewById(R.id.ll_newfeed_item_review_extra_title);
        holder.shareText = (TextView) retVal.findViewById(R.id.tv_share_text);
        holder.shareTitleText = (TextView) retVal.findViewById(R.id.tv_newfeed_item_share_review_title_share);
        holder.avatar = (ImageView) retVal.findViewById(R.id.iv_avatar);
        holder.titleText = (TextView) retVal.findViewById(R.id.tv_title);
        holder.timeText = (TextView) retVal.findViewById(R.id.tv_time_post);
        holder.optionButton = (ImageView) retVal.findViewById(R.id.iv_button_option);
        holder.ratingBar = (RatingBar) retVal.findViewById(R.id.rb_rating);
        holder.ratingText = (TextView) retVal.findViewById(R.id.tv_rating);
        holder.contentText = (TextView) retVal.findViewById(R.id.tv_content);
        holder.reviewTitleText = (TextView) retVal.findViewById(R.id.tv_review_title);
        holder.imageGrid = (TwoWayGridView) retVal.findViewById(R.id.gv_image_review);
        holder.likeLayout = (LinearLayout) retVal.findViewById(R.id.ll_like);
        holder.helpfulLayout = (LinearLayout) retVal
                .findViewById(R.id.ll_helpful);
        holder.likeLabel = (TextView) retVal.findViewById(R.id.tv_like);
        holder.helpfulLabel = (TextView) retVal.findViewById(R.id.tv_helpful);
        holder.commentLabel = (TextView) retVal.findViewById(R.id.tv_comment);
        holder.likeCount = (TextView) retVal.findViewById(R.id.tv_count_like);
        holder.helpfulCount = (TextView) retVal.findViewById(R.id.tv_count_helpful);
        holder.commentCount = (TextView) retVal.findViewById(R.id.tv_count_comment);
        // The root tag is how bindView and later reuse get the holder back.
        retVal.setTag(holder);
        setTags(holder);
        // All row clicks come to this adapter's onClick, which dispatches on the view id.
        holder.contentLayout.setOnClickListener(this);
        holder.avatar.setOnClickListener(this);
        holder.shareAvatar.setOnClickListener(this);
        holder.likeLayout.setOnClickListener(this);
        holder.helpfulLayout.setOnClickListener(this);
        return retVal;
    }

    /**
     * Opens the review detail screen for a result with request code 0 and a friend-write total of
     * 0, then records the row position in the feed source.
     */
    public final void openReviewDetail(int reviewID, int position) {
        Intent intent = new Intent(activity, ReviewDetailActivity.class);
        intent.putExtra("EXTRA_REVIEW_ID", reviewID);
        intent.putExtra("EXTRA_REVIEW_FRIEND_WRITE_TOTAL", 0);
        activity.startActivityForResult(intent, 0);
        feedSource.setCurrentPosition(position);
    }

    /**
     * Fills a view from obtainView with one feed item. If the holder or the feed is null, or the
     * extra-info JSON parses to null, it returns and the view keeps whatever it showed before.
     */
    public final void bindView(View view, NewFeedDTO feed) {
        ShareReviewHolder holder = (ShareReviewHolder) view.getTag();
        if (holder == null || feed == null) {
            return;
        }
        DTO_Newfeed_Extra_Info extraInfo = jsonMapper.fromJson(feed.getExtraMobileInfo(), DTO_Newfeed_Extra_Info.class);
        if (extraInfo == null) {
            return;
        }
        DTO_Extra_Review dtoReview;
        List<DTO_Object> objects;
        DTO_Object author;
        // Created on the first bind of a holder and then reused on every later bind.
        if (holder.extraHolder == null) {
            holder.extraHolder = new ReviewBinding(this);
        }
        // The title is split on '$' and pieces 1 to 3 are used: the sharer's name (bold, colored,
        // opens the user), plain text, then the review title (bold, colored, opens the review).
        // Example: "$Ann$ shared $Tasty$" splits into "", "Ann", " shared ", "Tasty". A title with
        // fewer than four pieces cannot be built this way.
        if (feed.getTitle() != null
                && feed.getTitle().length() != 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            String[] array = feed.getTitle().split("\\$");
            // An avatar that cannot be loaded, for example because the avatar object is missing,
            // is ignored so the title is still built.
            try {
                ImageLoader.getInstance().displayImage(
                        extraInfo.getAvatarObjectInfo().getPhotoLink(),
                        holder.shareAvatar,
                        ImageLoaderConfig.circleCorner300FallbackOptions);
            } catch (Exception e) {
            }
            // The sharer id stored here is what onClick reads when the share avatar is tapped.
            holder.shareAvatar.setTag(feed.getAvatarObjectID());
            builder.append(array[1]);
            builder.setSpan(new ForegroundColorSpan(activity.getResources()
                    .getColor(R.color.name_user)), 0, builder.length(), 0);
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), 0);
            builder.setSpan(new UserClickListener(this, feed.getAvatarObjectID()), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(array[2]);
            int reviewTitleStart = builder.length();
            builder.append(array[3]);
            builder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.name_user)), reviewTitleStart, builder.length(), 0);
            builder.setSpan(new StyleSpan(Typeface.BOLD), reviewTitleStart, builder.length(), 0);
            builder.setSpan(new ReviewClickListener(this, feed.getMainObjectID(), holder.position), reviewTitleStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.shareTitleText.setText(builder);
            // Without LinkMovementMethod the TextView would not pass taps to the click spans.
            holder.shareTitleText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // Every '$' is removed before showing the text; if nothing is left, as with "$$", the text
        // view is hidden.
        if (feed.getText().replace("$", "").length() > 0) {
            holder.shareText.setText(feed.getText().replace("$", ""));
            holder.shareText.setVisibility(View.VISIBLE);
        } else {
            holder.shareText.setVisibility(View.GONE);
        }
        // The author line needs at least three objects, with entry 1 as the author and entry 2 as
        // the place. Otherwise time, avatar and title are cleared.
        if (extraInfo.getListObjectInfo() != null && extraInfo.getListObjectInfo().size() >= 3 && extraInfo.getListObjectInfo().get(1) != null && extraInfo.getListObjectInfo().get(2) != null) {
            // The review is parsed here only for its create date; the time stays empty when there
            // is no main object or no review.
            dtoReview = extraInfo.getMainObjectInfo() == null ? null : jsonMapper.fromJson(extraInfo.getMainObjectInfo().getExtraInfo(), DTO_Extra_Review.class);
            holder.timeText.setText(dtoReview == null ? "" : FormatUtils.timeAgo(dtoReview.getCreateDate()));
            objects = extraInfo.getListObjectInfo();
            author = objects.get(1);
            DTO_Object place = objects.get(2);
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ImageLoader.getInstance().displayImage(author.getPhotoLink(), holder.avatar, ImageLoaderConfig.circleCorner300FallbackOptions);
            // The author id tag is what onClick reads when this avatar is tapped.
            holder.avatar.setTag(author.getObjectID());
            ssb.append(author.getName());
            ssb.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.name_user)), 0, ssb.length(), 0);
            ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, ssb.length(), 0);
            ssb.setSpan(new SharedReviewAuthorClickSpan(this, author.getObjectID()), 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The localized phrase joins the author name and the place name into one line.
            ssb.append(" " + activity.getResources().getString(R.string.str_posted_a_review_to) + " ");
            int placeTitleStart = ssb.length();
            ssb.append(place.getName());
            ssb.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.name_user)), placeTitleStart, ssb.length(), 0);
            ssb.setSpan(new StyleSpan(Typeface.BOLD), placeTitleStart, ssb.length(), 0);
            ssb.setSpan(new SharedReviewPlaceClickSpan(this, place.getObjectID()), placeTitleStart, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.titleText.setText(ssb);
            holder.titleText.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // Cancelling the pending load stops an earlier request from filling a reused avatar,
            // and the null tag makes onClick's Integer check ignore taps on it.
            holder.timeText.setText("");
            holder.titleText.setText("");
            ImageLoader.getInstance().cancelDisplayTask(holder.avatar);
            holder.avatar.setImageDrawable(null);
            holder.avatar.setTag(null);
        }
        // The review body is bound only when the main object exists and its JSON parses; otherwise
        // content, rating, photos and counts are left as they were.
        if (extraInfo.getMainObjectInfo() != null) {
            dtoReview = jsonMapper.fromJson(extraInfo.getMainObjectInfo().getExtraInfo(), DTO_Extra_Review.class);
            if (dtoReview != null) {
                // Keeping the parsed review on the holder lets like and helpful taps act on it
                // without parsing it again.
                holder.extraHolder.review = dtoReview;
                objects = extraInfo.getListObjectInfo();
                holder.contentText.setText(FormatUtils.buildPreview(dtoReview.getText(), activity));
                holder.reviewTitleText.setText(dtoReview.getTitle());
                holder.ratingBar.setRating(dtoReview.getAvgRating());
                RatingFormatter.bindRating(holder.ratingText, dtoReview.getAvgRating(), activity.getResources());
                if (extraInfo.getListPhoto() == null
                        || extraInfo.getListPhoto().size() <= 0) {
                    holder.imageGrid.setVisibility(View.GONE);
                } else {
                    holder.imageGrid.setVisibility(View.VISIBLE);
                    List<ServicePhotoDTO> photos = buildPhotoList(extraInfo, objects);
                    // A new grid adapter is set on every bind with the photos built for this item.
                    holder.imageGrid.setAdapter(new ServicePhotoGridAdapter(photos, activity, ImageLoaderConfig.squareOptions, 0));
                }
                updateReviewCounts(holder, dtoReview);
            }
        }
        // Stored even when no review was parsed, since a content tap opens the review detail by
        // this id.
        holder.extraHolder.mainObjectId = feed.getMainObjectID();
    }

    /**
     * Copies title, rating, totals, date, text and the like record from the detail into a new
     * review object, stores its JSON as the feed's main-object extra info and re-serializes the
     * feed item. If the feed JSON has no main object, the exception is swallowed and the feed item
     * is left unchanged.
     */
    public final void syncReviewToFeed(NewFeedDTO feed, ReviewDetailDTO review) {
        DTO_Newfeed_Extra_Info extraInfo;
        ReviewInfoDTO info = review.getReviewInfo();
        DTO_Extra_Review extraReview = new DTO_Extra_Review();
        extraReview.setTitle(info.getTitle());
        extraReview.setAvgRating(info.getAvgRating());
        extraReview.setCommentTotal(info.getCommentTotal());
        extraReview.setCreateDate(info.getCreateDate());
        extraReview.setLikeTotal(info.getLikeTotal());
        extraReview.setSpamTotal(info.getSpamTotal());
        extraReview.setText(info.getText());
        extraReview.setUseFulTotal(info.getUseFulTotal());
        extraReview.setUserLike(info.getUserLike());
        extraInfo = jsonMapper.fromJson(feed.getExtraMobileInfo(), DTO_Newfeed_Extra_Info.class);
        try {
            extraInfo.getMainObjectInfo().setExtraInfo(jsonMapper.toJson(extraReview));
            feed.setExtraMobileInfo(jsonMapper.toJson(extraInfo));
        } catch (Exception e) {
        }
    }

    /**
     * Starts the user screen unless the feed source's isUserDetailPosition returns true for this
     * id.
     */
    public final void openUserDetail(int userId) {
        if (!feedSource.isUserDetailPosition(userId)) {
            Intent intent = new Intent(activity, UserDetailActivity.class);
            intent.putExtra(UserDetailActivity.EXTRA_USER_PROFILE_ID_KEY, userId);
            activity.startActivity(intent);
        }
    }

    public final void openPlaceDetail(int placeId) {
        Intent intent = new Intent(activity, PlaceDetailActivity.class);
        intent.putExtra("EXTRA_PLACE_ID", placeId);
        activity.startActivity(intent);
    }

    /**
     * Avatar taps rely on the Integer tag set in bindView; content, like and helpful taps rely on
     * the holder tag from setTags and on extraHolder, which bindView creates. Views with any other
     * id are ignored.
     */
    @Override
    public final void onClick(View view) {
        ShareReviewHolder holder;
        switch (view.getId()) {
            case R.id.iv_avatar:
            case R.id.iv_avatar_share:
                if (view.getTag() instanceof Integer) {
                    openUserDetail((Integer) view.getTag());
                }
                break;
            case R.id.ll_content_newfeed_share_review:
                holder = (ShareReviewHolder) view.getTag();
                openReviewDetail(holder.extraHolder.mainObjectId, holder.position);
                break;
            case R.id.ll_like:
                holder = (ShareReviewHolder) view.getTag();
                applyReviewAction(funnyType, holder, holder.extraHolder.review);
                break;
            case R.id.ll_helpful:
                holder = (ShareReviewHolder) view.getTag();
                applyReviewAction(usefulType, holder, holder.extraHolder.review);
                break;
        }
    }
}
