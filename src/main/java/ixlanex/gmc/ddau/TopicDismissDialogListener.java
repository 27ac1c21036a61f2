/*
 * Dialog button handler for the topic detail screen that dismisses the clicked dialog and does
 * nothing else.
 */
package ixlanex.gmc.ddau;

import android.content.DialogInterface;

final class TopicDismissDialogListener implements DialogInterface.OnClickListener {
	final TopicDetailActivity activity;

	TopicDismissDialogListener(final TopicDetailActivity activity) {
		this.activity = activity;
	}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
