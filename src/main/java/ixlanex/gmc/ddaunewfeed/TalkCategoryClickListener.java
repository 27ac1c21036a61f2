/*
 * Click span on a talk row's talk name. A tap opens TalkActivity with -1 as the province and the
 * stored object id as the category id.
 */
package ixlanex.gmc.ddaunewfeed;

import android.view.View;

import ixlanex.gmc.customview.ObjectClickSpan;

final class TalkCategoryClickListener extends ObjectClickSpan {
    final NewFeedTalkViewBinder owner;

    TalkCategoryClickListener(NewFeedTalkViewBinder binder, int i) {
        super(i);
        owner = binder;
    }

    @Override
    public final void onClick(View view) {
        owner.openTalkActivity(-1, objectId);
    }
}
