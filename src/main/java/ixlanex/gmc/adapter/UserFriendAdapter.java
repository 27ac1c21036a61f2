/*
 * Renders a list of users with avatar, name, friend, review and tip counts, optional points and
 * one of four friend buttons: add, added, wait and answer. getView tags the row and every button
 * with a view holder carrying the current position. It wires each button to a click listener that
 * sends its request and switches the buttons at once. The button shown depends on login state, the
 * user's friend link and whether the row is the logged-in user. The listeners write back into the
 * users list, so later binds keep the state they set.
 */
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
import ixlanex.gmc.dto.UserBasicWithFriendDTO;
import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.util.UserAccountHelper;

public final class UserFriendAdapter extends BaseAdapter {

    /**
     * Package-visible; the listeners and callbacks in this package use it to build dialogs and
     * requests.
     */
    Activity activity;
	/** user list */
	List<UserBasicWithFriendDTO> users;
	/** layout id */
	private int layoutId;
	/** layout inflater */
	private LayoutInflater inflater;

	/** store item list mode - Friends mode */
	private int friendListMode;

    /**
     * Off by default. Points appear only after setShowPoints(true) and only for users that have
     * points.
     */
    private boolean showPoints = false;

    /**
     * Holds only the holder of the row bound most recently; each row keeps its own holder in its
     * tag.
     */
    private UserFriendViewHolder viewHolder;
	
	public UserFriendAdapter(Activity activity, List<UserBasicWithFriendDTO> users) {
		this.activity = activity;
		this.inflater = activity.getLayoutInflater();
		this.users = users;

		layoutId = R.layout.user_item_list;
		friendListMode = 0;
	}

    /**
     * Takes effect on the next bind; no redraw is triggered here.
     */
    public void setShowPoints(boolean showPoints) {
        this.showPoints = showPoints;
    }

	@Override
	public int getCount() {
		// A null list shows nothing.
		return users == null ? 0 : users.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		View rowView = convertView;

		if (rowView == null) {
			rowView = inflater.inflate(layoutId, null);
			viewHolder = new UserFriendViewHolder(UserFriendAdapter.this);
			viewHolder.avatarView = (ImageView) rowView.findViewById(R.id.iv_avatar);
			viewHolder.usernameView = (TextView) rowView.findViewById(R.id.tv_username);
			viewHolder.friendCountView = (TextView) rowView.findViewById(R.id.tv_total_friend);
			viewHolder.reviewCountView = (TextView) rowView.findViewById(R.id.tv_total_review);
			viewHolder.tipCountView = (TextView) rowView.findViewById(R.id.tv_total_tip);

            viewHolder.pointsLayout = (LinearLayout) rowView.findViewById(R.id.ll_points);
            viewHolder.pointsView = (TextView) rowView.findViewById(R.id.tv_total_point);
            viewHolder.addFriendButton = (TextView) rowView.findViewById(R.id.tv_button_add_friend);
            viewHolder.addedFriendButton = (TextView) rowView.findViewById(R.id.tv_button_added_friend);
            viewHolder.waitButton = (TextView) rowView.findViewById(R.id.tv_button_wait);
            viewHolder.answerButton = (TextView) rowView.findViewById(R.id.tv_button_answer);

            // Listeners are attached once per new row. They find the row's user through the holder
            // tag set below, not through this position.
            viewHolder.addFriendButton.setOnClickListener(new AddFriendClickListener(UserFriendAdapter.this));
            viewHolder.addedFriendButton.setOnClickListener(new UnfriendClickListener(UserFriendAdapter.this));
            viewHolder.waitButton.setOnClickListener(new CancelRequestClickListener(UserFriendAdapter.this));
            viewHolder.answerButton.setOnClickListener(new AnswerRequestClickListener(UserFriendAdapter.this));
		} else {
            viewHolder = (UserFriendViewHolder) rowView.getTag();
		}

        // Updated on every bind, so a recycled row's buttons act on the user it now shows.
        viewHolder.position = position;
        // The tag is set after both branches so a newly inflated row gets its holder too.
        rowView.setTag(viewHolder);

        // Each button carries the holder so its listener can reach the position and the other
        // buttons.
        viewHolder.addFriendButton.setTag(viewHolder);
        viewHolder.addedFriendButton.setTag(viewHolder);
        viewHolder.waitButton.setTag(viewHolder);
        viewHolder.answerButton.setTag(viewHolder);
		// get data
        UserBasicWithFriendDTO user = users.get(position);
		// avatar
		ImageLoader.getInstance().displayImage(user.getUserAvatar(), viewHolder.avatarView,
				ImageLoaderConfig.circleCorner300FallbackOptions);
		viewHolder.usernameView.setText(user.getName());
		// Clears any Facebook icon left on a recycled row before deciding whether to add it again.
		viewHolder.usernameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        viewHolder.usernameView.setCompoundDrawablePadding(20);
		// The icon shows only when the user has a friend link flagged as a Facebook friend.
		if(user.getUserfriend() != null && user.getUserfriend().getIsFaceBookFriend()) {
            viewHolder.usernameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.facebook, 0);
		}
		// total friend
		viewHolder.friendCountView
				.setText(user.getFriendTotal()+"");
		// total review
		viewHolder.reviewCountView
				.setText(user.getReviewTotal()+"");
		// total tip
		viewHolder.tipCountView
				.setText(user.getComplimentTotal()+"");

		// Points show only when enabled and present; otherwise the whole points block is removed
		// from the layout.
		if (showPoints && user.getPoints() != null) {
            viewHolder.pointsLayout.setVisibility(View.VISIBLE);
            viewHolder.pointsView.setText(user.getPoints().toString());
		} else {
            viewHolder.pointsLayout.setVisibility(View.GONE);
		}
            // Starts every button hidden but still taking space; each branch below then sets all
            // four.
            viewHolder.addFriendButton.setVisibility(View.INVISIBLE);
            viewHolder.addedFriendButton.setVisibility(View.INVISIBLE);
            viewHolder.waitButton.setVisibility(View.INVISIBLE);
            viewHolder.answerButton.setVisibility(View.INVISIBLE);
            // When logged out, the row offers no friend actions at all.
            boolean isLoggedIn = UserAccountHelper.getInstance(activity)
                    .isLoggedIn();
            // check login
            if (!isLoggedIn) {
                // remove all buttons.
                viewHolder.addFriendButton.setVisibility(View.GONE);
                viewHolder.addedFriendButton.setVisibility(View.GONE);
                viewHolder.waitButton.setVisibility(View.GONE);
                viewHolder.answerButton.setVisibility(View.GONE);
            } else {// login
                // check is friend.
				if(user.getUserfriend() != null) {
                    // Relationship type 1 is the one these buttons track. Any other type, like a
                    // missing link, falls through to add-friend.
                    if(user.getUserfriend().getRelationshipTypeID() == 1) {
                        // Example: user 42 is logged in and the link has friend ID 42 with accept
                        // false, so the request was made to 42 and the answer button shows.
                        if (user.getUserfriend().getFriendID() == UserAccountHelper
                                .getInstance(activity).userId
                                && !user.getUserfriend().getIsAccept()) {
                            viewHolder.addedFriendButton.setVisibility(View.GONE);
                            viewHolder.waitButton.setVisibility(View.GONE);
                            viewHolder.addFriendButton.setVisibility(View.GONE);
                            viewHolder.answerButton.setVisibility(View.VISIBLE);
                        } else {
                            // Otherwise an accepted link shows the added button and an unaccepted
                            // one shows the wait button.
                            if (user.getUserfriend().getIsAccept()) {
                                viewHolder.addedFriendButton.setVisibility(View.VISIBLE);
                                viewHolder.waitButton.setVisibility(View.GONE);
                                viewHolder.addFriendButton.setVisibility(View.GONE);
                                viewHolder.answerButton.setVisibility(View.GONE);
                            } else {
                                viewHolder.addedFriendButton.setVisibility(View.GONE);
                                viewHolder.waitButton.setVisibility(View.VISIBLE);
                                viewHolder.addFriendButton.setVisibility(View.GONE);
                                viewHolder.answerButton.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        viewHolder.addFriendButton.setVisibility(View.VISIBLE);
                        viewHolder.addedFriendButton.setVisibility(View.GONE);
                        viewHolder.waitButton.setVisibility(View.GONE);
                        viewHolder.answerButton.setVisibility(View.GONE);
                    }
				} else {
                    viewHolder.addFriendButton.setVisibility(View.VISIBLE);
                    viewHolder.addedFriendButton.setVisibility(View.GONE);
                    viewHolder.waitButton.setVisibility(View.GONE);
                    viewHolder.answerButton.setVisibility(View.GONE);
				}
                // This check runs last, so the logged-in user's own row never shows a friend
                // button, whatever its link says.
                if(user.getID() == UserAccountHelper
                        .getInstance(activity).userId) {
                    viewHolder.addFriendButton.setVisibility(View.GONE);
                    viewHolder.addedFriendButton.setVisibility(View.GONE);
                    viewHolder.waitButton.setVisibility(View.GONE);
                    viewHolder.answerButton.setVisibility(View.GONE);
                }
			}

		// fix padding item
		rowView.setPadding(5, 10, 5, 10);
		// The padding set just above is in raw pixels, 5 left and right and 10 top and bottom, and
		// is reapplied on every bind.
		return rowView;
	}

}
