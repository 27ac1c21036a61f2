/*
 * Stand-in for the Facebook SDK's share dialog (com.facebook.share.widget.ShareDialog). Nothing is
 * posted anywhere: showing content counts as a finished share, and the registered callback hears
 * of it on the main thread, as after the SDK's own share screen.
 */
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public final class ShareDialog {
	FacebookCallback<? super Sharer.Result> callback;

	public ShareDialog(Activity activity) {
	}

	public static boolean canShow(Class<?> contentType) {
		return true;
	}

	public final void registerCallback(CallbackManager callbackManager, FacebookCallback<? super Sharer.Result> callback) {
		this.callback = callback;
	}

	public final void show(ShareLinkContent content) {
		new Handler(Looper.getMainLooper()).post(new ShareDelivery(this));
	}
}
