/*
 * Popup-menu handler on the tip detail screen. Dismissing hides the menu, the item-changed event
 * deletes the tip, and selection and removal events are ignored.
 */
package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.ddau.PopupOptionCallback;

final class TipDetailCommentListener implements PopupOptionCallback {
    final TipDetailActivity activity;

    TipDetailCommentListener(TipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss()
    {
        activity.hideOptionMenu();
    }

    @Override
    public void onItemSelected(int position)
    {
    }

    @Override
    public void onItemRemoved(int position)
    {
    }

    /**
     * A change event deletes the tip at the given position; the menu is hidden later by the delete
     * result.
     */
    @Override
    public void onItemChanged(int position)
    {
        activity.deleteTip(position);
    }
}
