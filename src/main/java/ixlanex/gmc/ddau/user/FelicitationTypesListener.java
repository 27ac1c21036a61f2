/*
 * Stores the loaded felicitation types on the activity, builds a new FelicitationTypeAdapter over
 * their list and attaches it to the activity's styleWheel. Each load replaces the earlier adapter,
 * so the wheel shows only the latest list.
 */
package ixlanex.gmc.ddau.user;

import ixlanex.gmc.bus.fetch.CommentTypeListener;
import ixlanex.gmc.dto.FCommentTypeDTO;

final class FelicitationTypesListener implements CommentTypeListener {
    final UserDetailFelicitationActivity activity;

    FelicitationTypesListener(UserDetailFelicitationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCommentTypesLoaded(FCommentTypeDTO commentTypes) {
        this.activity.types = commentTypes;
        this.activity.stylesAdadpter = new FelicitationTypeAdapter(this.activity, this.activity.getApplicationContext(), commentTypes.getList());
        this.activity.styleWheel.setViewAdapter(this.activity.stylesAdadpter);
    }
}
