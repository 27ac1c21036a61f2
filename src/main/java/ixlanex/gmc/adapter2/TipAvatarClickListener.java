/*
 * On an avatar tap, shows the basic info of the author of the tip at the view's position tag, when
 * a listener is set.
 */
package ixlanex.gmc.adapter2;

import android.view.View;

final class TipAvatarClickListener implements View.OnClickListener {
    final TipAdapter owner;

    TipAvatarClickListener(TipAdapter owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        if (owner.actionListener != null)
            owner.actionListener.showUserBasic(owner.tips.get(((Integer)view.getTag()).intValue()).getUserBasicInfo());
    }
}
