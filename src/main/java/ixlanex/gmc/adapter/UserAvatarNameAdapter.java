/*
 * Binds a list of user DTOs to rows that show a round avatar, loaded through ImageLoader, and the
 * user's name. Rows are reused through a UserAvatarNameViewHolder stored in each row's tag. The
 * list is held by reference, so clear() and setUsers change the caller's list, and each change
 * calls notifyDataSetChanged so the attached view counts and binds again.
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
import ixlanex.gmc.dto.UserBasicWithFriendDTO;
import ixlanex.gmc.util.ImageLoaderConfig;

public final class UserAvatarNameAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied; getCount treats a null list as empty.
     */
    private List<UserBasicWithFriendDTO> users;

    private LayoutInflater inflater;

    private boolean showFriend;

    public UserAvatarNameAdapter(List<UserBasicWithFriendDTO> users, Activity activity, boolean showFriend) {
        this.users = users;

        this.inflater = LayoutInflater.from(activity);

        this.showFriend = showFriend;
    }

    /**
     * Delegates to List.get, so a position outside 0..size-1 throws IndexOutOfBoundsException.
     */
    public UserBasicWithFriendDTO getUser(int position) {
        return users.get(position);
    }
    
    /**
     * Empties the held list in place (the caller's list object), then notifies observers so the
     * attached view recounts to zero rows.
     */
    public void clear() {
        users.clear();
        
        notifyDataSetChanged();
    }
    
    /**
     * The current list is cleared before userList is swapped in, so the caller's previous list
     * ends up empty. Passing the list already held keeps its contents.
     */
    public void setUsers(List<UserBasicWithFriendDTO> userList) {
        if (users != userList) {
            users.clear();
        }
        
        // The notification after the swap makes observers read getCount from the new list.
        this.users = userList;
        
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return users == null ? 0 : users.size();
    }

    @Override
    public Object getItem(int i) {
        return getUser(i);
    }

    @Override
    public long getItemId(int i) {
        // The id comes from the user's ID, so it follows the user and not the row position.
        return users.get(i).getID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserAvatarNameViewHolder viewHolder;

        // Only a freshly inflated row builds a holder; a recycled row brings its holder in the
        // tag.
        if (convertView == null) {
            viewHolder = new UserAvatarNameViewHolder();

            // Inflating against the parent with attachToRoot false applies the parent's layout
            // params while leaving the adding of the child to the adapter view.
            convertView = inflater.inflate(R.layout.user_item_list_no_info, parent, false);

            viewHolder.avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
            viewHolder.avatar.setTag(position);
            viewHolder.username = (TextView) convertView.findViewById(R.id.tv_username);
            viewHolder.username.setTag(position);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (UserAvatarNameViewHolder) convertView.getTag();
        }

        // Tags are refreshed on every bind, so a recycled row reports its current position and not
        // the one it was built for.
        viewHolder.avatar.setTag(position);
        viewHolder.username.setTag(position);

        // Raw pixel padding: 5 on the sides and 10 on the top and bottom.
        convertView.setPadding(5, 10, 5, 10);

        if ((Integer) viewHolder.username.getTag() == position) {
            ImageLoader.getInstance().displayImage(getUser(position).getUserAvatar(),
                    viewHolder.avatar, ImageLoaderConfig.circleCorner300FallbackOptions);

            viewHolder.username.setText(getUser(position).getName());
        }

        return convertView;
    }
}
