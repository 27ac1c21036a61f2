/*
 * Shows reviews as rows with an avatar, text, like, helpful and comment counts, and reaction
 * labels styled by the viewer's state, reusing rows through a ReviewViewHolder kept in the tag.
 * Click listeners are made once per inflated row and receive this adapter. The holder carries the
 * current position, so applyReaction can find its review. applyReaction toggles a reaction on the
 * review DTO in place, moves the matching total, sends the like through LikeManager and rebinds
 * the row at once. openReviewDetail records the holder and position before starting
 * ReviewDetailActivity for a result, and updateReview later writes the returned review back at
 * that position.
 */
package ixlanex.gmc.adapter2;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jess.ui.TwoWayGridView;

import java.util.List;

import ixlanex.gmc.bus.request2.LikeManager;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.place.fromuser.ReviewDetailActivity;
import ixlanex.gmc.ddau.user.UserDetailActivity;
import ixlanex.gmc.dto.UserBasicDTO;
import ixlanex.gmc.dto.UserLikeDTO;
import ixlanex.gmc.dto.place.ReviewBasicDTO;
import ixlanex.gmc.dto.place.ReviewDetailDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.util.LikeButtonStyler;
import ixlanex.gmc.util.UserAccountHelper;

public final class SimpleReviewAdapter extends BaseAdapter {

    /**
     * Reaction codes for applyReaction's switch; as constant final ints they can serve as case
     * labels.
     */
    private final int typeFunny = 0;
    private final int typeUseful = 1;
    private final int typeSpam = 2;
    /**
     * Held by reference, so applyReaction and updateReview change the caller's list and DTOs.
     */
    List<ReviewBasicDTO> reviews;
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Overwritten on each getView call and only used within that bind.
     */
    private ReviewViewHolder holder;
    /**
     * Recorded by openReviewDetail so updateReview knows which entry to replace once the detail
     * screen returns.
     */
    public ReviewViewHolder selectedHolder;
    public int selectedPosition;
    /**
     * Created on the first reaction and reused; its listener is replaced on every call.
     */
    private LikeManager busRequest;
    public OnReviewOptionClickListener optionListener;

    public SimpleReviewAdapter(Activity activity, List<ReviewBasicDTO> reviews) {
        this.activity = activity;
        this.inflater = this.activity.getLayoutInflater();
        this.reviews = reviews;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return this.reviews == null ? 0 : this.reviews.size();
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
        if (convertView == null) {
            // Inflated with no parent, so the root's layout_* attributes are not applied.
            convertView = this.inflater.inflate(R.layout.review_item_review_of_place_higlight, null);
            holder = new ReviewViewHolder(this);
            // review
            holder.optionButton = (ImageView) convertView
                    .findViewById(R.id.iv_button_option);
            holder.contentText = (TextView) convertView
                    .findViewById(R.id.tv_review_content);
            holder.imageGrid = (TwoWayGridView) convertView
                    .findViewById(R.id.gv_image_review);
            holder.likeLayout = (LinearLayout) convertView
                    .findViewById(R.id.ll_like);
            holder.helpfulLayout = (LinearLayout) convertView
                    .findViewById(R.id.ll_helpful);
            holder.likeLabel = (TextView) convertView
                    .findViewById(R.id.tv_like);
            holder.helpfulLabel = (TextView) convertView
                    .findViewById(R.id.tv_helpful);
            holder.commentLabel = (TextView) convertView
                    .findViewById(R.id.tv_comment);
            holder.likeCount = (TextView) convertView
                    .findViewById(R.id.tv_count_like);
            holder.helpfulCount = (TextView) convertView
                    .findViewById(R.id.tv_count_helpful);
            holder.commentCount = (TextView) convertView
                    .findViewById(R.id.tv_count_comment);
            holder.avatar = (ImageView) convertView
                    .findViewById(R.id.iv_avatar);

            // setup
            holder.optionButton.setOnClickListener(new ReviewOptionClickListener(this));
            // Each listener gets only the adapter, so whatever row data it needs must come from
            // the view tags, which are refreshed below on every bind.
            holder.avatar.setOnClickListener(new ReviewUserClickListener(this));
            holder.likeLayout.setOnClickListener(new ReviewFunnyClickListener(this));
            holder.helpfulLayout.setOnClickListener(new ReviewUsefulClickListener(this));

            convertView.setTag(holder);
        } else {
            holder = (ReviewViewHolder) convertView.getTag();
        }

        // Updated on each bind so a recycled holder points at the review now shown, which
        // applyReaction and openReviewDetail rely on.
        holder.position = position;

        // apply holder data
        holder.optionButton.setTag(holder);
        // The grid and avatar carry the position as an Integer, and the like and helpful layouts
        // carry the holder; openReviewDetail accepts either kind of tag.
        holder.imageGrid.setTag(position);
        holder.avatar.setTag(position);
        holder.likeLayout.setTag(holder);
        holder.helpfulLayout.setTag(holder);

        ReviewBasicDTO review = reviews.get(position);
        // The option button and image grid are hidden on every bind, so no reused row shows them.
        holder.optionButton.setVisibility(View.GONE);
        ImageLoader.getInstance().displayImage(review.getUserBasicInfo().getUserAvatar(),
                holder.avatar,
                ImageLoaderConfig.circleCorner300FallbackOptions);
        holder.contentText.setText(review.getText() + "");
        holder.imageGrid.setVisibility(View.GONE);
        // Counts and label styles are set in bindReview so applyReaction can refresh them without
        // a full getView.
        bindReview(holder, review);

        return convertView;
    }

    /**
     * Writes the three totals as text and picks a LikeButtonStyler style for each label: 4 or 5
     * for comments depending on whether there are any, 0 or 1 for funny set or unset, and 2 or 3
     * for useful set or unset.
     */
    private void bindReview(ReviewViewHolder holder, ReviewBasicDTO dto) {
        holder.likeCount.setText(dto.getLikeTotal() + "");
        holder.helpfulCount.setText(dto.getUseFulTotal() + "");
        holder.commentCount.setText(dto.getCommentTotal() + "");
        if (dto.getCommentTotal() > 0) {
            LikeButtonStyler.styleLikeButton(holder.commentLabel,
                    4, activity.getResources());
        } else {
            LikeButtonStyler.styleLikeButton(holder.commentLabel,
                    5, activity.getResources());
        }

        // No UserLike means the viewer has not reacted, so both labels get their unset styles, 1
        // and 3.
        if (dto.getUserLike() != null) {
            if (dto.getUserLike().getFunny()) {
                LikeButtonStyler.styleLikeButton(holder.likeLabel,
                        0, activity.getResources());
            } else {
                LikeButtonStyler.styleLikeButton(holder.likeLabel,
                        1, activity.getResources());
            }
            if (dto.getUserLike().getUseful()) {
                LikeButtonStyler.styleLikeButton(holder.helpfulLabel,
                        2, activity.getResources());
            } else {
                LikeButtonStyler.styleLikeButton(holder.helpfulLabel,
                        3, activity.getResources());
            }
        } else {
            LikeButtonStyler.styleLikeButton(holder.likeLabel,
                    1, activity.getResources());
            LikeButtonStyler.styleLikeButton(holder.helpfulLabel,
                    3, activity.getResources());
        }
    }

    public final void applyReaction(int typeReaction, ReviewViewHolder reviewHolder) {
        // Not logged in: an alert is shown and the method returns before any DTO change, so counts
        // stay as they are.
        if (!UserAccountHelper.getInstance(activity).isLoggedIn()) {
            DialogHelper.showAlert(activity, "Thông báo");
            return;
        }
        // The holder's position, refreshed by getView, picks the review behind the clicked row.
        ReviewBasicDTO review = reviews.get(reviewHolder.position);
        // The first reaction on a review creates the UserLikeDTO that keeps the viewer's flags.
        if (review.getUserLike() == null) {
            review.setUserLike(new UserLikeDTO());
        }
        // Each case flips one flag and moves its total by one in the same direction. For example,
        // funny false with likeTotal 4 becomes funny true with likeTotal 5, and a second tap
        // returns to false and 4. Any other code changes no flag or total but still sends the
        // like.
        switch (typeReaction) {
            case typeFunny:
                review.getUserLike().setFunny(!review.getUserLike().getFunny());
                if (review.getUserLike().getFunny()) {
                    review.setLikeTotal(review.getLikeTotal() + 1);
                } else {
                    review.setLikeTotal(review.getLikeTotal() - 1);
                }
                break;
            case typeUseful:
                review.getUserLike().setUseful(!review.getUserLike().getUseful());
                if (review.getUserLike().getUseful()) {
                    review.setUseFulTotal(review.getUseFulTotal() + 1);
                } else {
                    review.setUseFulTotal(review.getUseFulTotal() - 1);
                }
                break;
            case typeSpam:
                review.getUserLike().setSpam(!review.getUserLike().getSpam());
                if (review.getUserLike().getSpam()) {
                    review.setSpamTotal(review.getSpamTotal() + 1);
                } else {
                    review.setSpamTotal(review.getSpamTotal() - 1);
                }
                break;
        }

        // The like record is stamped with the viewer's id, the review's ID and object type 3, and
        // its create date is set to null before sending.
        review.getUserLike().setUserID(UserAccountHelper.getInstance(activity).userId);
        review.getUserLike().setCreateDate(null);
        review.getUserLike().setObjectID(review.getID());
        review.getUserLike().setObjectTypeID(3);
        if (busRequest == null) {
            busRequest = new LikeManager(activity);
        }
        // A fresh result listener replaces the previous one on the shared manager for every send.
        busRequest.setListener(new ReviewLikeResultListener(this));
        // Sent with the app's secure key; the rebind right after shows the new state without
        // waiting for the reply.
        busRequest.sendLike(review.getUserLike(),
                AppManager.getInstance().getSecureKey());
        bindReview(reviewHolder, review);
    }

    public final void setOptionClickListener(OnReviewOptionClickListener listener) {
        optionListener = listener;
    }

    /**
     * Opens the user's profile screen by the user's ID.
     */
    public final void openUserDetail(UserBasicDTO user) {
        Intent intent = new Intent(activity, UserDetailActivity.class);
        intent.putExtra(UserDetailActivity.EXTRA_USER_PROFILE_ID_KEY, user.getID());
        activity.startActivity(intent);
    }

    public final void openReviewDetail(ReviewBasicDTO review, View commentView) {
        // remember for later use (ActivityResult)
        selectedHolder = (ReviewViewHolder) ((View) commentView.getParent()).getTag();
        // The holder comes from the tag of the clicked view's parent. The position comes from the
        // clicked view's own tag: a holder for the like and helpful layouts, an Integer for the
        // avatar and grid. Any other tag type throws ClassCastException.
        if (commentView.getTag() instanceof ReviewViewHolder)
            selectedPosition = ((ReviewViewHolder) commentView.getTag()).position;
        else
            selectedPosition = (Integer) commentView.getTag();

        // start activity for result
        Intent intent = new Intent(activity, ReviewDetailActivity.class);
        // Passed under literal string keys; the is-hot flag is always true from here.
        intent.putExtra("EXTRA_REVIEW_ID", review.getID());
        intent.putExtra("EXTRA_REVIEW_FRIEND_WRITE_TOTAL", review.getFriendWriteTotal());
        intent.putExtra("EXTRA_REVIEW_IS_HOT", true);
        // Request code 0; the result comes back to this activity's onActivityResult.
        activity.startActivityForResult(intent, 0);
    }

    /**
     * Replaces the entry at selectedPosition with the returned review's basic DTO and redraws; any
     * exception, such as an index that is no longer in the list, is caught and leaves the list
     * unchanged.
     */
    public final void updateReview(ReviewDetailDTO review) {
        try {
            reviews.set(selectedPosition, review.getReviewBasicDTO());
            SimpleReviewAdapter.this.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }
}
