/*
 * Click span on each user name in a talk row's title. A tap calls
 * NewFeedTalkViewBinder.openUserDetail with the stored object id.
 */
package ixlanex.gmc.ddaunewfeed;

import android.view.View;

import ixlanex.gmc.customview.ObjectClickSpan;

final class UserNameClickListener extends ObjectClickSpan {
    final NewFeedTalkViewBinder owner;

    UserNameClickListener(NewFeedTalkViewBinder binder, int i) {
        super(i);
        owner = binder;
    }

    @Override
    public final void onClick(View view) {
        owner.openUserDetail(objectId);
    }
}
