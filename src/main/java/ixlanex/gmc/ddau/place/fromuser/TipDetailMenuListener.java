/*
 * Handles the tip detail share menu. Choice 0 shares the place link to the share flow, choice 1
 * opens the in-app share screen, and choice 2 copies the link to the clipboard and shows a toast.
 * Any other choice does nothing.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.user.share.UserShareActivity;
import ixlanex.gmc.util.FormatUtils;

final class TipDetailMenuListener implements DialogInterface.OnClickListener {
    final TipDetailActivity activity;

    TipDetailMenuListener(TipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                // The link is passed through FormatUtils.replaceDomain, just as in the copy
                // branch.
                activity.shareToFacebook(FormatUtils.replaceDomain(activity.tip.getPlaceBasicInfo().getLinkWeb()));
                break;
            case 1:
                // The in-app share screen gets share type 3 and the whole tip, and is started with
                // request code 27 so its result comes back to this activity.
                Intent intent = new Intent(activity, UserShareActivity.class);
                intent.putExtra("SHARE_TYPE", 3);
                intent.putExtra("OBJECT_TIP", activity.tip);
                activity.startActivityForResult(intent, 27);
                break;
            case 2:
                ((ClipboardManager)activity.getSystemService("clipboard"))
                        .setPrimaryClip(ClipData.newPlainText("TextShare", FormatUtils.replaceDomain(activity.tip.getPlaceBasicInfo().getLinkWeb())));
                // The toast puts a fixed prefix in front of the localized "copied" string.
                Toast.makeText(activity,
                        "Link chia sẻ " + activity.getResources().getString(R.string
                                .str_was_coppied_to_clipboard), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
