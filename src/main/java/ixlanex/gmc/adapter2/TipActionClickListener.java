/*
 * On a tap, passes the tip at the view's Integer position tag to the listener's showTip; with no
 * listener set, nothing happens.
 */
package ixlanex.gmc.adapter2;

import android.view.View;

final class TipActionClickListener implements View.OnClickListener {
    final TipAdapter owner;

    TipActionClickListener(TipAdapter owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        if (owner.actionListener != null)
            owner.actionListener.showTip(owner.tips.get(((Integer)view.getTag()).intValue()));
    }
}
