/*
 * Click span on the user name in a followed-topic row. A tap calls ThemeFeedAdapter.openUserDetail
 * with the stored object id.
 */
package ixlanex.gmc.ddaunewfeed;

import android.view.View;

import ixlanex.gmc.customview.ObjectClickSpan;

final class ThemeOwnerClickListener extends ObjectClickSpan {
    final ThemeFeedAdapter owner;

    ThemeOwnerClickListener(ThemeFeedAdapter adapter, int i) {
        super(i);
        owner = adapter;
    }

    @Override
    public final void onClick(View view) {
        owner.openUserDetail(objectId);
    }
}
