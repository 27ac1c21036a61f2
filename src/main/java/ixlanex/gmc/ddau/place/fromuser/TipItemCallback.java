/*
 * Events raised from tip list rows: user tap, tip tap, rating, and tap on the tip's user.
 */
package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.dto.UserBasicDTO;
import ixlanex.gmc.dto.place.TipDTO;

public interface TipItemCallback {
    void onUserClicked(UserBasicDTO user);

    void onTipClicked(TipDTO tip);

    void onTipRated(TipDTO tip, float rating);

    void onTipUserClicked(TipDTO tip);
}
