/*
 * Clickable span over the "N others" part of a tip title: a click opens a user list dialog, fills
 * it by loading or by searching, then resets its paging.
 */
package ixlanex.gmc.ddaunewfeed;

import android.view.View;

import ixlanex.gmc.customview.IdClickListener;
import ixlanex.gmc.popup.UserListDialog;
import ixlanex.gmc.util.CommentTypeManager;

final class ActionListSpan extends IdClickListener {
  final NewFeedTipAdapter adapter;

  ActionListSpan(NewFeedTipAdapter mThis, int first, int second) {
    super(first, second);
    adapter = mThis;
  }

  @Override
  public void onClick(View arg0) {
    UserListDialog custom = UserListDialog.create(adapter.activity);
    custom.show();

    // Type 13 loads the list by id; any other type searches by id with that comment type's name.
    if (typeId == 13) {
      custom.startUserLoad(id, 3);
    } else {
      custom.startUserSearch(id, 6,
          CommentTypeManager.getCommentTypeName(typeId));
    }

    custom.resetPaging(true);
  }
}
