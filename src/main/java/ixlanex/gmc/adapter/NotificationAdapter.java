/*
 * Binds NotificationDTO items into notification rows. Each row shows an avatar, a relative post
 * time, and a message whose '$'-delimited segments are shown bold and coloured. Rows with action
 * type 29 also show an accept/decline bar. The accept, decline and row click listeners hold this
 * adapter and reach back into its activity and notifications fields. The accept and decline
 * listeners read the row position from the Integer tags on those controls and edit the list in
 * place. Row taps go through the holder's rowIndex to openNotificationTarget, which starts a
 * detail screen chosen by object type.
 */
package ixlanex.gmc.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import com.nostra13.universalimageloader.core.ImageLoader;
import ixlanex.gmc.adapter2.ChecksumCalculator;
import ixlanex.gmc.adapter3.CharTable;
import ixlanex.gmc.ddau.ImageSliderActivity;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TopicDetailActivity;
import ixlanex.gmc.ddau.news.NewsDetailActivity;
import ixlanex.gmc.ddau.place.PlaceDetailActivity;
import ixlanex.gmc.ddau.place.fromuser.ReviewDetailActivity;
import ixlanex.gmc.ddau.place.fromuser.TipDetailActivity;
import ixlanex.gmc.ddau.talk.TalkDetailActivity;
import ixlanex.gmc.ddau.tutorial.TutorialCookingDetailActivity;
import ixlanex.gmc.ddau.user.UserDetailActivity;
import ixlanex.gmc.ddau.user.messagechat.UserListMessageChatActivity;
import ixlanex.gmc.dto.NotificationDTO;
import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.util.UserAccountHelper;

public final class NotificationAdapter extends BaseAdapter {
    /**
     * Left package-visible so the click listeners can build requests, read resources and start
     * activities.
     */
    Activity activity;
    private int layoutId;
    private LayoutInflater inflater;
    /**
     * Shared with the accept and decline listeners, which change entries in place and then call
     * notifyDataSetChanged.
     */
    List<NotificationDTO> notifications;
    /**
     * Holds the holder of the row bound most recently; each getView call overwrites it before use.
     */
    private ItemHolder holder;
    
    public NotificationAdapter(Activity activity, List<NotificationDTO> notifications) {
        this.activity = activity;
        this.inflater = this.activity.getLayoutInflater();
        this.notifications = notifications;
        layoutId = R.layout.notification_item;
    }
    
    @Override
	public final int getCount() {
        int size = 0;
        if (notifications != null) {
            size = notifications.size();
        }
        return size;
    }
    
    @Override
	public final Object getItem(final int i) {
        // Rows are reached through notifications directly; this returns null for every position.
        return null;
    }
    
    @Override
	public final long getItemId(final int i) {
        // Every position reports ID 0.
        return 0L;
    }
    
    
	@Override
	public final View getView(final int position, View convertView, final ViewGroup parent) {
        View view;
        if (convertView == null) {
            view = this.inflater.inflate(this.layoutId, null);
            
            holder = new ItemHolder(this);
            holder.thumbnail = (ImageView) view.findViewById(R.id.iv_notification_image);
            holder.titleText = (TextView) view.findViewById(R.id.tv_notification_content);
            holder.subtitleText = (TextView) view.findViewById(R.id.tv_time_post);
            holder.container = (LinearLayout) view.findViewById(R.id.ll_friend);
            holder.label = (TextView) view.findViewById(R.id.tv_accept);
            holder.badge = (TextView) view.findViewById(R.id.tv_decline);
            // Listeners are attached only when a view is inflated, so they find the current row
            // through the tags and not through a captured position.
            holder.label.setOnClickListener(new AcceptClickListener(this));
            holder.badge.setOnClickListener(new DeclineClickListener(this));
            
            setPositionTags(holder, position);
            
            view.setTag(holder);
        }
        else {
        	view = convertView;
        	holder = (ItemHolder) view.getTag();
        }
        
        // A recycled view's accept and decline tags still point at its old row until they are
        // reset here.
        setPositionTags(holder, position);
        
        final ItemHolder holder = this.holder;
        
        final NotificationDTO info = this.notifications.get(position);
        
        ImageLoader.getInstance().displayImage(info.getImageLink(), holder.thumbnail, ImageLoaderConfig.circleCorner300FallbackOptions);
        
        holder.subtitleText.setText(FormatUtils.timeAgo(info.getCreateDate()));
        
        // Odd indices after the split are the text between '$' pairs. For example, "$user$
        // replied" splits into "", "user" and " replied", so index 1 gets bold colour over
        // characters 0 to 4.
        String[] arr = (info.getMessage()).split("\\$");
        
		SpannableStringBuilder ssb = new SpannableStringBuilder("");
        // The variable e is the end of the text appended so far; for each odd segment, s takes the
        // previous end and e the new one, which gives the span bounds.
        int s = 0;
        int e = 0;
        for (int i = 0; i < arr.length; i++) {
        	ssb.append(arr[i]);
        	
        	if ((i % 2) != 0) {
        		s = e;
            	e = ssb.length();
            	ssb.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.name_user)), s, e, 0);
            	ssb.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), s, e, 0);
        	} else e = ssb.length();
        }
        
        // Type 29 marks a pending friend request. The listeners set the type to 31 after a tap,
        // which hides the bar on the next bind.
        if (info.getActionTypeID() == 29) holder.container.setVisibility(View.VISIBLE);
        else holder.container.setVisibility(View.GONE);
        
        holder.titleText.setText(ssb);
        // openNotificationTarget reads this index to find the tapped item.
        holder.rowIndex = position;
        
        setPositionTags(holder, position);
        
        view.setTag(holder);
        
        setPositionTags(this.holder, position);
        
        // A new listener is made on every bind; it gets the holder from the view tag set just
        // above.
        view.setOnClickListener(new ItemClickListener(this));
        return view;
    }
    
    /**
     * Writes the row position into the Integer tags that the accept and decline listeners read.
     */
    private static void setPositionTags(ItemHolder holder, int position) {
    	holder.label.setTag(Integer.valueOf(position));
    	holder.badge.setTag(Integer.valueOf(position));
    }
    
    // Marks the given digit in the checksum table and returns the table character at the index stored in resources.
    public static String mapCharacter(char character, Context context) {
        try {
            // A character that is not a digit fails to parse; the exception is caught and the
            // table is left unchanged.
            int digit = Integer.valueOf(new StringBuilder(String.valueOf(character)).toString()).intValue();
            ChecksumCalculator.getInstance().digits[digit] = '6';
        } catch (Exception e) {
        }
        // The index is parsed from a string resource on every call. This parse is outside the try
        // block, so a non-numeric resource value throws to the caller.
        return
        		Character.toString(
        				CharTable.table3[
        						Integer.valueOf(context.getResources().getString(R.string.cvtujnfa78)).intValue()
        				]
        		);
    }
    
    private void openUserDetail(int userID) {
        Intent intent = new Intent(this.activity, UserDetailActivity.class);
        intent.putExtra(UserDetailActivity.EXTRA_USER_PROFILE_ID_KEY, userID);
        activity.startActivity(intent);
    }
    
    /**
     * Opens the chat screen for one friend. A null name is sent as an empty string, and the source
     * type is always 3.
     */
    private void openFriendChat(int iFriendId, String sAvatarFriend, String sFriendName) {
        Intent i = new Intent(this.activity, UserListMessageChatActivity.class);
        i.putExtra("FriendId", iFriendId);
        i.putExtra("FriendAvatar", sAvatarFriend);
        if (sFriendName == null) {
            sFriendName = "";
        }
        i.putExtra("FriendName", sFriendName);
        i.putExtra("FriendFromType", 3);
        this.activity.startActivity(i);
    }
    
    /**
     * Chooses the screen from the object type, passes the object ID as that screen's extra, and
     * returns. Unlisted object types do nothing.
     */
    public final void openNotificationTarget(ItemHolder holder) {
        Intent intent;
        NotificationDTO notificationInfo = this.notifications.get(holder.rowIndex);
        switch (notificationInfo.getObjectTypeID()) {
            case 1:
                int placeId = notificationInfo.getObjectID();
                intent = new Intent(this.activity, PlaceDetailActivity.class);
                intent.putExtra("EXTRA_PLACE_ID", placeId);
                this.activity.startActivity(intent);
                return;
            case 3:
                int reviewId = notificationInfo.getObjectID();
                Intent intentAddReview = new Intent(this.activity, ReviewDetailActivity.class);
                intentAddReview.putExtra("EXTRA_REVIEW_ID", reviewId);
                // The review screen is always told that friends have written 0 reviews.
                intentAddReview.putExtra("EXTRA_REVIEW_FRIEND_WRITE_TOTAL", 0);
                this.activity.startActivity(intentAddReview);
                return;
            case 6:
                int tipId = notificationInfo.getObjectID();
                intent = new Intent(this.activity, TipDetailActivity.class);
                intent.putExtra("EXTRA_TIP_ID", tipId);
                intent.putExtra("EXTRA_NAME_PLACE", "");
                this.activity.startActivity(intent);
                return;
            case 5:
                int imageId = notificationInfo.getObjectID();
                intent = new Intent(this.activity, ImageSliderActivity.class);
                intent.putExtra("Id", imageId);
                intent.putExtra("From", 5);
                intent.putExtra("numObject", 1);
                this.activity.startActivity(intent);
                return;
            case 2:
                // While a request is pending (type 29), the sender's user ID is opened. Otherwise
                // the object ID is used, which the accept and decline listeners set to the
                // sender's ID.
                if (notificationInfo.getActionTypeID() == 29) {
                    openUserDetail(notificationInfo.getUserID());
                    return;
                } else {
                    openUserDetail(notificationInfo.getObjectID());
                    return;
                }
            case 8:
                int tutorialId = notificationInfo.getObjectID();
                intent = new Intent(this.activity, TutorialCookingDetailActivity.class);
                intent.putExtra("EXTRA_ID_TUTORIAL_COOKING", tutorialId);
                this.activity.startActivity(intent);
                return;
            case 13:
                int talkId = notificationInfo.getObjectID();
                Intent intentTalkDetail = new Intent(this.activity, TalkDetailActivity.class);
                intentTalkDetail.putExtra("EXTRA_TALK_ID", talkId);
                this.activity.startActivity(intentTalkDetail);
                return;
            case 12:
                int newsId = notificationInfo.getObjectID();
                intent = new Intent(this.activity, NewsDetailActivity.class);
                intent.putExtra("EXTRA_NEWS_ID", newsId);
                this.activity.startActivity(intent);
                return;
            case 10:
                int theme_id = notificationInfo.getObjectID();
                String theme_name = notificationInfo.getMessage();
                Intent intentTheme = new Intent(this.activity, TopicDetailActivity.class);
                intentTheme.putExtra("EXTRA_THEME_ID_INFO", theme_id);
                this.activity.startActivity(intentTheme);
                return;
            case 25:
                String sMessageChat = notificationInfo.getMessage();
                // The friend name is the first '$'-wrapped segment; if the split yields fewer than
                // two parts, the whole message is used instead.
                String[] arr = sMessageChat.split("\\$");
                
                // Chats with the sender, unless the sender is the signed-in user; in that case the
                // object ID names the other person.
                if (notificationInfo.getUserID() != UserAccountHelper.getInstance(this.activity).userId) {
                    openFriendChat(notificationInfo.getUserID(), notificationInfo.getImageLink(), arr[(arr.length < 2 ? 0 : 1)]);
                    return;
                } else {
                    openFriendChat(notificationInfo.getObjectID(), notificationInfo.getImageLink(), arr[(arr.length < 2 ? 0 : 1)]);
                    return;
                }
            default:
        }
    }
}
