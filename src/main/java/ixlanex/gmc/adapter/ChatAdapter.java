/*
 * Shows a conversation as a list of messages in two row layouts. The layout is chosen by comparing
 * each message's sender with the signed-in user's id from UserAccountHelper. Rows cache their
 * avatar, name, time and content views in a ChatViewHolder. The avatar and name each carry a click
 * listener that reads the row position from the view's tag and opens that sender's profile. The
 * owner sets the other user's name and avatar through the setters; until then, received rows get
 * null for both.
 */
package ixlanex.gmc.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import com.nostra13.universalimageloader.core.ImageLoader;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.UserMessageDTO;
import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.util.UserAccountHelper;

public final class ChatAdapter extends BaseAdapter {

    private List<UserMessageDTO> messages;

    /**
     * Package-private so the click listeners can reach the context through it to build and start
     * intents.
     */
    LayoutInflater inflater;

    /**
     * Avatar link shown on received rows (type 1), set by the owner.
     */
    private String currentUserAvatar;

    /**
     * Name shown on received rows; sent rows show the fixed text Me.
     */
    private String otherUserName;

    public ChatAdapter(List<UserMessageDTO> messages, Activity activity) {
        this.messages = messages;

        this.inflater = LayoutInflater.from(activity);
    }

    public UserMessageDTO getMessage(int position) {
        return messages.get(position);
    }

    public void setCurrentUserAvatar(String currentUserAvatar) {
        this.currentUserAvatar = currentUserAvatar;
    }

    public void setOtherUserName(String otherUserName) {
        this.otherUserName = otherUserName;
    }

    @Override
    public int getViewTypeCount() {
        // Two layouts, so the list recycles sent and received rows separately and does not hand
        // getView a row of the other layout.
        return 2;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int i) {
        return getMessage(i);
    }

    @Override
    public long getItemId(int i) {
        return messages.get(i).getID();
    }

    // 0: sent by the signed-in user, 1: received
    @Override
    public int getItemViewType(int position) {
        // For example, with user 42 signed in, a message whose sender id is 42 is type 0 and one
        // from 7 is type 1.
        return messages.get(position).getFromUserID() == UserAccountHelper.getInstance(
                inflater.getContext()).userId ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The type is computed first because it decides which layout to inflate for a new row.
        int type = getItemViewType(position);
        ChatViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ChatViewHolder();

            // Type 0 (sent) rows use item_message_left, and type 1 (received) rows use
            // item_message_right.
            if (type == 0) {
                convertView = inflater.inflate(R.layout.item_message_left, parent, false);
            } else {
                convertView = inflater.inflate(R.layout.item_message_right, parent, false);
            }

            viewHolder.avatar = (ImageView) convertView.findViewById(R.id.iv_msg_avatar);
            viewHolder.avatar.setTag(position);
            // The listener is attached only when the row is created; because it reads the position
            // from the tag at click time, it stays correct after recycling.
            viewHolder.avatar.setOnClickListener(new ChatAvatarClickListener(this));
            viewHolder.name = (TextView) convertView.findViewById(R.id.tv_msg_username);
            viewHolder.name.setTag(position);
            viewHolder.name.setOnClickListener(new ChatNameClickListener(this));
            viewHolder.time = (TextView) convertView.findViewById(R.id.tv_msg_time_create);
            viewHolder.time.setTag(position);
            viewHolder.content = (TextView) convertView.findViewById(R.id.tv_msg_content);
            viewHolder.content.setTag(position);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChatViewHolder) convertView.getTag();
        }

        // Rewriting the tags on each bind is what keeps the click listeners pointing at the row's
        // current message.
        viewHolder.avatar.setTag(position);
        viewHolder.name.setTag(position);
        viewHolder.time.setTag(position);
        viewHolder.content.setTag(position);

        if ((Integer) viewHolder.avatar.getTag() == position) {
            viewHolder.name.setText(type == 0 ? "Me" : otherUserName);
            // Sent rows use the signed-in user's profile avatar; received rows use the link set
            // through setCurrentUserAvatar.
            ImageLoader.getInstance().displayImage(type == 0 ? UserAccountHelper.getInstance(
                    inflater.getContext()).profile.getAvatarPhoto() : currentUserAvatar,
                    viewHolder.avatar, ImageLoaderConfig.circleCorner300FallbackOptions);

            // A message with no create date shows the str_now string instead of a relative time
            // from FormatUtils.timeAgo.
            if (getMessage(position).getCreateDate() != null) {
                viewHolder.time.setText(FormatUtils.timeAgo(getMessage(position).getCreateDate()));
            } else {
                viewHolder.time.setText(inflater.getContext().getResources().getString(R.string.str_now));
            }
            viewHolder.content.setText(getMessage(position).getText());
        }

        return convertView;
    }
}
