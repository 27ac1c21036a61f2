/*
 * Share-confirm button that posts the saved tip's place web link to the share flow. The link goes
 * through FormatUtils.replaceDomain first.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.content.DialogInterface;

import ixlanex.gmc.util.FormatUtils;

final class TipCreateShareLinkListener implements DialogInterface.OnClickListener {
    final TipCreate_EditTipActivity activity;

    TipCreateShareLinkListener(TipCreate_EditTipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.shareToFacebook(FormatUtils.replaceDomain(activity.tip.getPlaceBasicInfo()
                .getLinkWeb()));
    }
}
