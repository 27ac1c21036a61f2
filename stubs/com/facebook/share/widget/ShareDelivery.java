/*
 * Stand-in for the Facebook SDK's share dialog (com.facebook.share.widget.ShareDialog): reports a
 * finished share to the dialog's callback.
 */
package com.facebook.share.widget;

import com.facebook.share.Sharer;

final class ShareDelivery implements Runnable {
	final ShareDialog dialog;

	ShareDelivery(ShareDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		if (dialog.callback != null) {
			dialog.callback.onSuccess(new Sharer.Result());
		}
	}
}
