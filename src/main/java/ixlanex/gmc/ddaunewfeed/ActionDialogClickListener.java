/*
 * Click span for the "and N others" part of a talk row's title. A tap shows a UserListDialog on
 * the binder's activity and resets its paging. It loads users for the stored object id only when
 * the action type is 13.
 */
package ixlanex.gmc.ddaunewfeed;

import android.view.View;

import ixlanex.gmc.customview.ObjectClickSpan;
import ixlanex.gmc.popup.UserListDialog;

final class ActionDialogClickListener extends ObjectClickSpan {
    final NewFeedTalkViewBinder owner;

    ActionDialogClickListener(NewFeedTalkViewBinder binder, int i, int j) {
        super(i, j);
        owner = binder;
    }

    @Override
    public final void onClick(View view) {
        final UserListDialog dialog = UserListDialog.create(owner.activity);
        dialog.show();

        //open
        if (actionTypeId == 13) {
            dialog.startUserLoad(objectId, 13);
        }

        dialog.resetPaging(true);
    }
}
