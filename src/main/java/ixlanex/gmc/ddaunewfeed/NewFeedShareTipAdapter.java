/*
 * Builds and binds the list rows for feed items in which a user shares a tip. getShareTipView
 * keeps its own pool of inflated rows. It reuses a row whose holder position has scrolled outside
 * the ListView's visible range, or else inflates and wires a new one. bindShareTip then fills the
 * row from the feed item's extra mobile info, a Gson JSON string whose main object carries the tip
 * as a second, nested JSON string. Each holder's NewFeedTipState keeps the parsed tip and main
 * object id that the click handlers read. A like click edits that tip in place, sends it through
 * LikeManager and serializes it back into the feed item at the holder's position in dataSource, so
 * later binds show the new state.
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
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.bus.request2.LikeManager;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.place.PlaceDetailActivity;
import ixlanex.gmc.ddau.place.fromuser.TipDetailActivity;
import ixlanex.gmc.ddau.user.UserDetailActivity;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Extra_Tip;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Newfeed_Extra_Info;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Object;
import ixlanex.gmc.ddaunewfeed.dto.NewFeedDTO;
import ixlanex.gmc.dto.UserLikeDTO;
import ixlanex.gmc.dto.place.TipDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.util.LikeButtonStyler;
import ixlanex.gmc.util.UserAccountHelper;

public final class NewFeedShareTipAdapter implements View.OnClickListener {
    Activity activity;
    private LayoutInflater inflater;
    private ListView listView;
    public Gson gson;
    private NewFeedListAdapter dataSource;
    /**
     * Every row this adapter has inflated, kept for reuse. Rows are added and never removed, so
     * the pool grows whenever no pooled row is off screen.
     */
    private List<View> shareTipViews;

    public NewFeedShareTipAdapter(ListView listView, LayoutInflater inflater, Activity activity, NewFeedListAdapter dataSource) {
        this.activity = activity;
        this.inflater = inflater;
        this.listView = listView;
        this.dataSource = dataSource;
        gson = new Gson();
    }

    private final int TYPE_TIP = 0;
    private final int TYPE_OBJECT = 1;
    private final int TYPE_USER = 2;

    /**
     * Tags both clickable layouts with the holder so onClick can get back the holder, and with it
     * the row position and tip state, from the tapped view. This is repeated on reuse so the tags
     * keep pointing at the current holder.
     */
    private static void bindTags(ShareTipViewHolder holderShareTip) {
        holderShareTip.contentLayout.setTag(holderShareTip);
        holderShareTip.likeLayout.setTag(holderShareTip);
    }

    /**
     * Writes the like and comment counts and styles both labels from the tip. The comment label
     * uses style 8 and the like color when there is at least one comment, else style 9 and the
     * date color. The like label uses style 0 and the like color only when the user's like exists
     * with funny true, and style 1 otherwise, so a tip with no user like looks un-liked. For
     * example, totalComment 0 with a null user like gives styles 9 and 1, both with the date
     * color.
     */
    private void bindLikeState(ShareTipViewHolder holderShareTip, DTO_Extra_Tip objectInfo) {
        holderShareTip.likeCountText.setText(objectInfo.getTotalLike() + "");
        holderShareTip.commentCountText.setText(objectInfo.getTotalComment() + "");
        if (objectInfo.getTotalComment() > 0) {
            LikeButtonStyler.styleLikeButton(holderShareTip.commentLabel, 8, activity.getResources());
            holderShareTip.commentCountText.setTextColor(activity.getResources().getColor(R.color.user_like_like_color));
        } else {
            LikeButtonStyler.styleLikeButton(holderShareTip.commentLabel, 9, activity.getResources());
            holderShareTip.commentCountText.setTextColor(activity.getResources().getColor(R.color.ddau_date_text_color));
        }
        if (objectInfo.getUserLike() != null) {
            if (objectInfo.getUserLike().getFunny()) {
                LikeButtonStyler.styleLikeButton(holderShareTip.likeLabel, 0, activity.getResources());
                holderShareTip.likeCountText.setTextColor(activity.getResources().getColor(R.color.user_like_like_color));
            } else {
                LikeButtonStyler.styleLikeButton(holderShareTip.likeLabel, 1, activity.getResources());
                holderShareTip.likeCountText.setTextColor(activity.getResources().getColor(R.color.ddau_date_text_color));
            }
        } else {
            LikeButtonStyler.styleLikeButton(holderShareTip.likeLabel, 1, activity.getResources());
            holderShareTip.likeCountText.setTextColor(activity.getResources().getColor(R.color.ddau_date_text_color));
        }
    }

    /**
     * Looks up the feed item at the holder's position and parses its extra mobile info anew on
     * every call, so the result is a detached copy. Edits to it reach the feed only if it is
     * serialized and stored back with setExtraMobileInfo, as the like branch of onClick does.
     */
    private DTO_Newfeed_Extra_Info getFeedExtraInfo(ShareTipViewHolder holderShareTip) {
        NewFeedDTO objectFeed = dataSource.getFeedItems().get(holderShareTip.position);
        DTO_Newfeed_Extra_Info objectExtraInfo = gson.fromJson(objectFeed.getExtraMobileInfo(), DTO_Newfeed_Extra_Info.class);
        return objectExtraInfo;
    }

    /**
     * Returns a row for the given position without binding any data. A reused row keeps the
     * previous item's content until bindShareTip runs on it.
     */
    public final View getShareTipView(int position) {
        View convertView = null;
        int positionTag;
        ShareTipViewHolder holderShareTip;
        if (shareTipViews == null || shareTipViews.size() == 0) {
            shareTipViews = new ArrayList<View>();
        }
        for (View i : shareTipViews) {
            // An untagged row defaults to the first visible position, which counts as on screen,
            // so it is never picked and its missing holder is never read.
            positionTag = listView.getFirstVisiblePosition();
            holderShareTip = (ShareTipViewHolder) i.getTag();
            if (i.getTag() != null) {
                positionTag = holderShareTip.position;
            }
            // Reuses the first pooled row whose recorded position is off screen. For example, with
            // positions 5 to 9 visible, a row last used for 2 is handed out for position 10.
            if (positionTag < listView.getFirstVisiblePosition() || positionTag > listView.getLastVisiblePosition()) { // view ngoai man hinh
                // Only the position moves to the new item; the views and tipState keep the old
                // item's data until the next bind.
                holderShareTip.position = position;
                bindTags(holderShareTip);
                i.setTag(holderShareTip);
                convertView = i;
                break;
            }
        }
        if (convertView == null) {
            Log.i("getitem", ">>>>>>>>>>>>LIST_SHARE_TIP>>>" + shareTipViews.size());
            convertView = new View(activity);
            // A new row is inflated only when every pooled row is still within the visible range,
            // and it joins the pool at once.
            convertView = inflater.inflate(R.layout.newfeed_item_share_tip, null);
            shareTipViews.add(convertView);
 
            // The holder caches each child view once so that binding does no further lookups.
            holderShareTip = new ShareTipViewHolder(this);
            holderShareTip.position = position;
            holderShareTip.contentLayout = (LinearLayout) convertView.findViewById(R.id.ll_content_newfeed_share_tip);
            holderShareTip.contentLayout = (LinearLayout) convertView.findViewById(R.id.ll_content_newfeed_share_tip);
            holderShareTip.titleLayout = (LinearLayout) convertView.findViewById(R.id.ll_newfeed_item_tip_share_title);
            holderShareTip.avatarShareView = (ImageView) convertView.findViewById(R.id.iv_avatar_share);
            holderShareTip.titleText = (TextView) convertView.findViewById(R.id.tv_newfeed_item_tip_share_title);
            holderShareTip.shareText = (TextView) convertView.findViewById(R.id.tv_share_text);
            holderShareTip.avatarObjectView = (ImageView) convertView.findViewById(R.id.iv_avatar_object);
            holderShareTip.objectTitleText = (TextView) convertView.findViewById(R.id.tv_title);
            holderShareTip.timePostText = (TextView) convertView.findViewById(R.id.tv_time_post);
            holderShareTip.optionButton = (ImageView) convertView.findViewById(R.id.iv_button_option);
            holderShareTip.tipImageView = (ImageView) convertView.findViewById(R.id.iv_tip_image);
            holderShareTip.tipContentText = (TextView) convertView.findViewById(R.id.tv_tip_content);
            holderShareTip.likeLayout = (LinearLayout) convertView.findViewById(R.id.ll_like);
            holderShareTip.likeLabel = (TextView) convertView.findViewById(R.id.tv_like);
            holderShareTip.likeCountText = (TextView) convertView.findViewById(R.id.tv_count_like);
            holderShareTip.commentLabel = (TextView) convertView.findViewById(R.id.tv_comment);
            holderShareTip.commentCountText = (TextView) convertView.findViewById(R.id.tv_count_comment);
            // The row's own tag holds the holder too, which getShareTipView reads to decide reuse
            // and bindShareTip reads to fill the views.
            bindTags(holderShareTip);
            convertView.setTag(holderShareTip);
            // The adapter itself handles all four taps, and onClick tells them apart by view id.
            holderShareTip.contentLayout.setOnClickListener(this);
            holderShareTip.avatarShareView.setOnClickListener(this);
            holderShareTip.avatarObjectView.setOnClickListener(this);
            holderShareTip.likeLayout.setOnClickListener(this);
        }
       
        return convertView;
    }

    /**
     * Opens the tip detail screen with request code 3 and then records the row position in
     * dataSource through setCurrentPosition. It is reached from both the content-area click and
     * the tip link span in the title.
     */
    public final void openTipDetail(int tipId, int position) {
        Intent intent = new Intent(activity, TipDetailActivity.class);
        intent.putExtra("EXTRA_TIP_ID", tipId);
        intent.putExtra("EXTRA_NAME_PLACE", tipId);
        activity.startActivityForResult(intent, 3);
        dataSource.setCurrentPosition(position);
    }

    // bind du lieu
    @SuppressWarnings("deprecation")
    public final void bindShareTip(View viewInList, NewFeedDTO objectItemFeed) {
        // Does nothing when the row has no holder, the feed item is null or its extra info parses
        // to null, leaving the row showing what it held before.
        ShareTipViewHolder holderShareTip = (ShareTipViewHolder) viewInList.getTag();
        if (holderShareTip != null) {
            if (objectItemFeed != null) {
                DTO_Newfeed_Extra_Info objectExtraInfo = gson.fromJson(objectItemFeed.getExtraMobileInfo(), DTO_Newfeed_Extra_Info.class);
                if (objectExtraInfo != null) {
                    // Created once per holder and kept across rebinds, so its tip and mainObjectId
                    // are overwritten on each bind rather than reset.
                    if (holderShareTip.tipState == null) {
                        holderShareTip.tipState = new NewFeedTipState(this);
                    }
                    // bind content Title
                    if (objectItemFeed.getTitle() != null && objectItemFeed.getTitle().length() != 0) {
                        int start;
                        SpannableStringBuilder builder;
                        builder = new SpannableStringBuilder();
                        // The title holds '$'-separated parts, and parts 1 to 3 are read, so it
                        // needs at least four. For example, "$Ann$ shared $a tip" splits into "",
                        // "Ann", " shared ", "a tip": Ann becomes a bold, colored link to her user
                        // page, " shared " stays plain, and "a tip" links to the tip.
                        String[] split = objectItemFeed.getTitle().split("\\$");
                        ImageLoader.getInstance().displayImage(objectItemFeed.getAvatarImage(), holderShareTip.avatarShareView, ImageLoaderConfig.circleCorner300FallbackOptions);
                        // The sharer's avatar carries the avatar object id as its tag; onClick
                        // opens that user when the tag is an Integer.
                        holderShareTip.avatarShareView.setTag(objectItemFeed.getAvatarObjectID());
                        start = 0;
                        builder.append(split[1]);
                        builder.setSpan(new ForegroundColorSpan(this.activity.getResources().getColor(R.color.name_user)), start, builder.length(), 0);
                        builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), 0);
                        // The exclusive flags keep the click span from spreading onto text
                        // appended after it, so only the name is tappable.
                        builder.setSpan(new ShareAvatarClickListener(this, objectItemFeed.getAvatarObjectID()), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.append(split[2]);
                        start = builder.length();
                        builder.append(split[3]);
                        builder.setSpan(new ForegroundColorSpan(this.activity.getResources().getColor(R.color.name_user)), start, builder.length(), 0);
                        builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), 0);
                        // The span gets the main object id and the holder's current position,
                        // which it passes to openTipDetail when tapped.
                        builder.setSpan(new TipLinkSpan(this, objectItemFeed.getMainObjectID(), holderShareTip.position), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holderShareTip.titleText.setText(builder);
                        // Without LinkMovementMethod the clickable spans would not receive taps.
                        holderShareTip.titleText.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                    // bind share text
                    if (objectItemFeed.getText().replace("$", "").length() > 0) {
                        holderShareTip.shareText.setText(objectItemFeed.getText().replace("$", ""));
                        holderShareTip.shareText.setVisibility(View.VISIBLE);
                    } else {
                        holderShareTip.shareText.setVisibility(View.GONE);
                    }
                    // bind object avatar content_newfeed_share_tip
                    if (objectExtraInfo.getListObjectInfo() != null && objectExtraInfo.getListObjectInfo().size() >= 3 && objectExtraInfo.getListObjectInfo().get(1) != null && objectExtraInfo.getListObjectInfo().get(2) != null) {
                        int start;
                        DTO_Object userObject;
                        DTO_Object placeObject;
                        SpannableStringBuilder builder;

                        userObject = objectExtraInfo.getListObjectInfo().get(1);
                        placeObject = objectExtraInfo.getListObjectInfo().get(2);
                        builder = new SpannableStringBuilder();
                        ImageLoader.getInstance().displayImage(userObject.getPhotoLink(), holderShareTip.avatarObjectView, ImageLoaderConfig.circleCorner300FallbackOptions);
                        holderShareTip.avatarObjectView.setTag(userObject.getObjectID());
                        start = 0;
                        // Builds "<user> posted a tip to <place>", with the user name linking to
                        // the user page and the place name linking to the place page. The middle
                        // words come from a string resource.
                        builder.append(userObject.getName());
                        builder.setSpan(new ForegroundColorSpan(this.activity.getResources().getColor(R.color.name_user)), start, builder.length(), 0);
                        builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), 0);
                        builder.setSpan(new ObjectNameClickListener(this, userObject.getObjectID()), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.append(" " + this.activity.getResources().getString(R.string.str_posted_a_tip_to) + " ");
                        start = builder.length();
                        builder.append(placeObject.getName());
                        builder.setSpan(new ForegroundColorSpan(this.activity.getResources().getColor(R.color.name_user)), start, builder.length(), 0);
                        builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), 0);
                        builder.setSpan(new PlaceLinkSpan(this, placeObject.getObjectID()), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holderShareTip.objectTitleText.setText(builder);
                        holderShareTip.objectTitleText.setMovementMethod(LinkMovementMethod.getInstance());
                    } else {
                        // Clears the title, stops any pending avatar load and removes the image
                        // and tag, so a reused row neither shows the previous item's avatar nor
                        // opens its user on tap.
                        holderShareTip.objectTitleText.setText("");
                        ImageLoader.getInstance().cancelDisplayTask(holderShareTip.avatarObjectView);
                        holderShareTip.avatarObjectView.setImageDrawable(null);
                        holderShareTip.avatarObjectView.setTag(null);
                    }
                    // bind content_newfeed_share_tip
                    if (objectExtraInfo.getListObjectInfo() != null) {
                        // The tip itself is a JSON string inside the main object's extra info,
                        // parsed a second time. The holder keeps this instance, and like clicks
                        // change it in place.
                        DTO_Extra_Tip objectInfo = gson.fromJson(objectExtraInfo.getMainObjectInfo().getExtraInfo(), DTO_Extra_Tip.class);
                        holderShareTip.tipState.tip = objectInfo;
                        holderShareTip.tipContentText.setText(objectInfo.getText());
                        // bind time Post
                        holderShareTip.timePostText.setText(FormatUtils.timeAgo(objectInfo.getCreateDate()));
                        // bind image content
                        String link = objectItemFeed.getImageLinkList();
                        // The image shows only for a non-null, non-empty link; otherwise the view
                        // is gone, so it takes no space.
                        if (link != null && link.length() > 0) {
                            holderShareTip.tipImageView.setVisibility(View.VISIBLE);
                            ImageLoader.getInstance().displayImage(link, holderShareTip.tipImageView, ImageLoaderConfig.squareOptions);
                        } else {
                            holderShareTip.tipImageView.setVisibility(View.GONE);
                        }
                        bindLikeState(holderShareTip, objectInfo);
                    }
                    // tag main object id
                    holderShareTip.tipState.mainObjectId = objectItemFeed.getMainObjectID();
                }
            }
        }
    }

    /**
     * Copies the fields of a tip into a fresh DTO_Extra_Tip, nests its JSON in the main object
     * info and writes the whole info back as the feed item's extra mobile info. Any exception,
     * such as from info that does not parse to an object with main object info, is swallowed and
     * leaves the feed item unchanged.
     */
    public final void updateTipExtraInfo(NewFeedDTO objectFeed, TipDTO tipObject) {
        DTO_Extra_Tip extrainfo = new DTO_Extra_Tip();
        extrainfo.setCreateDate(tipObject.getCreateDate());
        extrainfo.setObjectID(tipObject.getObjectID());
        extrainfo.setObjectTypeID(tipObject.getObjectTypeID());
        extrainfo.setText(tipObject.getText());
        extrainfo.setTotalComment(tipObject.getTotalComment());
        extrainfo.setTotalLike(tipObject.getTotalLike());
        extrainfo.setUserLike(tipObject.getUserLike());
        DTO_Newfeed_Extra_Info infoExtra = gson.fromJson(objectFeed.getExtraMobileInfo(), DTO_Newfeed_Extra_Info.class);
        try {
            infoExtra.getMainObjectInfo().setExtraInfo(gson.toJson(extrainfo));
            objectFeed.setExtraMobileInfo(gson.toJson(infoExtra));
        } catch (Exception e) {
        }

    }

    /**
     * Starts the user detail screen only when dataSource.isUserDetailPosition returns false for
     * this id. The user-name spans route here, and so do avatar taps whose tag is an Integer.
     */
    public final void openUserDetail(int userid) {
        if (!dataSource.isUserDetailPosition(userid)) {
            Intent intent = new Intent(activity, UserDetailActivity.class);
            intent.putExtra(UserDetailActivity.EXTRA_USER_PROFILE_ID_KEY, userid);
            activity.startActivity(intent);
        }
    }

    /**
     * Starts the place detail screen with the id under "EXTRA_PLACE_ID"; it is reached from the
     * place name span.
     */
    public final void openPlaceDetail(int objectSourceId) {
        Intent intent = new Intent(activity, PlaceDetailActivity.class);
        intent.putExtra("EXTRA_PLACE_ID", objectSourceId);
        activity.startActivity(intent);
    }


    /**
     * Handles taps on the four views wired in getShareTipView, choosing the action by view id.
     */
    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_content_newfeed_share_tip:
                // The content layout's tag is the holder set by bindTags, and tipState is only set
                // once bindShareTip has run on this row.
                ShareTipViewHolder holderShareTip = (ShareTipViewHolder) view.getTag();
                openTipDetail(holderShareTip.tipState.mainObjectId, holderShareTip.position);
                break;
            case R.id.iv_avatar_share:
            case R.id.iv_avatar_object:
                // Both avatar tags are Integer user ids set in bindShareTip, or unset.
                if (view.getTag() instanceof Integer) {
                    openUserDetail(((Integer) view.getTag()).intValue());
                }
                break;
            case R.id.ll_like:
                {
                    ShareTipViewHolder likeHolder = (ShareTipViewHolder) view.getTag();
                    // A user who is not logged in gets a warning, and nothing changes.
                    if (!UserAccountHelper.getInstance(activity).isLoggedIn()) {
                        DialogHelper.showAlert(activity, activity.getResources().getString(R.string.str_warning));
                    } else {
                        DTO_Extra_Tip objectInfo = likeHolder.tipState.tip;
                        // The first like on a tip creates its user-like record here.
                        if (objectInfo.getUserLike() == null) {
                            objectInfo.setUserLike(new UserLikeDTO());
                        }
                        // gan like
                        objectInfo.getUserLike().setFunny(!objectInfo.getUserLike().getFunny());
                        // The count follows the toggle: funny false with totalLike 4 becomes funny
                        // true with 5, and a second tap gives false with 4.
                        if (objectInfo.getUserLike().getFunny()) {
                            objectInfo.setTotalLike(objectInfo.getTotalLike() + 1);
                        } else {
                            objectInfo.setTotalLike(objectInfo.getTotalLike() - 1);
                        }
                        // thuc hien like
                        objectInfo.getUserLike().setUserID(UserAccountHelper.getInstance(activity).userId);
                        // The user-like record is filled with the current user, no create date,
                        // the feed's main object id and object type 6 before it is sent.
                        objectInfo.getUserLike().setCreateDate(null);
                        objectInfo.getUserLike().setObjectID(getFeedExtraInfo(likeHolder).getMainObjectInfo().getObjectID());
                        objectInfo.getUserLike().setObjectTypeID(6);
                        // One LikeManager is created lazily and reused, and its listener is
                        // replaced on each tap.
                        if (likeBus == null) {
                            likeBus = new LikeManager(activity);
                        }
                        likeBus.setListener(new SharedTipLikeResultCallback(this));
                        likeBus.sendLike(objectInfo.getUserLike(), AppManager.getInstance().getSecureKey());
                        // cap nhat tip
                        String json = gson.toJson(objectInfo);
                        // getFeedExtraInfo returns a fresh parse, so the updated tip must be
                        // nested into it and stored back on the feed item. The views are then
                        // restyled at once, without waiting for the like result.
                        DTO_Newfeed_Extra_Info infoInFeed = getFeedExtraInfo(likeHolder);
                        infoInFeed.getMainObjectInfo().setExtraInfo(json);
                        dataSource.getFeedItems().get(likeHolder.position).setExtraMobileInfo(gson.toJson(infoInFeed));
                        bindLikeState(likeHolder, objectInfo);
                    }
                }
                break;
        }

    }

    /**
     * Created on the first like click by a logged-in user and kept for later ones.
     */
    private LikeManager likeBus;
}
