package ixlanex.gmc.ddau;

public interface PopupOptionCallback
{
	/** Indicates the type of an item which is selected from within the PopupOptionFragment */
	void onItemSelected(int itemid);

	void onItemRemoved(int itemid);

	/**
	 * Called with the fragment's item id after a nested action is confirmed.
	 */
	void onItemChanged(int itemid);

	void onDismiss();
}
