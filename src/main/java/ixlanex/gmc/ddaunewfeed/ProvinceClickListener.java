/*
 * Click span on a talk row's category name. A tap opens TalkActivity with the stored object id as
 * the province id and -1 as the category.
 */
package ixlanex.gmc.ddaunewfeed;

import android.view.View;

import ixlanex.gmc.customview.ObjectClickSpan;

final class ProvinceClickListener extends ObjectClickSpan {
    final NewFeedTalkViewBinder owner;

    ProvinceClickListener(NewFeedTalkViewBinder binder, int i) {
        super(i);
        owner = binder;
    }

    @Override
    public final void onClick(View view) {
        owner.openTalkActivity(objectId, -1);
    }
}
