/*
 * Dialog button handler for the post-image screen that dismisses the clicked dialog and does
 * nothing else.
 */
package ixlanex.gmc.ddau;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
	final PostImageActivity activity;

	DismissDialogListener(PostImageActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
