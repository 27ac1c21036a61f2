/*
 * Popup-menu handler on the tip list. Dismissal and selection hide the menu, a change event
 * deletes the tip, and removal is ignored.
 */
package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.ddau.PopupOptionCallback;

final class TipListPagingListener implements PopupOptionCallback {
    final TipListTipOfPlaceActivity activity;

    TipListPagingListener(TipListTipOfPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss()
    {
        activity.hidePopupMenu();
    }

    @Override
    public void onItemSelected(int position)
    {
        activity.hidePopupMenu();
    }

    @Override
    public void onItemRemoved(int position)
    {
    }

    @Override
    public void onItemChanged(int position)
    {
        // The delete starts before the menu hides, and TipListDeleteCallback hides the popup again
        // once the delete is done.
        activity.deleteTip(position);
        activity.hidePopupMenu();
    }
}
