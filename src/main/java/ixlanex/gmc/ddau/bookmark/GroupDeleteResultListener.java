package ixlanex.gmc.ddau.bookmark;

import android.widget.Toast;

import ixlanex.gmc.bus.request.GroupListener;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.UserAccountHelper;

final class GroupDeleteResultListener implements GroupListener {
	final GroupOptionsDialogListener owner;
	private final int position;

	GroupDeleteResultListener(GroupOptionsDialogListener owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	/**
	 * The profile total is reduced by the group's place count before removal, since after remove
	 * the position would point at the next group. Failure only shows the server message.
	 */
	@Override
	public final void onLoaded(DoResultDTO result) {
		// if the delete succeeded
		if (result.getResult()) {
			// update the user information bookmark total
			UserAccountHelper.getInstance(owner.fragment.getActivity()).profile
					.setBookMarkTotal(UserAccountHelper.getInstance(
							owner.fragment.getActivity()).profile.getBookMarkTotal()
							- owner.fragment.groups.get(position)
							.getTotalPlace());
			// remove from the list, and from the filtered list the adapter may be showing
			if (owner.fragment.filtering)
				owner.fragment.filteredGroups.remove(owner.fragment.groups.get(position));
			owner.fragment.groups.remove(position);
			owner.fragment.adapter.notifyDataSetChanged();
		} else {
			Toast.makeText(owner.fragment.getActivity(),
					result.getMessage(), Toast.LENGTH_SHORT)
					.show();
		}

	}
}
