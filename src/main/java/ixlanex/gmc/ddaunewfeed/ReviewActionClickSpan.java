/*
 * On tap, opens a user list dialog for the stored object id, then resets its paging. Type id 13
 * loads the users directly; any other type searches by that type's comment-type name. Both calls
 * pass 3.
 */
package ixlanex.gmc.ddaunewfeed;

import android.view.View;

import ixlanex.gmc.customview.IdClickListener;
import ixlanex.gmc.popup.UserListDialog;
import ixlanex.gmc.util.CommentTypeManager;

final class ReviewActionClickSpan extends IdClickListener {

	final NewFeedReviewController instance;
	ReviewActionClickSpan(NewFeedReviewController gh, int objectId, int objectTypeId) {
		super(objectId, objectTypeId);
		instance=gh;
	}

	@Override
	public void onClick(View widget) {
		UserListDialog dialog = UserListDialog.create(instance.activity);
		dialog.show();
		if (typeId == 13) {
			dialog.startUserLoad(id, 3);
		} else {
			dialog.startUserSearch(id, 3,
					CommentTypeManager.getCommentTypeName(typeId));
		}
		dialog.resetPaging(Boolean.valueOf(true));
	}

}
