/*
 * Binds a list of reviews to recycled rows and routes taps through small listener classes that
 * call back into this adapter. getView inflates a row once, stores its children in a holder and
 * wires the listeners. It then rebinds text, rating, photos, place data and counts, and tags child
 * views with the row position or the holder so listeners can find the review. Menu and detail taps
 * record the chosen row in position and selectedHolder; updateApproveState, updateReview,
 * removeSelectedReview and markSpam later act on that row. Toggles edit the review in place, send
 * a request and redraw the counts.
 */
package ixlanex.gmc.adapter3;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jess.ui.TwoWayGridView;

import java.util.List;

import ixlanex.gmc.adapter2.ServicePhotoGridAdapter;
import ixlanex.gmc.bus.request2.LikeManager;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.place.PlaceDetailActivity;
import ixlanex.gmc.ddau.place.useradd.PlaceUserAddDetailActivity;
import ixlanex.gmc.ddau.user.ReviewOfUserDetailActivity;
import ixlanex.gmc.ddau.user.UserDetailActivity;
import ixlanex.gmc.dto.ApproveStateDTO;
import ixlanex.gmc.dto.PlaceBasicDTO;
import ixlanex.gmc.dto.ServicePhotoDTO;
import ixlanex.gmc.dto.UserBasicDTO;
import ixlanex.gmc.dto.UserLikeDTO;
import ixlanex.gmc.dto.place.ReviewBasicDTO;
import ixlanex.gmc.dto.place.ReviewDetailDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.util.LikeButtonStyler;
import ixlanex.gmc.util.RatingFormatter;
import ixlanex.gmc.util.StatusViewHelper;
import ixlanex.gmc.util.UserAccountHelper;

public final class ReviewListAdapter extends BaseAdapter {
    /**
     * Used for inflating, resources, dialogs and starting other screens; package-visible so the
     * listener classes can reach it.
     */
    Activity activity;
    /**
     * Items are edited in place by toggles and updates, and replaced or removed by updateReview
     * and removeSelectedReview.
     */
    List<ReviewBasicDTO> reviews;
    private LayoutInflater inflater;
    /**
     * Created on the first toggle and reused afterwards.
     */
    private LikeManager likeRequest;
    /**
     * Type codes for toggleLikeState; the like and useful click listeners pass the literals 0 and
     * 1, so these values must stay in step with them.
     */
    private final int typeSpam = 2;
    private final int typeFunny = 0;
    private final int typeUseful = 1;
    /**
     * Receives row-menu and friend-count taps; while null, those taps are ignored.
     */
    public ReviewActionListener listener;
    /**
     * Index of the row last chosen through the menu button or opened in detail, read by the later
     * update, remove and spam calls. It is separate from getView's parameter of the same name.
     */
    public int position;

    /**
     * Holder of the row that getView is binding; it is only meaningful during that call.
     */
    private ReviewViewHolder cachedHolder;

    /**
     * Holder of the row picked through the menu or a detail tap; markSpam toggles on it.
     */
    public ReviewViewHolder selectedHolder;

    public ReviewListAdapter(Activity activity, List<ReviewBasicDTO> reviews) {
        this.activity = activity;
        this.inflater = this.activity.getLayoutInflater();
        // The list is kept by reference, so changes the caller makes show up after
        // notifyDataSetChanged.
        this.reviews = reviews;
    }


    @Override
    public int getCount() {
        // A null list shows as empty instead of throwing.
        return reviews == null ? 0 : reviews.size();
    }

    @Override
    public Object getItem(int pos) {
        // Items are reached through reviews directly rather than through this method.
        return null;
    }

    @Override
    public long getItemId(int pos) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;

        // A new row is inflated and its children are looked up once; a recycled row brings its
        // holder back from its tag.
        if (convertView == null) {
            view = inflater.inflate(R.layout.review_item_review_of_user, null);
            this.cachedHolder = new ReviewViewHolder(this);
            this.cachedHolder.friendActionLayout = (LinearLayout) view.findViewById(R.id.ll_total_friend_with_action);
            this.cachedHolder.friendActionText = (TextView) view.findViewById(R.id.tv_total_friend_with_action);
            this.cachedHolder.actionUserName = (TextView) view.findViewById(R.id.tv_name_user_action);
            this.cachedHolder.constOne = (TextView) view.findViewById(R.id.tv_const_1);
            this.cachedHolder.constTwo = (TextView) view.findViewById(R.id.tv_const_2);
            // The layout's wording of the two fixed labels is saved in their tags. The negative
            // friend-total branch blanks them, and the positive branch restores them from here.
            this.cachedHolder.constOne.setTag(this.cachedHolder.constOne.getText());
            this.cachedHolder.constTwo.setTag(this.cachedHolder.constTwo.getText());
            this.cachedHolder.bodyLayout = (LinearLayout) view.findViewById(R.id.ll_review_body);
            this.cachedHolder.optionButton = (ImageView) view.findViewById(R.id.iv_button_option);
            this.cachedHolder.createTime = (TextView) view.findViewById(R.id.tv_time_create);
            this.cachedHolder.reviewTitle = (TextView) view.findViewById(R.id.tv_review_title);
            this.cachedHolder.ratingBar = (RatingBar) view.findViewById(R.id.rb_rating);
            this.cachedHolder.ratingText = (TextView) view.findViewById(R.id.tv_rating);
            this.cachedHolder.permission = (TextView) view.findViewById(R.id.tv_permission);
            this.cachedHolder.reviewContent = (TextView) view.findViewById(R.id.tv_review_content);
            this.cachedHolder.photoGrid = (TwoWayGridView) view.findViewById(R.id.gv_image_review);
            this.cachedHolder.likeLayout = (LinearLayout) view.findViewById(R.id.ll_like);
            this.cachedHolder.helpfulLayout = (LinearLayout) view.findViewById(R.id.ll_helpful);
            this.cachedHolder.commentLayout = (LinearLayout) view.findViewById(R.id.ll_comment);
            this.cachedHolder.likeText = (TextView) view.findViewById(R.id.tv_like);
            this.cachedHolder.helpfulText = (TextView) view.findViewById(R.id.tv_helpful);
            this.cachedHolder.commentText = (TextView) view.findViewById(R.id.tv_comment);
            this.cachedHolder.likeCount = (TextView) view.findViewById(R.id.tv_count_like);
            this.cachedHolder.helpfulCount = (TextView) view.findViewById(R.id.tv_count_helpful);
            this.cachedHolder.commentCount = (TextView) view.findViewById(R.id.tv_count_comment);
            this.cachedHolder.placeLogo = (ImageView) view.findViewById(R.id.iv_place_logo);
            this.cachedHolder.placeName = (TextView) view.findViewById(R.id.tv_place_name);
            this.cachedHolder.placeAddress = (TextView) view.findViewById(R.id.tv_place_address);

            // Listeners are created once per inflated row. Each reads the current row from a tag
            // set at the end of this method, so recycled rows need no new listeners.
            this.cachedHolder.bodyLayout.setOnClickListener(new ReviewDetailClickListener(this));
            this.cachedHolder.commentLayout.setOnClickListener(new ReviewCommentClickListener(this));
            this.cachedHolder.friendActionText.setOnClickListener(new ReviewActionClickListener(this));
            this.cachedHolder.actionUserName.setOnClickListener(new ReviewUserClickListener(this));
            this.cachedHolder.optionButton.setOnClickListener(new ReviewMenuClickListener(this));
            this.cachedHolder.placeLogo.setOnClickListener(new ReviewPlaceClickListener(this));
            this.cachedHolder.placeName.setOnClickListener(new ReviewPlaceNameClickListener(this));
            this.cachedHolder.likeLayout.setOnClickListener(new ReviewLikeClickListener(this));
            this.cachedHolder.helpfulLayout.setOnClickListener(new ReviewHelpfulClickListener(this));

            // set tag
            view.setTag(cachedHolder);
        } else {
            view = convertView;
            cachedHolder = (ReviewViewHolder) view.getTag();
        }
        // Refreshes the holder's index so the like and useful listeners act on the review now
        // shown.
        cachedHolder.position = position;

        ReviewBasicDTO reviewItem = this.reviews.get(position);

        // Three cases by friend total. Positive shows the count plus the short friends label and
        // the author name; zero hides the block; negative shows only the author name with a friend
        // icon. Example: 3 gives "3 " followed by the friends string.
        if (reviewItem.getFriendWriteTotal() > 0) {
            cachedHolder.friendActionLayout.setVisibility(View.VISIBLE);
            cachedHolder.friendActionText.setText(new StringBuilder(String.valueOf(reviewItem.getFriendWriteTotal())).append(" ").append(activity.getResources().getString(R.string.str_friends_short)).toString());
            cachedHolder.actionUserName.setText(new StringBuilder(String.valueOf(reviewItem.getUserBasicInfo().getName())).append(" ").toString());
            cachedHolder.constOne.setText((CharSequence) cachedHolder.constOne.getTag());
            cachedHolder.constTwo.setText((CharSequence) cachedHolder.constTwo.getTag());
            // Clears the icon that the negative branch may have left on a recycled row.
            cachedHolder.actionUserName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (reviewItem.getFriendWriteTotal() == 0) {
            cachedHolder.friendActionLayout.setVisibility(View.GONE);
        } else {
            cachedHolder.friendActionLayout.setVisibility(View.VISIBLE);
            cachedHolder.friendActionText.setText("");
            cachedHolder.constOne.setText("");
            cachedHolder.constTwo.setText("");
            cachedHolder.actionUserName.setText(reviewItem.getUserBasicInfo().getName());
            cachedHolder.actionUserName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_num_friend, 0, 0, 0);
            cachedHolder.actionUserName.setCompoundDrawablePadding(10);
        }

        // This tag is overwritten below with the holder, which is what ReviewMenuClickListener
        // reads.
        cachedHolder.optionButton.setTag(position);

        cachedHolder.createTime.setText(FormatUtils.timeAgo(reviewItem.getCreateDate()));
        cachedHolder.ratingBar.setRating(reviewItem.getRating().getAvg());
        RatingFormatter.bindRating(cachedHolder.ratingText, reviewItem.getRating().getAvg(), activity.getResources());
        cachedHolder.reviewContent.setText(FormatUtils.buildPreview(reviewItem.getText(), activity));

        StatusViewHelper.applyStatus(cachedHolder.permission, reviewItem.getApproveStateID(), reviewItem.getUserID(), activity);
        cachedHolder.createTime.setText(FormatUtils.timeAgo(reviewItem.getCreateDate()));
        cachedHolder.reviewTitle.setText(reviewItem.getTitle());
        // getListPhoto must not be null here. A new photo grid adapter is built on each bind with
        // photos.
        if (reviewItem.getListPhoto().size() > 0) {
            cachedHolder.photoGrid.setVisibility(View.VISIBLE);
            cachedHolder.photoGrid.setAdapter(new ServicePhotoGridAdapter(reviewItem.getListPhoto(), activity, ImageLoaderConfig.squareOptions, position));
        } else {
            cachedHolder.photoGrid.setVisibility(View.GONE);
        }

        if (reviewItem.getPlaceBasicInfo() != null) {
            // The place image is reloaded only when the URL changed or the logo has no drawable,
            // so rebinding the same place does not restart the load.
            if (cachedHolder.placePhotoUrl == null || !cachedHolder.placePhotoUrl.equals(reviewItem.getPlaceBasicInfo().getPlacePhoto()) || cachedHolder.placeLogo.getDrawable() == null) {
                cachedHolder.placePhotoUrl = reviewItem.getPlaceBasicInfo().getPlacePhoto();
                ImageLoader.getInstance().displayImage(reviewItem.getPlaceBasicInfo().getPlacePhoto(), cachedHolder.placeLogo, ImageLoaderConfig.squareOptions);
            }
            cachedHolder.placeName.setText(reviewItem.getPlaceBasicInfo().getName());
            cachedHolder.placeAddress.setText(reviewItem.getPlaceBasicInfo().getFullAddress());
        } else {
            // Cancels any pending load so a late image from the row's previous place cannot land
            // on this one.
            ImageLoader.getInstance().cancelDisplayTask(cachedHolder.placeLogo);
            cachedHolder.placePhotoUrl = null;
            cachedHolder.placeLogo.setImageDrawable(null);
            cachedHolder.placeName.setText("");
            cachedHolder.placeAddress.setText("");
        }

        bindReviewCounts(cachedHolder, reviewItem);

        // Most child views carry the row position as an Integer tag. The menu button and the like
        // and useful layouts carry the holder instead, and each listener casts to the matching
        // type.
        cachedHolder.friendActionText.setTag(position);
        cachedHolder.actionUserName.setTag(position);
        cachedHolder.bodyLayout.setTag(position);
        cachedHolder.optionButton.setTag(cachedHolder);
        cachedHolder.photoGrid.setTag(position);
        cachedHolder.likeLayout.setTag(cachedHolder);
        cachedHolder.helpfulLayout.setTag(cachedHolder);
        cachedHolder.commentLayout.setTag(position);
        cachedHolder.placeLogo.setTag(position);
        cachedHolder.placeName.setTag(position);

        return view;
    }

    public ReviewBasicDTO getSelectedReview() {
        try {
            // An out-of-range position or a null list yields null instead of an exception.
            return reviews.get(position);
        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * Writes the three totals and colours each label and count. The highlight colour is used when
     * the comment total is positive or the user's flag is set, the date text colour otherwise.
     * Codes passed to LikeButtonStyler come in set/unset pairs: 0/1 like, 2/3 useful, 4/5 comment.
     */
    private void bindReviewCounts(ReviewViewHolder reviewViewHolder, ReviewBasicDTO reviewItem) {
        reviewViewHolder.likeCount.setText(new StringBuilder(String.valueOf(reviewItem.getLikeTotal())).toString());
        reviewViewHolder.helpfulCount.setText(new StringBuilder(String.valueOf(reviewItem.getUseFulTotal())).toString());
        reviewViewHolder.commentCount.setText(new StringBuilder(String.valueOf(reviewItem.getCommentTotal())).toString());

        if (reviewItem.getCommentTotal() > 0) {
            LikeButtonStyler.styleLikeButton(reviewViewHolder.commentText, 4, this.activity.getResources());
            reviewViewHolder.commentCount.setTextColor(this.activity.getResources().getColor(R.color.user_like_like_color));
        } else {
            LikeButtonStyler.styleLikeButton(reviewViewHolder.commentText, 5, this.activity.getResources());
            reviewViewHolder.commentCount.setTextColor(this.activity.getResources().getColor(R.color.ddau_date_text_color));
        }

        if (reviewItem.getUserLike() != null) {
            if (reviewItem.getUserLike().getFunny()) {
                LikeButtonStyler.styleLikeButton(reviewViewHolder.likeText, 0, this.activity.getResources());
                reviewViewHolder.likeCount.setTextColor(this.activity.getResources().getColor(R.color.user_like_like_color));
            } else {
                LikeButtonStyler.styleLikeButton(reviewViewHolder.likeText, 1, this.activity.getResources());
                reviewViewHolder.likeCount.setTextColor(this.activity.getResources().getColor(R.color.ddau_date_text_color));
            }
            if (reviewItem.getUserLike().getUseful()) {
                LikeButtonStyler.styleLikeButton(reviewViewHolder.helpfulText, 2, this.activity.getResources());
                reviewViewHolder.helpfulCount.setTextColor(this.activity.getResources().getColor(R.color.user_like_like_color));
            } else {
                LikeButtonStyler.styleLikeButton(reviewViewHolder.helpfulText, 3, this.activity.getResources());
                reviewViewHolder.helpfulCount.setTextColor(this.activity.getResources().getColor(R.color.ddau_date_text_color));
            }
        } else {
            LikeButtonStyler.styleLikeButton(reviewViewHolder.likeText, 1, this.activity.getResources());
            LikeButtonStyler.styleLikeButton(reviewViewHolder.helpfulText, 3, this.activity.getResources());
            reviewViewHolder.likeCount.setTextColor(this.activity.getResources().getColor(R.color.ddau_date_text_color));
            reviewViewHolder.helpfulCount.setTextColor(this.activity.getResources().getColor(R.color.ddau_date_text_color));
        }
    }

    public void openPlaceDetail(int placeId) {
        Intent placeDetailIntent = new Intent(activity, PlaceDetailActivity.class);
        placeDetailIntent.putExtra("EXTRA_PLACE_ID", placeId);
        activity.startActivity(placeDetailIntent);
    }

    /**
     * When logged out, only a warning is shown and nothing changes. Otherwise the flag is flipped,
     * its total moves by one, and the request is sent. Example: likeTotal 4 with funny false
     * becomes funny true and likeTotal 5. A missing getUserLike() starts as a blank record.
     */
    public void toggleLikeState(int type, ReviewViewHolder viewHolder) {
        if (!UserAccountHelper.getInstance(activity).isLoggedIn()) {
            DialogHelper.showAlert(activity, activity.getResources().getString(R.string.str_warning));
        } else {
            // The holder's position comes from the last getView bind, so it names the review the
            // row currently shows.
            ReviewBasicDTO reviewItem = this.reviews.get(viewHolder.position);

            if (reviewItem.getUserLike() == null) {
                reviewItem.setUserLike(new UserLikeDTO());
            }
            // Spam reaches this switch through markSpam. A type outside 0 to 2 changes no flag or
            // total but still sends the record below.
            switch (type) {
                case typeFunny:
                    reviewItem.getUserLike().setFunny(!reviewItem.getUserLike().getFunny() ? true : false);
                    if (reviewItem.getUserLike().getFunny()) {
                        reviewItem.setLikeTotal(reviewItem.getLikeTotal() + 1);
                        break;
                    } else {
                        reviewItem.setLikeTotal(reviewItem.getLikeTotal() - 1);
                        break;
                    }
                case typeUseful:
                    reviewItem.getUserLike().setUseful(!reviewItem.getUserLike().getUseful() ? true : false);
                    if (reviewItem.getUserLike().getUseful()) {
                        reviewItem.setUseFulTotal(reviewItem.getUseFulTotal() + 1);
                        break;
                    } else {
                        reviewItem.setUseFulTotal(reviewItem.getUseFulTotal() - 1);
                        break;
                    }
                case typeSpam:
                    reviewItem.getUserLike().setSpam(!reviewItem.getUserLike().getSpam() ? true : false);
                    if (reviewItem.getUserLike().getSpam()) {
                        reviewItem.setSpamTotal(reviewItem.getSpamTotal() + 1);
                        break;
                    } else {
                        reviewItem.setSpamTotal(reviewItem.getSpamTotal() - 1);
                        break;
                    }
            }
            // Before sending, the record is stamped with the current user and this review as its
            // object, with object type 3 fixed here.
            reviewItem.getUserLike().setUserID(UserAccountHelper.getInstance(this.activity).userId);
            reviewItem.getUserLike().setCreateDate(null);
            reviewItem.getUserLike().setObjectID(reviewItem.getID());
            reviewItem.getUserLike().setObjectTypeID(3);

            // The manager is reused, but its listener is set again on each toggle.
            if (likeRequest == null)
                likeRequest = new LikeManager(activity);
            likeRequest.setListener(new ReviewBanResultListener(this));
            likeRequest.sendLike(reviewItem.getUserLike(), AppManager.getInstance().getSecureKey());

            // Redraws only this row's counts; the list's structure is unchanged, so no
            // notifyDataSetChanged is needed.
            bindReviewCounts(viewHolder, reviewItem);
        }
    }

    public void setListener(ReviewActionListener listener) {
        this.listener = listener;
    }

    public void updateApproveState(ApproveStateDTO approveState) {
        try {
            // Acts on the row recorded in position. Any failure, such as a stale index or a null
            // state, is swallowed, and then nothing is redrawn.
            reviews.get(position).setApproveStateID(approveState.getID());
            notifyDataSetChanged();
        } catch (Exception ex) {
        }
    }

    public void openPlaceUserAdd(PlaceBasicDTO placeModel) {
        Intent placeUserAddIntent = new Intent(activity, PlaceUserAddDetailActivity.class);
        placeUserAddIntent.putExtra("EXTRA_PLACE_USER_ID", placeModel.getID());
        activity.startActivity(placeUserAddIntent);
    }

    public void openUserDetail(UserBasicDTO user) {
        Intent userDetailIntent = new Intent(activity, UserDetailActivity.class);
        userDetailIntent.putExtra(UserDetailActivity.EXTRA_USER_PROFILE_ID_KEY, user.getID());
        activity.startActivity(userDetailIntent);
    }

    public void openReviewDetail(ReviewBasicDTO reviewItem, View view) {
        // The parent's tag must be a ReviewViewHolder or null, or this cast throws.
        View parent = (View) view.getParent();
        this.selectedHolder = (ReviewViewHolder) parent.getTag();
        // The tapped view's tag may be a holder or an Integer position, so both forms are
        // accepted.
        if (view.getTag() instanceof ReviewViewHolder)
            this.position = ((ReviewViewHolder) view.getTag()).position;
        else
            this.position = (Integer) view.getTag();

        Intent reviewDetailIntent = new Intent(activity, ReviewOfUserDetailActivity.class);
        reviewDetailIntent.putExtra("EXTRA_REVIEW_ID", reviewItem.getID());
        reviewDetailIntent.putExtra("EXTRA_REVIEW_FRIEND_WRITE_TOTAL", reviewItem.getFriendWriteTotal());
        // Started for a result with request code 0, so the host activity gets control back when
        // the detail screen closes.
        this.activity.startActivityForResult(reviewDetailIntent, 0);
    }

    public void updateReview(ReviewDetailDTO reviewDetail) {
        // keep the photos already shown when the new review comes without any
        List<ServicePhotoDTO> servicePhotos = null;
        try {
            // The old photos are read first because the set below replaces the whole item.
            // Example: the old review had 3 photos and the new one has an empty list, so those 3
            // are put on the new item.
            servicePhotos = reviews.get(position).getListPhoto();
        } catch (Exception ex) {
        }
        // position must be valid here; unlike the reads around it, this set is not guarded.
        reviews.set(position, reviewDetail.getReviewBasicDTO());
        try {
            if (servicePhotos != null && servicePhotos.size() > 0 && (reviews.get(position).getListPhoto() == null || reviews.get(position).getListPhoto().size() == 0))
                reviews.get(position).setListPhoto(servicePhotos);
        } catch (Exception ex) {
        }
        notifyDataSetChanged();
    }

    public void removeSelectedReview() {
        // Removes by int index, so position must point at the chosen row; it is not reset
        // afterwards.
        reviews.remove(position);
        notifyDataSetChanged();
    }

    public void markSpam() {
        // Uses the holder saved by the menu tap or detail tap; the toggle takes the review index
        // from that holder's position.
        toggleLikeState(typeSpam, selectedHolder);
    }
}
