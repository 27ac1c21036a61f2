/*
 * Click span for an avatar in a talk item; it keeps a user id in objectId and asks the talk view
 * binder to open that user's detail.
 */
package ixlanex.gmc.ddaunewfeed;

import android.view.View;

import ixlanex.gmc.customview.ObjectClickSpan;

final class TalkAvatarClickSpan extends ObjectClickSpan {
    final NewFeedTalkViewBinder owner;

    TalkAvatarClickSpan(NewFeedTalkViewBinder binder, int i) {
        super(i);
        owner = binder;
    }

    @Override
    public final void onClick(View view) {
        owner.openUserDetail(objectId);
    }
}
