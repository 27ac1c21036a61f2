/*
 * Acts on the chosen row of the share dialog, where which is the row index. Row 0 shares the
 * tutorial's web link to Facebook, row 1 opens UserShareActivity with the tutorial attached, and
 * row 2 copies the link to the clipboard. Rows 0 and 2 both pass the link through
 * FormatUtils.replaceDomain first, and any other index does nothing.
 */
package ixlanex.gmc.ddau.tutorial;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.user.share.UserShareActivity;
import ixlanex.gmc.util.FormatUtils;

final class DetailShareDialogListener implements DialogInterface.OnClickListener {

    final TutorialCookingDetailActivity activity;

    DetailShareDialogListener(TutorialCookingDetailActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			activity.shareToFacebook(FormatUtils
					.replaceDomain(activity.tutorial.getDishRecipe().getLinkWeb()));
			break;
		case 1:
			// The tutorial object and a share type of 5 go in as extras, and the screen is started
			// for a result with request code 30.
			Intent userShareIntent = new Intent(
					activity, UserShareActivity.class);
			userShareIntent.putExtra("SHARE_TYPE", 5);
			userShareIntent.putExtra("OBJECT_TUTORIAL", activity.tutorial);
			activity.startActivityForResult(userShareIntent,
					30);
			break;
		case 2: // clipboard
			ClipboardManager clipboard = (ClipboardManager) activity
					.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData
					.newPlainText("TextShare",
							FormatUtils
									.replaceDomain(activity.tutorial.getDishRecipe()
											.getLinkWeb()));
			clipboard.setPrimaryClip(clip);
			// The duration 0 is Toast.LENGTH_SHORT, and the message is a fixed prefix followed by
			// the copied-to-clipboard string resource.
			Toast.makeText(
					activity,
					"Link chia sẻ "
							+ activity.getResources().getString(
									R.string.str_was_coppied_to_clipboard),
					0).show();
			break;
		}

	}
}
