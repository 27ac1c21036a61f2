package ixlanex.gmc.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import com.nostra13.universalimageloader.core.ImageLoader;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.MessageDTO;
import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.util.ImageLoaderConfig;

/**
 * Lists conversation summaries in item_user_message rows. The list passed in stays the backing
 * list: each mutator below edits it in place and then notifies the list view.
 */
public final class MessageAdapter extends BaseAdapter {

    private List<MessageDTO> messages;

    private LayoutInflater inflater;

    public MessageAdapter(List<MessageDTO> messages, Activity activity) {
        this.messages = messages;

        this.inflater = LayoutInflater.from(activity);
    }

    public MessageDTO getMessage(int position) {
        return messages.get(position);
    }
    
    public void addMessages(List<MessageDTO> newMessages) {
        messages.addAll(newMessages);
        
        notifyDataSetChanged();
    }
    
    public void addMessage(MessageDTO message) {
        messages.add(message);
        
        notifyDataSetChanged();
    }
    
    /**
     * Removes by index (the int overload of List.remove). An index outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    public void removeMessage(int position) {
        messages.remove(position);
        
        notifyDataSetChanged();
    }
    
    /**
     * Copies into the existing backing list rather than replacing it. Passing the backing list
     * itself leaves it empty, because it is cleared before the copy.
     */
    public void replaceMessages(List<MessageDTO> messages) {
        if (this.messages != null) {
            this.messages.clear();
        }
        
        this.messages.addAll(messages);
        
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public Object getItem(int i) {
        return getMessage(i);
    }

    /**
     * The row id is the message's user id, so two rows for the same user share an id.
     */
    @Override
    public long getItemId(int i) {
        return messages.get(i).getUserID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new MessageViewHolder();

            convertView = inflater.inflate(R.layout.item_user_message, parent, false);

            viewHolder.container = (LinearLayout) convertView.findViewById(R.id.ll_item_user_message);
            viewHolder.container.setTag(position);
            viewHolder.avatar = (ImageView) convertView.findViewById(R.id.iv_msg_avatar);
            viewHolder.avatar.setTag(position);
            viewHolder.readIcon = (ImageView) convertView.findViewById(R.id.iv_message_read_or_not);
            viewHolder.readIcon.setTag(position);
            viewHolder.username = (TextView) convertView.findViewById(R.id.tv_msg_username);
            viewHolder.username.setTag(position);
            viewHolder.timeCreated = (TextView) convertView.findViewById(R.id.tv_msg_time_create);
            viewHolder.timeCreated.setTag(position);
            viewHolder.unreadCount = (TextView) convertView.findViewById(R.id.tv_msg_total_unread);
            viewHolder.unreadCount.setTag(position);
            viewHolder.content = (TextView) convertView.findViewById(R.id.tv_msg_content);
            viewHolder.content.setTag(position);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MessageViewHolder) convertView.getTag();
        }

        // Rewritten on every bind because recycled rows change position.
        viewHolder.container.setTag(position);
        viewHolder.avatar.setTag(position);
        viewHolder.readIcon.setTag(position);
        viewHolder.username.setTag(position);
        viewHolder.timeCreated.setTag(position);
        viewHolder.unreadCount.setTag(position);
        viewHolder.content.setTag(position);

        if ((Integer) viewHolder.avatar.getTag() == position) {
            
            // Without basic user info, the avatar and name are left as they were.
            if (getMessage(position).getUserBasicInfo() != null) {
                ImageLoader.getInstance().displayImage(getMessage(position).getUserBasicInfo().getUserAvatar(),
                        viewHolder.avatar, ImageLoaderConfig.circleCorner300FallbackOptions);
                viewHolder.username.setText(getMessage(position).getUserBasicInfo().getName());
            }
            
            // A create date of "Bây giờ" is shown as is. Any other value goes through
            // FormatUtils.timeAgo.
            viewHolder.timeCreated.setText(getMessage(position).getCreateDate().equals("Bây giờ") ? "Bây giờ" :
                FormatUtils.timeAgo(getMessage(position).getCreateDate()));
            // Reset to visible first, because a recycled row may have been hidden by an earlier
            // read bind. Both branches also set the icon and background, so no state carries over.
            viewHolder.unreadCount.setVisibility(View.VISIBLE);
            if (getMessage(position).getTotalUnRead() > 0) {
                viewHolder.readIcon.setImageResource(R.drawable.ic_message_not_read);
                // ARGB with alpha 0x22 (34 of 255, about 13% opaque), tinting unread rows.
                viewHolder.container.setBackgroundColor(0x2233b5e5);
                // Joined with "" so the count is a String. setText(int) would treat it as a
                // resource id.
                viewHolder.unreadCount.setText(getMessage(position).getTotalUnRead() + "");
            } else {
                viewHolder.readIcon.setImageResource(R.drawable.ic_message_read);
                viewHolder.container.setBackgroundColor(inflater.getContext().getResources().getColor(R.color.c_white));
                viewHolder.unreadCount.setVisibility(View.INVISIBLE);
            }
            
            viewHolder.content.setText(getMessage(position).getText());
        }

        return convertView;
    }
}
