/*
 * Acts on the share dialog's rows. Row 0 shares the place's web link on Facebook. Row 1 opens
 * UserShareActivity for a result, with share type 1 and the place. Row 2 copies the web link to
 * the clipboard and shows a short toast. Other rows do nothing.
 */
package ixlanex.gmc.ddau.place;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.user.share.UserShareActivity;
import ixlanex.gmc.util.FormatUtils;

final class ShareDialogClickListener implements DialogInterface.OnClickListener {
	final PlaceDetailActivity activity;
	
	ShareDialogClickListener(PlaceDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			// The Facebook row and the clipboard row both pass the link through
			// FormatUtils.replaceDomain, so they use the same rewritten URL.
			activity.shareOnFacebook(FormatUtils.replaceDomain(activity.place
					.getLinkWeb()));
			break;
		case 1:
			Intent share = new Intent(activity, UserShareActivity.class);
			share.putExtra("SHARE_TYPE", 1);
			share.putExtra("OBJECT_PLACE",
					activity.place);
			// The reply comes back to the activity's onActivityResult with request code 28.
			activity.startActivityForResult(share, 28);
			break;
		case 2:
			ClipboardManager clipboard = (ClipboardManager) activity
					.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText("TextShare",
					FormatUtils.replaceDomain(activity.place.getLinkWeb()));
			clipboard.setPrimaryClip(clip);
			Toast.makeText(
					activity,
					"Link chia s\u1ebb "
							+ activity.getResources().getString(
									R.string.str_was_coppied_to_clipboard),
					Toast.LENGTH_SHORT).show();


			break;
		default:
			break;
		}

	}

}
