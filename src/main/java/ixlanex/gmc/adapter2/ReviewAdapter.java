/*
 * Binds a list of ReviewBasicDTO into review rows and wires each row's controls to small listener
 * classes that call back into this adapter. Row views carry tags, either an Integer position or
 * the row's ReviewHolder, which the listeners read to find the review. Body and comment taps open
 * review detail, and option taps notify the callback; both record selectedPosition and
 * selectedHolder. updateReview, updateApproveState, removeSelected, reportSpam and
 * getSelectedReview then act on that recorded selection. Like and helpful taps toggle the review
 * locally, send the change through LikeManager and restyle the row at once.
 */
package ixlanex.gmc.adapter2;

import android.annotation.SuppressLint;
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

import com.jess.ui.TwoWayGridView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import ixlanex.gmc.bus.request2.LikeManager;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.place.fromuser.ReviewDetailActivity;
import ixlanex.gmc.ddau.user.UserDetailActivity;
import ixlanex.gmc.dto.ApproveStateDTO;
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

@SuppressLint("InflateParams")
public final class ReviewAdapter extends BaseAdapter{
	
	private final int typeReview = 0;
	private final int typeHeader = 1;
	private final int typeFooter = 2;
	/**
	 * Index into reviews, set by openReviewDetail and OptionClickListener. It stays 0 until one of
	 * them runs.
	 */
	public int selectedPosition;
    /**
     * Holder of the row last opened or option-tapped. reportSpam hands it to performAction, which
     * reads its position, so it must be set before reportSpam is called.
     */
    public ReviewHolder selectedHolder;
    /**
     * May stay null. In that case FriendsClickListener and OptionClickListener do nothing.
     */
    public ReviewActionListener callback;
	/**
	 * Read directly by the listener classes and changed in place by performAction, updateReview
	 * and removeSelected. A null list gives a count of 0.
	 */
	List<ReviewBasicDTO> reviews;
	private LayoutInflater inflater;
	Activity activity;
	/**
	 * Holder of the row most recently bound. getView reassigns it on every call before the row is
	 * filled.
	 */
	private ReviewHolder holder;
	/**
	 * Created on the first performAction and reused afterwards. Its listener is replaced on every
	 * send.
	 */
	private LikeManager likeService;
	
	public ReviewAdapter(Activity activity, List<ReviewBasicDTO> reviews) {
		// The list reference is stored as given, so the adapter and the caller work on the same
		// list object.
		this.activity = activity;
		inflater = this.activity.getLayoutInflater();
		this.reviews = reviews;
	}

    // style ids: 0/1 like, 2/3 helpful, 4/5 comment (active/inactive)
    private void updateActionViews(ReviewHolder holder, ReviewBasicDTO review) {
        // Writes the three totals, then picks a LikeButtonStyler style id and a count color for
        // each button. Comment styling follows the total, while like and helpful styling follows
        // the user's own flags.
        holder.likeCount.setText(String.valueOf(review.getLikeTotal()));
        holder.helpfulCount.setText(String.valueOf(review.getUseFulTotal()));
        holder.commentCount.setText(String.valueOf(review.getCommentTotal()));

        // Comment styling depends only on the count. For example, a total of 3 gives style 4 and
        // the like color, while 0 gives style 5 and the date color.
        if (review.getCommentTotal() > 0) {
            LikeButtonStyler.styleLikeButton(holder.commentLabel, 4, activity.getResources());
            holder.commentCount.setTextColor(activity.getResources().getColor(R.color.user_like_like_color));
        } else {
            LikeButtonStyler.styleLikeButton(holder.commentLabel, 5, activity.getResources());
            holder.commentCount.setTextColor(activity.getResources().getColor(R.color.ddau_date_text_color));
        }

        if (review.getUserLike() != null) {
            if (review.getUserLike().getFunny()) {
                LikeButtonStyler.styleLikeButton(holder.likeLabel, 0, activity.getResources());
                holder.likeCount.setTextColor(activity.getResources().getColor(R.color.user_like_like_color));
            } else {
                LikeButtonStyler.styleLikeButton(holder.likeLabel, 1, activity.getResources());
                holder.likeCount.setTextColor(activity.getResources().getColor(R.color.ddau_date_text_color));
            }

            if (review.getUserLike().getUseful()) {
                LikeButtonStyler.styleLikeButton(holder.helpfulLabel, 2, activity.getResources());
                holder.helpfulCount.setTextColor(activity.getResources().getColor(R.color.user_like_like_color));
            } else {
                LikeButtonStyler.styleLikeButton(holder.helpfulLabel, 3, activity.getResources());
                holder.helpfulCount.setTextColor(activity.getResources().getColor(R.color.ddau_date_text_color));
            }
        } else {
            // With no UserLike record, both like and helpful use their inactive styles, 1 and 3,
            // whatever the totals are.
            LikeButtonStyler.styleLikeButton(holder.likeLabel, 1, activity.getResources());
            LikeButtonStyler.styleLikeButton(holder.helpfulLabel, 3, activity.getResources());
            holder.likeCount.setTextColor(activity.getResources().getColor(R.color.ddau_date_text_color));
            holder.helpfulCount.setTextColor(activity.getResources().getColor(R.color.ddau_date_text_color));
        }
    }

    public ReviewBasicDTO getSelectedReview() {
        ReviewBasicDTO selected = null;
        // Any exception from the lookup, such as an index past the end after a removal, yields
        // null. For example, selectedPosition 5 on a list of 5 reviews returns null.
        try {
            selected = reviews.get(selectedPosition);
        } catch (Exception e) {
        }
        return selected;
    }

    /**
     * Action 0 toggles like, 1 toggles helpful and 2 toggles spam. The matching total changes by
     * one locally before the request is sent, so a total of 4 becomes 5 on like and goes back to 4
     * on unlike. A missing dto.getUserLike() starts as a blank record.
     */
    public void performAction(int actionType, ReviewHolder holder) {
        if (!UserAccountHelper.getInstance(activity).isLoggedIn()) {
            // When nobody is logged in, only the warning is shown and neither the review nor the
            // row changes.
            DialogHelper.showAlert(activity, activity.getResources().getString(R.string.str_warning));
        } else {
            ReviewBasicDTO dto = reviews.get(holder.position);
            // The new empty record stays attached to the review, so later toggles flip the same
            // flags.
            if (dto.getUserLike() == null) {
                dto.setUserLike(new UserLikeDTO());
            }
            // Any other actionType skips every toggle, but the record is still filled and sent.
            switch (actionType) {
                case 0: // like
                    dto.getUserLike().setFunny(!dto.getUserLike().getFunny());
                    if (dto.getUserLike().getFunny()) {
                        dto.setLikeTotal(dto.getLikeTotal() + 1);
                    } else {
                        dto.setLikeTotal(dto.getLikeTotal() - 1);
                    }
                    break;
                case 1: // helpful
                    dto.getUserLike().setUseful(!dto.getUserLike().getUseful());
                    if (dto.getUserLike().getUseful()) {
                        dto.setUseFulTotal(dto.getUseFulTotal() + 1);
                    } else {
                        dto.setUseFulTotal(dto.getUseFulTotal() - 1);
                    }
                    break;
                case 2: // spam
                    dto.getUserLike().setSpam(!dto.getUserLike().getSpam());
                    if (dto.getUserLike().getSpam()) {
                        dto.setSpamTotal(dto.getSpamTotal() + 1);
                    } else {
                        dto.setSpamTotal(dto.getSpamTotal() - 1);
                    }
                    break;
            }

            // Before each send the record is stamped with the current user id, this review's id
            // and object type 3, and its create date is cleared.
            dto.getUserLike().setUserID(UserAccountHelper.getInstance(activity).userId);
            dto.getUserLike().setCreateDate(null);
            dto.getUserLike().setObjectID(dto.getID());
            dto.getUserLike().setObjectTypeID(3);
            if (likeService == null) {
                likeService = new LikeManager(activity);
            }
            // A fresh callback is set on every send. Because likeService is shared, results go to
            // whichever callback was set last.
            likeService.setListener(new ReviewActionCallback(this));
            likeService.sendLike(dto.getUserLike(), AppManager.getInstance().getSecureKey());
            // The row is restyled from the local totals right away instead of waiting for the
            // server. The callback only reacts to bans.
            updateActionViews(holder, dto);
        }
    }

    public void setActionListener(ReviewActionListener listener) {
        this.callback = listener;
    }

    public void updateApproveState(ApproveStateDTO approveStateDTO) {
        // Any exception, such as an invalid selectedPosition, is swallowed, which leaves the list
        // unchanged and skips the refresh.
        try {
            reviews.get(selectedPosition).setApproveStateID(approveStateDTO.getID());
            notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    public void openUserDetail(UserBasicDTO user) {
        // Only the user's id is passed to the detail screen, so user must not be null.
        Intent intent = new Intent(activity, UserDetailActivity.class);
        intent.putExtra(UserDetailActivity.EXTRA_USER_PROFILE_ID_KEY, user.getID());
        activity.startActivity(intent);
    }

    public void openReviewDetail(ReviewBasicDTO review, View v) {
        // The tapped view's parent must carry the row's ReviewHolder tag. The body container and
        // the comment button carry Integer position tags, so they take the else branch below.
        selectedHolder = (ReviewHolder) (((View) v.getParent()).getTag());
        if (v.getTag() instanceof ReviewHolder) {
            selectedPosition = ((ReviewHolder) v.getTag()).position;
        } else {
            selectedPosition = (Integer) v.getTag();
        }
        // The screen is started for a result with request code 0, and the hot flag is always
        // false.
        Intent intent = new Intent(activity, ReviewDetailActivity.class);
        intent.putExtra("EXTRA_REVIEW_ID", review.getID());
        intent.putExtra("EXTRA_REVIEW_FRIEND_WRITE_TOTAL", review.getFriendWriteTotal());
        intent.putExtra("EXTRA_REVIEW_IS_HOT", false);
        activity.startActivityForResult(intent, 0);
    }

    public void updateReview(ReviewDetailDTO detail) {
        // The old photo list is read before the entry is replaced. If the new review has no
        // photos, the old list is put back. For example, 3 old photos and an empty new list keep
        // the 3.
        List<ServicePhotoDTO> listPhoto = reviews.get(selectedPosition).getListPhoto();
        reviews.set(selectedPosition, detail.getReviewBasicDTO());
        if ((listPhoto != null) && (listPhoto.size() > 0)) {
            if ((reviews.get(selectedPosition).getListPhoto() == null) || (reviews.get(selectedPosition).getListPhoto().size() == 0)) {
                reviews.get(selectedPosition).setListPhoto(listPhoto);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Removes by index without changing selectedPosition, so later selection-based calls act on
     * whichever review shifts into that index.
     */
    public void removeSelected() {
        reviews.remove(selectedPosition);
        notifyDataSetChanged();
    }

    public void reportSpam() {
        // Uses the holder recorded by the last detail open or option tap.
        performAction(2, selectedHolder);
    }

	@Override
	public int getCount() {
		return reviews == null ? 0 : reviews.size();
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
		// A view is inflated, looked up and given listeners only when nothing is recycled. The
		// listeners read tags when a tap happens, so one set of listeners serves every review the
		// view later shows.
		if (convertView == null) {
            // Inflated with no parent, which is why the class carries the InflateParams
            // suppression.
            convertView = inflater.inflate(R.layout.review_item_review_of_place, null);
            holder = new ReviewHolder(this);
            holder.friendsContainer = (LinearLayout) convertView.findViewById(R.id.ll_total_friend_with_action);
            holder.friendsCount = (TextView) convertView.findViewById(R.id.tv_total_friend_with_action);
            holder.friendsAction = (TextView) convertView.findViewById(R.id.tv_name_user_action);
            holder.bodyContainer = (LinearLayout) convertView.findViewById(R.id.ll_review_body);
            holder.optionButton = (ImageView) convertView.findViewById(R.id.iv_button_option);
            holder.createTime = (TextView) convertView.findViewById(R.id.tv_time_create);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_review_title);
            holder.ratingBar = (RatingBar) convertView.findViewById(R.id.rb_rating);
            holder.ratingText = (TextView) convertView.findViewById(R.id.tv_rating);
            holder.permissionView = (TextView) convertView.findViewById(R.id.tv_permission);
            holder.contentView = (TextView) convertView.findViewById(R.id.tv_review_content);
            holder.photoGrid = (TwoWayGridView) convertView.findViewById(R.id.gv_image_review);
            holder.likeButton = (LinearLayout) convertView.findViewById(R.id.ll_like);
            holder.helpfulButton = (LinearLayout) convertView.findViewById(R.id.ll_helpful);
            holder.commentButton = (LinearLayout) convertView.findViewById(R.id.ll_comment);
            holder.likeLabel = (TextView) convertView.findViewById(R.id.tv_like);
            holder.helpfulLabel = (TextView) convertView.findViewById(R.id.tv_helpful);
            holder.commentLabel = (TextView) convertView.findViewById(R.id.tv_comment);
            holder.likeCount = (TextView) convertView.findViewById(R.id.tv_count_like);
            holder.helpfulCount = (TextView) convertView.findViewById(R.id.tv_count_helpful);
            holder.commentCount = (TextView) convertView.findViewById(R.id.tv_count_comment);
            holder.avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
            holder.userName = (TextView) convertView.findViewById(R.id.tv_username);
            holder.friendTotal = (TextView) convertView.findViewById(R.id.tv_total_friend);
            holder.reviewTotal = (TextView) convertView.findViewById(R.id.tv_total_review);
            holder.tipTotal = (TextView) convertView.findViewById(R.id.tv_total_tip);
            holder.bodyContainer.setOnClickListener(new ReviewItemClickListener(this));
            holder.commentButton.setOnClickListener(new ReviewCommentClickListener(this));
            holder.friendsCount.setOnClickListener(new FriendsClickListener(this));
            holder.friendsAction.setOnClickListener(new ActionUserClickListener(this));
            holder.optionButton.setOnClickListener(new OptionClickListener(this));
            holder.avatar.setOnClickListener(new AvatarClickListener(this));
            holder.userName.setOnClickListener(new UsernameClickListener(this));
            holder.likeButton.setOnClickListener(new LikeClickListener(this));
            holder.helpfulButton.setOnClickListener(new HelpfulClickListener(this));
            convertView.setTag(holder);
        } else {
            holder = (ReviewHolder) convertView.getTag();
        }
        // The position is rewritten on every bind so that the like, helpful and option listeners,
        // which receive the holder, act on the review now shown.
        holder.position = position;
        // The rest of the bind uses this local copy of the field that was just assigned.
        ReviewHolder holder = this.holder;
        ReviewBasicDTO dto = reviews.get(position);
        // The friends strip shows only when friends wrote reviews. For example, 3 shows "3 "
        // followed by the short friends string, with the author's name and a trailing space beside
        // it.
        if (dto.getFriendWriteTotal() > 0) {
            holder.friendsContainer.setVisibility(View.VISIBLE);
            holder.friendsCount.setText(new StringBuilder().append(dto.getFriendWriteTotal()).append(" ").append(activity.getResources().getString(R.string.str_friends_short)).toString());
            holder.friendsAction.setText(new StringBuilder().append(dto.getUserBasicInfo().getName()).append(" ").toString());
        } else {
            holder.friendsContainer.setVisibility(View.GONE);
        }
        holder.optionButton.setVisibility(View.VISIBLE);
        // This Integer tag is overwritten with the holder further down, and OptionClickListener
        // casts its tag to ReviewHolder, so the later assignment must stay.
        holder.optionButton.setTag(position);
        holder.createTime.setText(FormatUtils.timeAgo(dto.getCreateDate()));
        holder.titleView.setText(dto.getTitle());
        holder.ratingBar.setRating(dto.getRating().getAvg());
        RatingFormatter.bindRating(holder.ratingText, dto.getRating().getAvg(), activity.getResources());
        StatusViewHelper.applyStatusForUser(holder.permissionView, dto.getApproveStateID(), dto.getUserID(), activity);
        holder.contentView.setText(FormatUtils.buildPreview(dto.getText(), activity));
        if (dto.getListPhoto() != null && dto.getListPhoto().size() > 0) {
            holder.photoGrid.setVisibility(View.VISIBLE);
            // Each bind gives the grid a new ServicePhotoGridAdapter for this review's photos and
            // row position.
            holder.photoGrid.setAdapter(new ServicePhotoGridAdapter(dto.getListPhoto(), activity, ImageLoaderConfig.squareOptions, position));
        } else {
            holder.photoGrid.setVisibility(View.GONE);
        }
        ImageLoader.getInstance().displayImage(dto.getUserBasicInfo().getUserAvatar(), holder.avatar, ImageLoaderConfig.circleCorner300FallbackOptions);
        holder.userName.setText(dto.getUserBasicInfo().getName());
        holder.friendTotal.setText(String.valueOf(dto.getUserBasicInfo().getFriendTotal()));
        holder.reviewTotal.setText(String.valueOf(dto.getUserBasicInfo().getReviewTotal()));
        holder.tipTotal.setText(String.valueOf(dto.getUserBasicInfo().getCommentTotal()));
        updateActionViews(holder, dto);

        // Views whose listeners index reviews get Integer positions, while like, helpful and
        // option get the holder. Changing a tag's type breaks the cast in the matching listener.
        holder.friendsCount.setTag(position);
        holder.friendsAction.setTag(position);
        holder.bodyContainer.setTag(position);
        holder.optionButton.setTag(holder);
        holder.photoGrid.setTag(position);
        holder.avatar.setTag(position);
        holder.userName.setTag(position);
        holder.likeButton.setTag(holder);
        holder.helpfulButton.setTag(holder);
        holder.commentButton.setTag(position);
		
		return convertView;
	}
}
