/*
 * Creates, recycles and fills news-feed rows for tips. getView returns a cached or newly inflated
 * row tagged with a TipViewHolder; bindFeed parses the item's JSON fields with Gson into the
 * title, poster and place line, tip text, image, counts and an optional compliment, and keeps the
 * parsed tip on the holder. Clicks on the row, like area, avatar and option button all reach
 * onClick, which reads the holder from the clicked view's tag. A like is changed in memory, sent
 * through LikeManager, and written back as JSON into the feed list shared with NewFeedListAdapter,
 * so a later rebind shows it.
 */
package ixlanex.gmc.ddaunewfeed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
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

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.bus.request2.LikeManager;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.place.PlaceDetailActivity;
import ixlanex.gmc.ddau.place.fromuser.TipDetailActivity;
import ixlanex.gmc.ddau.user.UserDetailActivity;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Extra_Compliment;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Extra_Tip;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Extra_Title;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Newfeed_Extra_Info;
import ixlanex.gmc.ddaunewfeed.dto.NewFeedDTO;
import ixlanex.gmc.dto.UserLikeDTO;
import ixlanex.gmc.dto.place.TipDTO;
import ixlanex.gmc.popup.TipPopupDialog;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.util.LikeButtonStyler;
import ixlanex.gmc.util.UserAccountHelper;

public final class NewFeedTipAdapter implements View.OnClickListener {
  public Gson gson;
  private final int zeroValue = 0;
  private final int twoValue = 2;
  Activity activity;
  /**
   * Every row inflated by getView, kept for reuse; rows are only ever added.
   */
  private List<View> views;
  private LayoutInflater inflater;
  private ListView listView;
  private NewFeedListAdapter feedSource;
  /**
   * Created on the first like and reused for later ones.
   */
  private LikeManager likeService;

  public NewFeedTipAdapter(ListView listView, LayoutInflater inflater, Activity activity,
      NewFeedListAdapter feedSource) {
    this.activity = activity;
    this.inflater = inflater;
    this.listView = listView;
    this.feedSource = feedSource;
    gson = new Gson();
  }

  /**
   * onClick reads the holder from the clicked view's tag, so these children must carry their row's
   * current holder; getView calls this again whenever it reuses a row.
   */
  private static void setHolderTags(TipViewHolder holder) {
    holder.likeLayout.setTag(holder);
    holder.optionButton.setTag(holder);
    holder.avatarImage.setTag(holder);
  }

  /**
   * Writes both totals and picks one of two styles and colors for each label. The comment label
   * gets the first style when there is at least one comment. The like label gets it only when a
   * like record exists with its funny flag set.
   */
  private void bindCounts(TipViewHolder holder, DTO_Extra_Tip tip) {
    holder.likeCount.setText("" + tip.getTotalLike());
    holder.commentCount.setText("" + tip.getTotalComment());

    if (tip.getTotalComment() > 0) {
      LikeButtonStyler.styleLikeButton(holder.commentLabel, 8, activity.getResources());
      holder.commentCount
          .setTextColor(activity.getResources().getColor(R.color.user_like_like_color));
    } else {
      LikeButtonStyler.styleLikeButton(holder.commentLabel, 9, activity.getResources());
      holder.commentCount
          .setTextColor(activity.getResources().getColor(R.color.ddau_date_text_color));
    }

    // A missing like record is styled the same as a record whose flag is off.
    if (tip.getUserLike() != null) {
      if (tip.getUserLike().getFunny()) {
        LikeButtonStyler.styleLikeButton(holder.likeText, 0, activity.getResources());
        holder.likeCount.setTextColor(activity.getResources().getColor(R.color.user_like_like_color));
      } else {
        LikeButtonStyler.styleLikeButton(holder.likeText, 1, activity.getResources());
        holder.likeCount.setTextColor(activity.getResources().getColor(R.color.ddau_date_text_color));
      }
    } else {
      LikeButtonStyler.styleLikeButton(holder.likeText, 1, activity.getResources());
      holder.likeCount.setTextColor(activity.getResources().getColor(R.color.ddau_date_text_color));
    }
  }

  /**
   * Parses the stored JSON of the holder's feed item again on each call, so changes to the
   * returned object stay local until they are serialized back, as toggleLike does.
   */
  private DTO_Newfeed_Extra_Info getFeedExtraInfo(TipViewHolder holder) {
    NewFeedDTO item = feedSource.getFeedItems().get(holder.position);
    DTO_Newfeed_Extra_Info extraInfo = gson.fromJson(item.getExtraMobileInfo(),
        DTO_Newfeed_Extra_Info.class);

    return extraInfo;
  }

  /**
   * Uses the same recycling scheme as the check-in rows. A reused row gets a new holder position
   * and renewed child tags, but keeps its old content until bindFeed runs.
   */
  public View getView(int position) {
    if (views == null || views.size() == 0) {
      views = new ArrayList<View>();
    }

    // Reuse a cached view whose position has scrolled out of the visible range
    for (View view : views) {
      ListView list = listView;
      int firstVisiblePosition = list.getFirstVisiblePosition();
      TipViewHolder holder = (TipViewHolder) view.getTag();
      int viewPosition = firstVisiblePosition;

      // A view without a tag counts as sitting at the first visible position, so it is not reused.
      if (view.getTag() != null) {
        viewPosition = holder.position;
      }

      // Example: with rows 3–8 visible, a cached row whose holder says 12 is handed out for the
      // new position.
      if (viewPosition < list.getFirstVisiblePosition() || viewPosition > list.getLastVisiblePosition()) {
        holder.position = position;
        view.setTag(holder);
        setHolderTags(holder);
        return view;
      }
    }

    Log.i("getitem", ">>>>>>>>>>>>LIST_TIP>>>" + views.size());
    View convertView = new View(activity);
    convertView = inflater.inflate(R.layout.newfeed_item_tip, null);
    views.add(convertView);
    TipViewHolder holder = new TipViewHolder(this);
    holder.position = position;
    holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_item_newfeed_tip);
    holder.titleLayout = (LinearLayout) convertView
        .findViewById(R.id.ll_newfeed_item_tip_extra_title);
    holder.titleText = (TextView) convertView.findViewById(R.id.tv_newfeed_item_tip_extra_title);
    holder.avatarImage = (ImageView) convertView.findViewById(R.id.iv_avatar_avatar_object);
    holder.nameText = (TextView) convertView.findViewById(R.id.tv_title);
    holder.timeText = (TextView) convertView.findViewById(R.id.tv_time_post);
    holder.optionButton = (ImageView) convertView.findViewById(R.id.iv_button_option);
    holder.tipImage = (ImageView) convertView.findViewById(R.id.iv_tip_image);
    holder.tipContent = (TextView) convertView.findViewById(R.id.tv_tip_content);
    holder.likeLayout = (LinearLayout) convertView.findViewById(R.id.ll_like);
    holder.likeText = (TextView) convertView.findViewById(R.id.tv_like);
    holder.commentLabel = (TextView) convertView.findViewById(R.id.tv_comment);
    holder.likeCount = (TextView) convertView.findViewById(R.id.tv_count_like);
    holder.commentCount = (TextView) convertView.findViewById(R.id.tv_count_comment);
    holder.complimentLayout = (LinearLayout) convertView.findViewById(R.id.ll_compliment_tip);
    holder.complimentIcon = (ImageView) convertView.findViewById(R.id.iv_comment_type_icon);
    holder.complimentType = (TextView) convertView.findViewById(R.id.tv_comment_type);
    holder.complimentText = (TextView) convertView.findViewById(R.id.tv_compliment);
    setHolderTags(holder);
    convertView.setTag(holder);
    // Listeners are attached once, when the row is inflated. Reuse only renews the tags, and this
    // adapter tells clicks apart by view id.
    holder.itemLayout.setOnClickListener(this);
    holder.optionButton.setOnClickListener(this);
    holder.likeLayout.setOnClickListener(this);
    holder.avatarImage.setOnClickListener(this);
    return convertView;
  }

  /**
   * Needs a logged-in user; otherwise it shows a warning and changes nothing. Action 0 flips the
   * like flag and moves the total by one, and any other action leaves both alone. The record is
   * then stamped with the user, the tip's object id and object type 6, sent, written back into the
   * feed item's JSON, and the counts are redrawn.
   */
  public void toggleLike(int favorAction, TipViewHolder holder) {
    if (!UserAccountHelper.getInstance(activity).isLoggedIn()) {
      DialogHelper.showAlert(activity,
          activity.getResources().getString(R.string.str_warning));
      return;
    }

    // tipHolder is set only by bindFeed, so the row must have been bound first. A missing
    // getUserLike() starts as a blank record, as bindCounts shows it.
    DTO_Extra_Tip tip = holder.tipHolder.tip;

    if (tip.getUserLike() == null) {
      tip.setUserLike(new UserLikeDTO());
    }
    switch (favorAction) {
    default:
      break;

    case 0:
      // Example: with a total of 4 and the flag off, the flag turns on and the total becomes 5; a
      // second call brings back off and 4.
      tip.getUserLike().setFunny(!tip.getUserLike().getFunny());

      if (tip.getUserLike().getFunny()) {
        tip.setTotalLike(tip.getTotalLike() + 1);
      } else {
        tip.setTotalLike(tip.getTotalLike() - 1);
      }
    }

    tip.getUserLike().setUserID(UserAccountHelper.getInstance(activity).userId);
    tip.getUserLike().setCreateDate(null);
    // The id is taken from the first object in the item's stored JSON, the same object bindFeed
    // parsed the tip from.
    tip.getUserLike().setObjectID(getFeedExtraInfo(holder).getListObjectInfo().get(0).getObjectID());
    tip.getUserLike().setObjectTypeID(6);

    if (likeService == null) {
      likeService = new LikeManager(activity);
    }

    // The shared LikeManager gets a new callback before every send.
    likeService.setListener(new TipLikeResultCallback(this));
    likeService.sendLike(tip.getUserLike(),
        AppManager.getInstance().getSecureKey());

    // Write-back order: the updated tip becomes the first object's extra info, then the whole
    // extra info is serialized into the feed item, so the next parse or bind sees the change.
    String extraInfoObject = gson.toJson(tip);
    DTO_Newfeed_Extra_Info extraInfo = getFeedExtraInfo(holder);
    extraInfo.getListObjectInfo().get(0).setExtraInfo(extraInfoObject);
    feedSource.getFeedItems().get(holder.position)
        .setExtraMobileInfo(gson.toJson(extraInfo));

    bindCounts(holder, tip);
  }

  /**
   * Fills one row from a feed item and returns at once if there is no holder or no item. The title
   * block is hidden when extraTitle is empty and built from its JSON otherwise. If the item's
   * extra mobile info parses to null, the method returns after the title and leaves the other
   * views as they are.
   */
  public void bindFeed(View convertView, NewFeedDTO feed) {
    TipViewHolder holder = (TipViewHolder) convertView.getTag();

    if (holder == null || feed == null) {
      return;
    }

    if (feed.getExtraTitle() == null || feed.getExtraTitle().length() == 0) {
      holder.titleLayout.setVisibility(View.GONE);
    } else {
      holder.titleLayout.setVisibility(View.VISIBLE);

      String extraTitle = feed.getExtraTitle();
      DTO_Extra_Title extraOnTitleObject = gson.fromJson(extraTitle,
          DTO_Extra_Title.class);
      SpannableStringBuilder titleStringSpanable = new SpannableStringBuilder("");
      int titleStringLength = 0;

      // Builds a list of names joined by commas, each colored, bold and clickable;
      // titleStringLength marks where the current name starts. Example: "An" and "Binh" give "An,
      // Binh", with spans over 0–2 and 4–8 and the comma left plain.
      for (int i = 0; i < extraOnTitleObject.getListUserID().size(); i++) {
        DTO_Extra_Title.User user = extraOnTitleObject.getListUserID().get(i);
        titleStringSpanable.append(user.getName());
        titleStringSpanable.setSpan(new ForegroundColorSpan(activity.getResources()
            .getColor(R.color.name_user)), titleStringLength,
            titleStringSpanable.length(), 0);
        titleStringSpanable.setSpan(new StyleSpan(Typeface.BOLD),
            titleStringLength, titleStringSpanable.length(), 0);
        titleStringSpanable
            .setSpan(new TitleUserSpan(this, user.getID()), titleStringLength,
                titleStringSpanable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (i < extraOnTitleObject.getListUserID().size() - 1) {
          titleStringSpanable.append(", ");
        }

        // Moving the start past the separator keeps the next name's spans off the comma.
        titleStringLength = titleStringSpanable.length();
      }

      // With extra actors, " and N others" is appended. Only "N others" is styled, and it is
      // clickable only when the item's extra info parses.
      if (extraOnTitleObject.getTotalAction() > 0) {
        titleStringSpanable.append(" " + activity.getResources().getString(R.string.str_and) + " ");
        titleStringLength = titleStringSpanable.length();
        titleStringSpanable.append(extraOnTitleObject.getTotalAction() + " "
            + activity.getResources().getString(R.string.str_others));

        // This reads the list entry at holder.position, not the feed argument, so the two are
        // expected to name the same item.
        DTO_Newfeed_Extra_Info extraInfo = gson.fromJson(feedSource.getFeedItems().get(holder.position)
            .getExtraMobileInfo(), DTO_Newfeed_Extra_Info.class);

        if (extraInfo != null) {
          titleStringSpanable
              .setSpan(new ActionListSpan(this, extraInfo.getListObjectInfo().get(0)
                  .getObjectID(), extraOnTitleObject.getExtraActionTypeId()),
                  titleStringLength, titleStringSpanable.length(),
                  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        titleStringSpanable.setSpan(new ForegroundColorSpan(activity.getResources()
            .getColor(R.color.name_user)), titleStringLength,
            titleStringSpanable.length(), 0);
        titleStringSpanable.setSpan(new StyleSpan(Typeface.BOLD),
            titleStringLength, titleStringSpanable.length(), 0);
      }

      // The action text follows unstyled. LinkMovementMethod is what lets the clickable spans
      // react to touches.
      titleStringSpanable.append(" " + extraOnTitleObject.getActionText());
      holder.titleText.setText(titleStringSpanable);

      holder.titleText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    DTO_Newfeed_Extra_Info extraInfo = gson.fromJson(feed.getExtraMobileInfo(),
        DTO_Newfeed_Extra_Info.class);

    if (extraInfo == null) {
      return;
    }

    // The text is "poster action place". For "An", "tipped at", "Pho" it is 16 characters long,
    // and startSpan = 2 + 1 + 9 + 1 = 13. The place span therefore runs 13–16, over "Pho" only.
    String namePostObject = extraInfo.getAvatarObjectInfo().getName();
    String namePlaceObject = extraInfo.getMainObjectInfo().getName();
    SpannableString spannableUserInfoString = new SpannableString(namePostObject
        + " " + extraInfo.getActionMessage() + " " + namePlaceObject);

    ImageLoader.getInstance().displayImage(extraInfo.getAvatarObjectInfo().getPhotoLink(),
        holder.avatarImage, ImageLoaderConfig.circleCorner300FallbackOptions);
    spannableUserInfoString
        .setSpan(new ForegroundColorSpan(activity.getResources()
            .getColor(R.color.name_user)), 0, namePostObject.length(),
            0);
    spannableUserInfoString.setSpan(new StyleSpan(Typeface.BOLD), 0,
        namePostObject.length(), 0);
    spannableUserInfoString.setSpan(
        new UserClickSpan(this, extraInfo.getAvatarObjectInfo().getObjectID()), 0,
        namePostObject.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    int startSpan = namePostObject.length() + 1
        + extraInfo.getActionMessage().length() + 1;
    spannableUserInfoString.setSpan(new ForegroundColorSpan(activity
        .getResources().getColor(R.color.name_user)), startSpan,
        spannableUserInfoString.length(), 0);
    spannableUserInfoString.setSpan(new StyleSpan(Typeface.BOLD), startSpan,
        spannableUserInfoString.length(), 0);
    spannableUserInfoString.setSpan(
        new TipPlaceClickSpan(this, extraInfo.getMainObjectInfo().getObjectID()),
        startSpan, spannableUserInfoString.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    holder.nameText.setText(spannableUserInfoString);
    holder.nameText.setMovementMethod(LinkMovementMethod.getInstance());

    // Tip fields are bound only when the object list exists. Its first entry holds the tip JSON
    // and its id, and the holder keeps both for clicks and likes.
    if (extraInfo.getListObjectInfo() != null) {
      DTO_Extra_Tip tip = gson.fromJson(extraInfo.getListObjectInfo().get(0)
          .getExtraInfo(), DTO_Extra_Tip.class);

      // The holder data is created once per holder and overwritten on each bind, so after a bind
      // it points at that row's tip.
      if (holder.tipHolder == null) {
        holder.tipHolder = new TipHolderData(this);
      }

      holder.tipHolder.objectId = extraInfo.getListObjectInfo().get(0)
          .getObjectID();
      holder.tipHolder.tip = tip;
      holder.tipContent.setText(tip.getText());
      holder.timeText.setText(FormatUtils.timeAgo(tip.getCreateDate()));

      // Show tip image
      String featureImageUrl = feed.getImageLinkList();

      if (featureImageUrl != null && featureImageUrl.length() > 0) {
        holder.tipImage.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().displayImage(featureImageUrl,
            holder.tipImage, ImageLoaderConfig.squareOptions);
      } else {
        holder.tipImage.setVisibility(View.GONE);
      }

      bindCounts(holder, tip);

      // compliment object
      if (extraInfo.getListObjectInfo().size() > 1) {
        {
          DTO_Extra_Compliment extraTipObject = gson.fromJson(extraInfo.getListObjectInfo()
              .get(1).getExtraInfo(), DTO_Extra_Compliment.class);

          ImageLoader.getInstance().displayImage(extraTipObject.getIcon(),
              holder.complimentIcon, ImageLoaderConfig.circleCorner20Options);

          holder.complimentLayout.setVisibility(View.VISIBLE);
          holder.complimentType.setText(extraTipObject.getStyleName());
          holder.complimentText.setText(extraTipObject.getContent());
        }
      } else {
        holder.complimentLayout.setVisibility(View.GONE);
      }
    }

    // The option button shows only on the current user's own posts. Its tag is set again because
    // onClick reads the holder from it.
    if (feed.getAvatarObjectID() == UserAccountHelper.getInstance(activity).userId) {
      holder.optionButton.setVisibility(View.VISIBLE);
      holder.optionButton.setTag(holder);
    } else {
      holder.optionButton.setVisibility(View.GONE);
    }
  }

  /**
   * Copies a fetched tip into the feed item: the text goes in directly, and the tip goes in as
   * JSON on the first object of the extra info. If the extra info or its first object is missing,
   * the exception is caught and only the text changes.
   */
  public void copyTipToFeed(NewFeedDTO feed, TipDTO tip) {
    feed.setText(tip.getText());

    DTO_Extra_Tip extraTip = new DTO_Extra_Tip();
    extraTip.setCreateDate(tip.getCreateDate());
    extraTip.setObjectID(tip.getObjectID());
    extraTip.setObjectTypeID(tip.getObjectTypeID());
    extraTip.setText(tip.getText());
    extraTip.setTotalComment(tip.getTotalComment());
    extraTip.setTotalLike(tip.getTotalLike());
    extraTip.setUserLike(tip.getUserLike());

    DTO_Newfeed_Extra_Info extraInfo =
        gson.fromJson(feed.getExtraMobileInfo(), DTO_Newfeed_Extra_Info.class);

    try {
      extraInfo.getListObjectInfo().get(0)
          .setExtraInfo(gson.toJson(extraTip));
      feed.setExtraMobileInfo(gson.toJson(extraInfo));
    } catch (Exception e) {
      // feed extra neu chua duoc load thi se bi loi
    }
  }

  /**
   * Does nothing when feedSource.isUserDetailPosition is true for the id; otherwise starts the
   * user detail screen with that id.
   */
  public void openUserDetail(int userID) {
    if (feedSource.isUserDetailPosition(userID)) {
      return;
    }

    Intent intent = new Intent(activity, UserDetailActivity.class);
    intent.putExtra(UserDetailActivity.EXTRA_USER_PROFILE_ID_KEY, userID);
    activity.startActivity(intent);
  }

  public void openPlaceDetail(int placeId) {
    Intent intent = new Intent(activity, PlaceDetailActivity.class);
    intent.putExtra("EXTRA_PLACE_ID", placeId);
    activity.startActivity(intent);
  }

  /**
   * Picks the action by view id. Each handled branch uses the holder from the clicked view's tag,
   * set in getView or bindFeed.
   */
  @Override
  public void onClick(View v) {
    TipViewHolder holder = (TipViewHolder) v.getTag();

    switch (v.getId()) {
    default:
      break;

    case R.id.ll_like:
      toggleLike(0, holder);
      break;

    case R.id.ll_item_newfeed_tip:
      // Reads the tip id from the bound holder data, starts the tip detail screen with request
      // code 3, and hands the row position to feedSource.
      int objectId = holder.tipHolder.objectId;
      int position = holder.position;
      TipDTO tip = new TipDTO();
      tip.setID(objectId);

      Intent intent = new Intent(activity, TipDetailActivity.class);
      intent.putExtra("EXTRA_TIP_ID", tip.getID());
      activity.startActivityForResult(intent, 3);
      feedSource.setCurrentPosition(position);
      break;

    case R.id.iv_avatar_avatar_object:
      openUserDetail(feedSource.getFeedItems().get(holder.position)
          .getAvatarObjectID());
      break;

    case R.id.iv_button_option: {
      TipViewHolder holderTag = (TipViewHolder) v.getTag();

      int tipID;
      int userID;
      boolean isSpam;

      // Without a bound tip id or feed item the popup is not opened.
      try {
        tipID = holderTag.tipHolder.objectId;
        userID = feedSource.getFeedItems().get(holderTag.position)
            .getAvatarObjectID();
        isSpam = false;
      } catch (Exception e) {
        break;
      }

      // A missing like record leaves isSpam false instead of stopping the popup.
      try {
        isSpam = holderTag.tipHolder.tip.getUserLike().getSpam();
      } catch (Exception e) {

      }

      // Lấy tọa độ y của view cho căn đúng vị trí hiển thị.
      int[] outLocation = new int[2];
      v.getLocationOnScreen(outLocation);
      int yAxis = outLocation[1];

      TipPopupDialog dialog = TipPopupDialog.create(activity, tipID,
          userID, isSpam, yAxis);
      dialog.show();

      // The position is stored and the spam listener attached after show; TipOptionCallback later
      // calls toggleLike with action 2 for this holder.
      feedSource.setCurrentPosition(((TipViewHolder) v.getTag()).position);
      dialog.setSpamListener(new TipOptionCallback(this, holderTag));
      break;
    }
    }
  }
}
