/*
 * On a tap of a tip's option button, sends the tip at the view's position tag and the button's
 * vertical screen position to rateTip. Nothing happens without a listener.
 */
package ixlanex.gmc.adapter2;

import android.view.View;

final class TipOptionClickListener implements View.OnClickListener {
    final TipAdapter owner;

    TipOptionClickListener(TipAdapter owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        if (owner.actionListener != null) {
            int position[] = new int[2];
            view.getLocationOnScreen(position);
            int clickedPositionOnScreen = position[1];
            owner.actionListener.rateTip(owner.tips.get(((Integer)view.getTag()).intValue()), clickedPositionOnScreen);
        }

    }
}
