package ixlanex.gmc.ddau.place.fromuser;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.user.share.UserShareActivity;
import ixlanex.gmc.util.FormatUtils;

final class ReviewShareDialogListener implements DialogInterface.OnClickListener {

	final ReviewDetailActivity activity;
	ReviewShareDialogListener(ReviewDetailActivity a) { activity = a; }
	
	@Override
	public final void onClick(final DialogInterface dlg, final int which) {
		// Indexes outside 0 to 2 fall through with no action.
		switch (which) {
			case 0:
				// The web link goes through FormatUtils.replaceDomain, just as the copied link
				// does.
				activity.shareToFacebook(FormatUtils.replaceDomain(activity.reviewInfo.getLinkWeb()));
				break;
			case 1:
				Intent intent = new Intent(activity, UserShareActivity.class);
				intent.putExtra("SHARE_TYPE", 2);
				intent.putExtra("OBJECT_REVIEW", activity.reviewDetail);
				// Request code 26 lets the returning result be told apart from other screens
				// started for a result.
				activity.startActivityForResult(intent, 26);
				break;
			case 2:
				ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
				ClipData clip = ClipData.newPlainText("TextShare",FormatUtils.replaceDomain(activity.reviewInfo.getLinkWeb()));
				clipboard.setPrimaryClip(clip);
				// The toast puts a fixed phrase before the localized copied-to-clipboard message.
				Toast.makeText(activity,"Link chia sẻ "+ activity.getResources().getString(R.string.str_was_coppied_to_clipboard),Toast.LENGTH_SHORT).show();
				break;
		}
	}
}
