/*
 * Handles the owner's edit or delete menu for one group, where position is the index in the
 * unfiltered groups list computed by onItemLongClick. Edit opens the create popup in edit mode and
 * sends its result to GroupEditResultListener; delete sends a request whose result goes to
 * GroupDeleteResultListener.
 */
package ixlanex.gmc.ddau.bookmark;

import android.content.DialogInterface;

import ixlanex.gmc.bus.request.GroupRequest;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.UserAccountHelper;

final class GroupOptionsDialogListener implements
		DialogInterface.OnClickListener {
	private final int position;
	final BookmarkListBookmarkGroupFragment fragment;
	GroupOptionsDialogListener(BookmarkListBookmarkGroupFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// which follows the order of the fragment's options array: 0 is edit, 1 is delete, and any
		// other value does nothing.
		switch (which) {
		case 0:
			// show the popup to edit the group
			fragment.createFragment = new BookmarkCreateGroupBookmarkFragment();
			fragment.createFragment.setMode(1);
			fragment.createFragment.setInitialTitle(fragment.groups.get(position)
					.getName());
			fragment.createFragment.setInitialDescription(fragment.groups.get(position)
					.getDescription());
			fragment.createFragment.setGroupId(fragment.groups.get(position).getID());
			// set up the listener
			fragment.createFragment
					.setUpdatedListener(new GroupEditResultListener(this, position));

			// The popup replaces fl_bookmark_list and is added to the back stack, so the
			// onBackPressed in UpdateGroupCallback after a successful save returns to the list.
			fragment.getActivity().getSupportFragmentManager()
					.beginTransaction().addToBackStack(null)
					.replace(R.id.fl_bookmark_list, fragment.createFragment)
					.commit();
			break;
		// option delete
		case 1:
			// delete group
			final GroupRequest request = new GroupRequest(
					fragment.getActivity());
			request.setListener(new GroupDeleteResultListener(this, position));
			request.loadGroup(
					fragment.groups.get(position).getID(),
					UserAccountHelper.getInstance(fragment.getActivity()).userId,
					AppManager.getInstance().getSecureKey());
			break;
		}

	}
}
