package ixlanex.gmc.ddau.bookmark;

final class GroupEditResultListener implements OnGroupUpdatedListener {
	private final int position;
	final GroupOptionsDialogListener owner;

	GroupEditResultListener(GroupOptionsDialogListener owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	/**
	 * position was captured when the options dialog opened and indexes the full groups list.
	 */
	@Override
	public final void onGroupUpdated(String title, String description) {
		// apply the new title and description to the group and refresh the list
		owner.fragment.groups.get(position).setName(title);
		owner.fragment.groups.get(position).setDescription(description);
		owner.fragment.adapter.notifyDataSetChanged();
	}
}
