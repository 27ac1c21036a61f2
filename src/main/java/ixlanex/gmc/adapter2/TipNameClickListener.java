/*
 * On a name tap, passes the author of the tip at the view's Integer position tag to showUserBasic;
 * ignored when no listener is set.
 */
package ixlanex.gmc.adapter2;

import android.view.View;

final class TipNameClickListener implements View.OnClickListener {
    final TipAdapter owner;

    TipNameClickListener(TipAdapter owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        if (owner.actionListener != null) {
            View userView = view;
            owner.actionListener.showUserBasic(owner.tips.get(((Integer)userView.getTag()).intValue()).getUserBasicInfo());
        }
    }
}
