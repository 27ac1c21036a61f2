/*
 * Closes the dialog and then finishes the Talk_Create_EditTalk activity, so pressing the button
 * leaves that screen.
 */
package ixlanex.gmc.ddau.talk;

import android.content.DialogInterface;

final class DismissDialogClickListener implements DialogInterface.OnClickListener {
	final Talk_Create_EditTalk activity;
	DismissDialogClickListener(Talk_Create_EditTalk a){
		activity = a;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	    activity.finish();
	}

}
