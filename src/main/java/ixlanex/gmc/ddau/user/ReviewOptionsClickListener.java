/*
 * Handles a choice from the review options dialog of ReviewOfUserDetailActivity. Index 0 shares
 * the review's web link, 1 opens UserShareActivity with the review, and 2 copies the link to the
 * clipboard; any other index does nothing. Links pass through FormatUtils.replaceDomain before
 * use.
 */
package ixlanex.gmc.ddau.user;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.user.share.UserShareActivity;
import ixlanex.gmc.util.FormatUtils;

final class ReviewOptionsClickListener implements DialogInterface.OnClickListener {
	final ReviewOfUserDetailActivity activity;

	ReviewOptionsClickListener(ReviewOfUserDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent;
		switch (which) {
		case 0:
			activity.shareLink(FormatUtils.replaceDomain(activity.reviewInfo.getLinkWeb()));
			break;
		case 1:
			intent = new Intent(activity, UserShareActivity.class);
			// Sends share type 2 plus the review under OBJECT_REVIEW; the result comes back to the
			// activity with request code 26.
			intent.putExtra("SHARE_TYPE", 2);
			intent.putExtra("OBJECT_REVIEW", activity.reviewDetail);
			activity.startActivityForResult(intent, 26);
			break;
		case 2:
			ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard
					.setPrimaryClip(ClipData.newPlainText("TextShare", FormatUtils.replaceDomain(activity.reviewInfo
							.getLinkWeb())));
			// The toast joins a fixed prefix with the localized copied-to-clipboard string.
			Toast.makeText(
					activity,
					"Link chia sẻ "
							+ activity.getResources().getString(R.string.str_was_coppied_to_clipboard),
					Toast.LENGTH_SHORT).show();
			break;

		}
	}
}
