/*
 * Binds a list of TipDTO entries into list rows showing the author and friend info, an optional
 * photo, the tip text, its place, and the like and comment counts. getView inflates each row once,
 * caches its views in a ComplimentDetailHolder and attaches the listener classes, which read row
 * indexes back from view tags to reach tips. toggleLike changes a like locally, sends it through a
 * LikeManager whose result goes to BanCheckCallback, and redraws the counts through updateCounts.
 * updateTip and removeCurrent act on the entry at the public position field.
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
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import ixlanex.gmc.bus.request2.LikeManager;
import ixlanex.gmc.dto.UserLikeDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.util.LikeButtonStyler;
import ixlanex.gmc.util.StatusViewHelper;
import ixlanex.gmc.util.UserAccountHelper;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.place.PlaceDetailActivity;
import ixlanex.gmc.ddau.user.UserDetailActivity;
import ixlanex.gmc.dto.UserBasicDTO;
import ixlanex.gmc.dto.place.TipDTO;

public final class TipListAdapter
  extends BaseAdapter
{
  /**
   * Package-private so that BanCheckCallback can show dialogs on it; it also supplies resources,
   * the account helper and the detail screens.
   */
  Activity activity;
  public ComplimentDetailHolder currentHolder;
  /**
   * A scratch reference overwritten on each getView call; methods that need a row's holder take it
   * as a parameter instead.
   */
  private ComplimentDetailHolder holder;
  private int itemLayout;
  /**
   * Created on the first like and reused for later ones.
   */
  private LikeManager likeService;
  private LayoutInflater inflater;
  public TipActionListener listener;
  /**
   * Index of the entry that updateTip replaces and removeCurrent deletes; it must be within the
   * range of tips when those methods are called.
   */
  public int position;
  /**
   * The same list object given to the constructor, so changes made here are seen by the caller and
   * by the click listeners, which read it directly.
   */
  List<TipDTO> tips;
  private final int viewTypePlace = 2;
  private final int viewTypeTip = 0;
  private final int viewTypeUser = 1;
  private int flags;
  
  public TipListAdapter(Activity activity, List<TipDTO> tips)
  {
    this.activity = activity;
    this.inflater = activity.getLayoutInflater();
    this.tips = tips;
    this.itemLayout = R.layout.tip_item_tip_of_user;
    this.flags = 0;
  }
  
  @Override
  public final int getCount()
  {
    if (tips == null)
    {
      return 0;
    }
    
    return tips.size();
  }
  
  @Override
  public final Object getItem(int arg0)
  {
    return null;
  }
  
  @Override
  public final long getItemId(int arg0)
  {
    return 0;
  }
  
  @Override
  public final View getView(final int position, View convertView, ViewGroup parent)
  {
    if (convertView == null)
    {
      // Inflated without a parent, so the layout parameters on the XML root are not applied.
      convertView = inflater.inflate(itemLayout, null);
      
      holder = new ComplimentDetailHolder();
      
      holder.layout = (LinearLayout) convertView.findViewById(R.id.ll_total_friend_with_action);
      holder.title = (TextView) convertView.findViewById(R.id.tv_total_friend_with_action);
      holder.subtitle = (TextView) convertView.findViewById(R.id.tv_name_user_action);
      holder.detail = (TextView) convertView.findViewById(R.id.tv_const_1);
      holder.footer = (TextView) convertView.findViewById(R.id.tv_const_2);
      // The detail and footer views keep their layout text in their tags, so a later bind can
      // restore it after the negative-total branch has blanked them.
      holder.detail.setTag(holder.detail.getText());
      holder.footer.setTag(holder.footer.getText());
      holder.icon = (ImageView) convertView.findViewById(R.id.iv_button_option);
      holder.time = (TextView) convertView.findViewById(R.id.tv_time_create);
      holder.label = (TextView) convertView.findViewById(R.id.tv_permission);
      holder.avatar = (ImageView) convertView.findViewById(R.id.iv_tip_image);
      holder.styleText = (TextView) convertView.findViewById(R.id.tv_tip_content);
      holder.extraLayout = (LinearLayout) convertView.findViewById(R.id.ll_like);
      holder.extraTitle = (TextView) convertView.findViewById(R.id.tv_like);
      holder.extraDetail = (TextView) convertView.findViewById(R.id.tv_comment);
      holder.extraTime = (TextView) convertView.findViewById(R.id.tv_count_like);
      holder.extraCount = (TextView) convertView.findViewById(R.id.tv_count_comment);
      holder.extraIcon = (ImageView) convertView.findViewById(R.id.iv_place_logo);
      holder.extraLabel = (TextView) convertView.findViewById(R.id.tv_place_name);
      holder.extraNote = (TextView) convertView.findViewById(R.id.tv_place_address);
      
      // Listeners are attached once per inflated row. They find the tip through tags refreshed on
      // every bind, so a recycled row acts on the tip it currently shows.
      holder.title.setOnClickListener(new TipSelectClickListener(this));
      holder.subtitle.setOnClickListener(new UserClickListener(this));
      holder.icon.setOnClickListener(new TipOptionClickListener(this));
      holder.extraIcon.setOnClickListener(new PlaceLogoClickListener(this));
      holder.extraLabel.setOnClickListener(new PlaceNameClickListener(this));
      holder.extraLayout.setOnClickListener(new LikeClickListener(this));

      
      convertView.setTag(holder);
    }
    else
    {
      holder = (ComplimentDetailHolder) convertView.getTag();
    }
    
    // toggleLike reads this index to find which tip the holder shows.
    holder.position = position;
    final ComplimentDetailHolder h = holder;
    
    h.title.setTag(Integer.valueOf(position));
    h.subtitle.setTag(Integer.valueOf(position));
    h.icon.setTag(Integer.valueOf(position));
    h.extraIcon.setTag(Integer.valueOf(position));
    h.extraLabel.setTag(Integer.valueOf(position));
    // The like area carries the holder itself, because toggleLike needs both the row index and the
    // count views.
    h.extraLayout.setTag(h);
    h.extraDetail.setTag(Integer.valueOf(position));
    
    
    
    TipDTO currentTip = tips.get(position);
    // A positive total shows, for example, "3 " plus the short friends string, the author's name
    // and the restored fixed texts. A total of zero hides the block. A negative total shows only
    // the name, with the other texts blanked.
    if (currentTip.getFriendWriteTotal() > 0) {
      h.layout.setVisibility(View.VISIBLE);
      h.title.setText(currentTip.getFriendWriteTotal() + " " + activity.getResources().getString(R.string.str_friends_short));
      h.subtitle.setText(currentTip.getUserBasicInfo().getName() + " ");
      h.detail.setText((CharSequence) h.detail.getTag());
      h.footer.setText((CharSequence) h.footer.getTag());
    }  else if (currentTip.getFriendWriteTotal() == 0) {
      h.layout.setVisibility(View.GONE);
    }  else {
      h.layout.setVisibility(View.VISIBLE);
      h.title.setText("");
      h.detail.setText("");
      h.footer.setText("");
      h.subtitle.setText(currentTip.getUserBasicInfo().getName());
      
    }
    // Only the current user's own tips get a visible option button; INVISIBLE keeps the button's
    // space, so the row layout does not shift.
    if (currentTip.getUserID() == UserAccountHelper.getInstance(activity).userId)
    {
      h.icon.setVisibility(View.VISIBLE);
      h.icon.setTag(position);
    } else
    {
      h.icon.setVisibility(View.INVISIBLE);
    }
    
    h.time.setText(FormatUtils.timeAgo(currentTip.getCreateDate()));
        
    StatusViewHelper.applyStatusForUser(h.label, currentTip.getApproveStateID(), currentTip.getUserID(), activity);
    
    // The image is hidden when there is no photo, or when its thumbnail link is null or empty.
    if (currentTip.getPhoto() != null)
    {
      if (currentTip.getPhoto().getMyImageLinkThumb() == null || currentTip.getPhoto().getMyImageLinkThumb().length() <= 0)
      {
        h.avatar.setVisibility(View.GONE);
      } else 
      {
        h.avatar.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().displayImage(currentTip.getPhoto().getMyImageLinkThumb(), h.avatar, ImageLoaderConfig.squareOptions);
      }
    } else  {
      h.avatar.setVisibility(View.GONE);
    }
    h.styleText.setText(currentTip.getText());
    if (currentTip.getPlaceBasicInfo() != null)
    {
      // reload the place logo only when the photo changed or the view has no image yet
      if((h.photoLink == null) || (!h.photoLink.equals(currentTip.getPlaceBasicInfo().getPlacePhoto())) || (h.extraIcon.getDrawable() == null))
      {
        h.photoLink = currentTip.getPlaceBasicInfo().getPlacePhoto();
        ImageLoader.getInstance().displayImage(currentTip.getPlaceBasicInfo().getPlacePhoto(), h.extraIcon, ImageLoaderConfig.squareOptions);
      }
      h.extraLabel.setText(currentTip.getPlaceBasicInfo().getName());
      h.extraNote.setText(currentTip.getPlaceBasicInfo().getFullAddress());
    } else
    {
      // Cancelling the pending load stops an earlier place image from landing on this recycled
      // view. Clearing photoLink forces a reload when a place appears in this row again.
      ImageLoader.getInstance().cancelDisplayTask(h.extraIcon);
      h.photoLink = null;
      h.extraIcon.setImageDrawable(null);
      h.extraLabel.setText("");
      h.extraNote.setText("");
    }
    
    updateCounts(h, currentTip);
    
    
    return convertView;
  }
  
  /**
   * Writes both totals as text. The comment style and count color depend on whether any comments
   * exist. The like style and color follow the user's like flag, and a missing like object counts
   * as not liked.
   */
  private void updateCounts(ComplimentDetailHolder h, TipDTO currentTip)
  {
    h.extraTime.setText(currentTip.getTotalLike() + "");
    h.extraCount.setText(currentTip.getTotalComment() + "");
    
    //update like comment
    if (currentTip.getTotalComment() > 0)
    {
      LikeButtonStyler.styleLikeButton(h.extraDetail, 8, activity.getResources());
      h.extraCount.setTextColor(activity.getResources().getColor(R.color.user_like_like_color));
    } else
    {
      LikeButtonStyler.styleLikeButton(h.extraDetail, 9, activity.getResources());
      h.extraCount.setTextColor(activity.getResources().getColor(R.color.ddau_date_text_color));
    }
    
    if (currentTip.getUserLike() != null)
    {
      if (currentTip.getUserLike().getFunny())
      {
        LikeButtonStyler.styleLikeButton(h.extraTitle, 0, activity.getResources());
        h.extraTime.setTextColor(activity.getResources().getColor(R.color.user_like_like_color));
      } else
      {
        LikeButtonStyler.styleLikeButton(h.extraTitle, 1, activity.getResources());
        h.extraTime.setTextColor(activity.getResources().getColor(R.color.ddau_date_text_color));
      }
    } else
    {
      LikeButtonStyler.styleLikeButton(h.extraTitle, 1, activity.getResources());
      h.extraTime.setTextColor(activity.getResources().getColor(R.color.ddau_date_text_color));
    }
  }
  
  public final void setListener(TipActionListener l)
  {
    listener = l;
  }
  
  /**
   * Flips the current user's like on the tip locally, sends it, and redraws the counts at once.
   * Example: a tip with totalLike 4 that is not liked becomes liked with a total of 5; a second
   * tap sets it back to 4.
   */
  public final void toggleLike(ComplimentDetailHolder h) {
    if (!UserAccountHelper.getInstance(activity).isLoggedIn())
    {
      // A user who is not logged in only gets a warning; nothing is changed or sent.
      DialogHelper.showAlert(activity,
          activity.getResources().getString(R.string.str_warning));
      return;
    }
    TipDTO currentTip = tips.get(h.position);
    if (currentTip.getUserLike() == null) {
      currentTip.setUserLike(new UserLikeDTO());
    }
    currentTip.getUserLike().setFunny(!currentTip.getUserLike().getFunny());
    if (currentTip.getUserLike().getFunny())
    {
      currentTip.setTotalLike(currentTip.getTotalLike() + 1);
    } else
    {
      currentTip.setTotalLike(currentTip.getTotalLike() - 1);
    }
    // Before sending, the like record is filled with the user's ID, no create date, the tip's ID
    // as the object and object type 6.
    currentTip.getUserLike().setUserID(UserAccountHelper.getInstance(activity).userId);
    currentTip.getUserLike().setCreateDate(null);
    currentTip.getUserLike().setObjectID(currentTip.getID());
    currentTip.getUserLike().setObjectTypeID(6);
    
    
    if (likeService == null)
    {
      likeService = new LikeManager(activity);
    }
    
    // A new BanCheckCallback is registered on every tap, before the request is sent.
    likeService.setListener(new BanCheckCallback(this));
    
    likeService.sendLike(currentTip.getUserLike(), AppManager.getInstance().getSecureKey());
    // Redraws right after sending, using the locally changed totals.
    updateCounts(h, currentTip);
  }
  
  public final void updateTip(TipDTO tip)
  {
    tips.set(position, tip);
    notifyDataSetChanged();
  }
  
  public final void openPlaceDetail(int id)
  {
    Intent intent = new Intent(activity, PlaceDetailActivity.class);
    intent.putExtra("EXTRA_PLACE_ID", id);
    activity.startActivity(intent);
  }
  
  public final void openUserDetail(UserBasicDTO dto) {
    Intent intent = new Intent(activity, UserDetailActivity.class);
    intent.putExtra(UserDetailActivity.EXTRA_USER_PROFILE_ID_KEY, dto.getID());
    activity.startActivity(intent);
  }
  
  public final void removeCurrent() {
    // Removes the entry from the caller's own list, since tips is stored as given.
    tips.remove(position);
    notifyDataSetChanged();
  }
  
  /**
   * Stores the view's tag as currentHolder. If the tag is not a ComplimentDetailHolder, the cast
   * throws and currentHolder keeps its previous value.
   */
  public final void bindHolder(View v) {
    try {
      currentHolder = ((ComplimentDetailHolder)v.getTag());
    }
    catch (Exception e) {
      return;
    }
  }
}
