/*
 * Handles a choice from the tip options dialog of TipOfUserDetailActivity. Index 0 shares on
 * Facebook, 1 opens UserShareActivity with the tip, and 2 copies a link to the clipboard; other
 * indices do nothing. Cases 0 and 2 use the web link of the tip's place, not of the tip, passed
 * through FormatUtils.replaceDomain.
 */
package ixlanex.gmc.ddau.user;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.user.share.UserShareActivity;
import ixlanex.gmc.util.FormatUtils;

final class TipOptionsClickListener implements DialogInterface.OnClickListener {
	final TipOfUserDetailActivity activity;

	TipOptionsClickListener(TipOfUserDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent;
		switch (which) {
		case 0:
			this.activity.shareOnFacebook(FormatUtils.replaceDomain(this.activity.tip.getPlaceBasicInfo().getLinkWeb()));
			break;
		case 1:
			intent = new Intent(this.activity, UserShareActivity.class);
			// Sends share type 3 plus the tip under OBJECT_TIP; the result returns with request
			// code 27.
			intent.putExtra("SHARE_TYPE", 3);
			intent.putExtra("OBJECT_TIP", this.activity.tip);
			this.activity.startActivityForResult(intent, 27);
			break;
		case 2:
			// The string "clipboard" is the value of Context.CLIPBOARD_SERVICE.
			ClipboardManager clipboard = (ClipboardManager) this.activity.getSystemService("clipboard");
			clipboard.setPrimaryClip(ClipData.newPlainText("TextShare", FormatUtils.replaceDomain(this.activity.tip.getPlaceBasicInfo().getLinkWeb())));
			Toast.makeText(this.activity, "Link chia sẻ " + this.activity.getResources().getString(R.string.str_was_coppied_to_clipboard), Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
