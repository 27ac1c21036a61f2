/*
 * Callbacks for acting on a tip: showing it, rating it with a float value, and showing a user's
 * basic profile.
 */
package ixlanex.gmc.adapter2;

import ixlanex.gmc.dto.UserBasicDTO;
import ixlanex.gmc.dto.place.TipDTO;

public interface TipSelectionListener {

    public abstract void showTip(TipDTO tip);

    public abstract void rateTip(TipDTO tip, float rating);

    public abstract void showUserBasic(UserBasicDTO userBasic);
}
