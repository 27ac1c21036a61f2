package ixlanex.gmc.ddau.bookmark;

/**
 * Called only after the server reports success, just before the edit fragment is popped.
 */
public interface OnGroupUpdatedListener {
	/**
	 * when group has been updated by the user
	 * @param title - new title of the group
	 * @param description - new description of the group
	 */
	void onGroupUpdated(String title, String description);

}
