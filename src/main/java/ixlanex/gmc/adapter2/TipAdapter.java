/*
 * Binds a list of tips to list rows and handles the signed-in user's like toggle on a tip. getView
 * inflates or recycles a row, wires click listeners that read the row position from view tags,
 * then fills text, images and like styling from the TipDTO at that position. applyLike flips the
 * user's like locally, adjusts the like total, sends it through a lazily created LikeManager and
 * restyles the row at once. updateTip and removeSelectedTip edit the list at selectedPosition,
 * which must hold a valid index before they run.
 */
package ixlanex.gmc.adapter2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import ixlanex.gmc.bus.request2.LikeManager;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.UserLikeDTO;
import ixlanex.gmc.dto.place.TipDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.util.LikeButtonStyler;
import ixlanex.gmc.util.StatusViewHelper;
import ixlanex.gmc.util.UserAccountHelper;

public final class TipAdapter extends BaseAdapter {

    private final int typeFirst = 0;
    private final int typeSecond = 1;
    private final int typeThird = 2;
    List<TipDTO> tips;
    Activity activity;
    private LayoutInflater inflater;
    /**
     * Last holder bound by getView; it is reassigned on every call, so it only reflects the most
     * recent row.
     */
    private TipViewHolder holder;
    public TipViewHolder selectedHolder;
    /**
     * Index used by updateTip and removeSelectedTip; nothing in this class assigns it, so it must
     * be set before those calls.
     */
    public int selectedPosition;
    /**
     * Created on the first applyLike and reused afterwards; its listener is replaced on every
     * like.
     */
    private LikeManager busRequest;
    /**
     * Receives taps forwarded by the tip click listeners; each of them does nothing while this is
     * null.
     */
    public TipSelectionListener actionListener;
    private int currentType;
    private int layoutId;

    public TipAdapter(Activity activity, List<TipDTO> tips) {
        this.activity = activity;
        this.inflater = this.activity.getLayoutInflater();
        // The list is kept by reference, so updateTip and removeSelectedTip change the caller's
        // list too.
        this.tips = tips;
        this.layoutId = R.layout.tip_item_tip_of_place;
        this.currentType = typeFirst;
    }

    @Override
    public int getCount() {
        // A null list gives an empty adapter instead of a crash.
        return this.tips == null ? 0 : this.tips.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are not exposed here; the click listeners read tips directly by the position stored
        // in view tags.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a fresh row is inflated and wired. A recycled row reuses the holder stored in its
        // tag, so listeners are attached once per row view.
        if (convertView == null) {
            convertView = this.inflater.inflate(this.layoutId, null);
            holder = new TipViewHolder(this);
            holder.layoutContainer = (LinearLayout) convertView
                    .findViewById(R.id.ll_total_friend_with_action);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.tv_total_friend_with_action);
            holder.subtitleView = (TextView) convertView
                    .findViewById(R.id.tv_name_user_action);
            holder.imageView = (ImageView) convertView
                    .findViewById(R.id.iv_button_option);
            holder.textView = (TextView) convertView
                    .findViewById(R.id.tv_time_create);
            holder.dateView = (TextView) convertView
                    .findViewById(R.id.tv_permission);
            holder.thumbView = (ImageView) convertView
                    .findViewById(R.id.iv_tip_image);
            holder.likesView = (TextView) convertView
                    .findViewById(R.id.tv_tip_content);
            holder.commentLayout = (LinearLayout) convertView
                    .findViewById(R.id.ll_like);
            holder.commentView = (TextView) convertView
                    .findViewById(R.id.tv_like);
            holder.helpfulView = (TextView) convertView
                    .findViewById(R.id.tv_comment);
            holder.viewsView = (TextView) convertView
                    .findViewById(R.id.tv_count_like);
            holder.placeView = (TextView) convertView
                    .findViewById(R.id.tv_count_comment);
            holder.placeImageView = (ImageView) convertView
                    .findViewById(R.id.iv_avatar);
            holder.placeNameView = (TextView) convertView
                    .findViewById(R.id.tv_username);
            holder.placeAddressView = (TextView) convertView
                    .findViewById(R.id.tv_total_friend);
            holder.placeCountView = (TextView) convertView
                    .findViewById(R.id.tv_total_review);
            holder.placeRatingView = (TextView) convertView
                    .findViewById(R.id.tv_total_tip);

            // setup
            holder.nameView.setOnClickListener(new TipActionClickListener(this));
            holder.subtitleView.setOnClickListener(new TipUserClickListener(this));
            holder.imageView.setOnClickListener(new TipOptionClickListener(this));
            holder.placeImageView.setOnClickListener(new TipAvatarClickListener(this));
            holder.placeNameView.setOnClickListener(new TipNameClickListener(this));
            holder.thumbView.setOnClickListener(new TipPhotoClickListener(this));
            holder.commentLayout.setOnClickListener(new TipHolderClickListener(this));

            // Storing the holder lets later getView calls skip findViewById for this row.
            convertView.setTag(holder);
        } else {
            holder = (TipViewHolder) convertView.getTag();
        }

        // Positions are re-tagged on every bind because a recycled row may now show a different
        // tip; listeners resolve the tip from these tags at click time.
        holder.position = position;

        // apply holder data
        holder.nameView.setTag(position);
        holder.subtitleView.setTag(position);
        holder.imageView.setTag(position);
        holder.placeImageView.setTag(position);
        holder.placeNameView.setTag(position);
        holder.thumbView.setTag(position);
        // This view carries the holder instead of a position, so its listener gets the whole row.
        holder.commentLayout.setTag(holder);
        holder.helpfulView.setTag(position);


        TipDTO tip = tips.get(position);
        /// show hide layoutContainer
        if (tip.getFriendWriteTotal() > 0) {
            holder.layoutContainer.setVisibility(View.VISIBLE);
            holder.nameView.setText(tip.getFriendWriteTotal() + " " +
                    activity.getResources().getString(R.string.str_friends_short));
            holder.subtitleView.setText(tip.getUserBasicInfo().getName() + " ");
        } else {
            holder.layoutContainer.setVisibility(View.GONE);
        }

        //// show hide imageView
        if (tip.getUserID() == UserAccountHelper.getInstance(activity).userId) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setTag(position);
        } else {
            holder.imageView.setVisibility(View.INVISIBLE);
        }

        holder.textView.setText(FormatUtils.timeAgo(tip.getCreateDate()));

        StatusViewHelper.applyStatusForUser(holder.dateView, tip.getApproveStateID(),
                tip.getUserID(), activity);

        if (tip.getPhoto() != null) {
            if (tip.getPhoto().getMyImageLinkThumb() != null && tip.getPhoto().getMyImageLinkThumb().length() > 0) {
                holder.thumbView.setVisibility(View.VISIBLE);
                // Reload only when the URL changed or the view has no drawable, so a recycled row
                // showing the same thumbnail does not request it again.
                if (holder.imageUrl == null || !holder.imageUrl.equals(tip.getPhoto().getMyImageLinkThumb()) || holder.thumbView.getDrawable() == null) {
                    holder.imageUrl = tip.getPhoto().getMyImageLinkThumb();
                    ImageLoader.getInstance().displayImage(tip.getPhoto().getMyImageLinkThumb(),
                            holder.thumbView, ImageLoaderConfig.squareOptions);
                }
            } else {
                // An empty or missing thumbnail link hides the image entirely.
                holder.thumbView.setVisibility(View.GONE);
            }
        } else {
            holder.thumbView.setVisibility(View.GONE);
        }

        holder.likesView.setText(tip.getText());
        // The avatar is requested on every bind, unlike the thumbnail.
        ImageLoader.getInstance().displayImage(tip.getUserBasicInfo().getUserAvatar(),
                holder.placeImageView, ImageLoaderConfig.circleCorner300FallbackOptions);
        holder.placeNameView.setText(tip.getUserBasicInfo().getName());
        holder.placeAddressView.setText(tip.getUserBasicInfo().getFriendTotal() + "");
        holder.placeCountView.setText(tip.getUserBasicInfo().getReviewTotal() + "");
        holder.placeRatingView.setText(tip.getUserBasicInfo().getCommentTotal() + "");

        applyLikeData(holder, tip);

        return convertView;
    }

    /**
     * Sets counts and styles from the tip alone, so getView and applyLike render the same state.
     * The comment button's style code and count colour depend on whether the comment total is
     * positive. The like button uses the liked style only when a like record exists and its funny
     * flag is true.
     */
    private void applyLikeData(TipViewHolder holder, TipDTO tip) {
        holder.viewsView.setText(tip.getTotalLike() + "");
        holder.placeView.setText(tip.getTotalComment() + "");
        if (tip.getTotalComment() > 0) {
            LikeButtonStyler.styleLikeButton(holder.helpfulView,
                    8, activity.getResources());
            holder.placeView.setTextColor(activity.getResources().getColor(R.color.user_like_like_color));
        } else {
            LikeButtonStyler.styleLikeButton(holder.helpfulView,
                    9, activity.getResources());
            holder.placeView.setTextColor(activity.getResources().getColor(R.color.ddau_date_text_color));
        }

        if (tip.getUserLike() != null) {
            if (tip.getUserLike().getFunny()) {
                LikeButtonStyler.styleLikeButton(holder.commentView,
                        0, activity.getResources());
                holder.viewsView.setTextColor(activity.getResources().getColor(R.color.user_like_like_color));
            } else {
                LikeButtonStyler.styleLikeButton(holder.commentView,
                        1, activity.getResources());
                holder.viewsView.setTextColor(activity.getResources().getColor(R.color.ddau_date_text_color));
            }
        } else {
            LikeButtonStyler.styleLikeButton(holder.commentView,
                    1, activity.getResources());
            holder.viewsView.setTextColor(activity.getResources().getColor(R.color.ddau_date_text_color));
        }
    }

    public void updateTip(TipDTO tipDTO) {
        // Replaces the tip at selectedPosition and redraws; the index must be within the list.
        tips.set(selectedPosition, tipDTO);
        TipAdapter.this.notifyDataSetChanged();
    }

    public void removeSelectedTip() {
        // Removes the tip at selectedPosition; later rows shift down one index and are re-tagged
        // on the next bind.
        tips.remove(selectedPosition);
        TipAdapter.this.notifyDataSetChanged();
    }

    // SELECTED
    public void selectHolder(View valueTag) {
        // A null view, or a tag that is not a TipViewHolder, is swallowed and leaves
        // selectedHolder unchanged.
        try {
            selectedHolder = (TipViewHolder) valueTag.getTag();
        } catch (Exception e) {

        }
    }

    public void setActionListener(TipSelectionListener listener) {
        this.actionListener = listener;
    }

    public void applyLike(TipViewHolder holder) {
        // A guest gets an alert and nothing changes: neither the tip nor any request.
        if (!UserAccountHelper.getInstance(activity).isLoggedIn()) {
            DialogHelper.showAlert(activity, activity.getResources().getString(R.string.str_warning));
            return;
        }
        TipDTO tip = tips.get(holder.position);
        // The like record is created on first use so the toggle below has something to flip.
        if (tip.getUserLike() == null) {
            tip.setUserLike(new UserLikeDTO());
        }
        // Toggle and count move together: a total of 4 with no like becomes liked with 5, and a
        // second tap goes back to 4.
        tip.getUserLike().setFunny(!tip.getUserLike().getFunny());
        if (tip.getUserLike().getFunny()) {
            tip.setTotalLike(tip.getTotalLike() + 1);
        } else {
            tip.setTotalLike(tip.getTotalLike() - 1);
        }

        // The record is stamped with the current user and this tip before sending, and its create
        // date is cleared.
        tip.getUserLike().setUserID(UserAccountHelper.getInstance(activity).userId);
        tip.getUserLike().setCreateDate(null);
        tip.getUserLike().setObjectID(tip.getID());
        tip.getUserLike().setObjectTypeID(6);
        if (busRequest == null) {
            busRequest = new LikeManager(activity);
        }
        // The listener is set before each send, so the newest callback handles the result.
        busRequest.setListener(new BannedUserCallback(this));
        busRequest.sendLike(tip.getUserLike(), AppManager.getInstance().getSecureKey());
        // The row is restyled right away from the local change, without waiting for the request
        // result.
        applyLikeData(holder, tip);
    }

}
