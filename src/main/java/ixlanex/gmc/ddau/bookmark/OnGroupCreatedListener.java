package ixlanex.gmc.ddau.bookmark;

/**
 * listen to the event of group creation from the component
 *
 */
public interface OnGroupCreatedListener {
	/**
	 * it fires when a group is successfully created
	 */
	void onGroupCreated();

}
