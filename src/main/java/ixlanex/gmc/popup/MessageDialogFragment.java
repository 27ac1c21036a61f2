/*
 * Shows a message dialog that closes itself after a delay. newInstance puts the message and the
 * delay in the fragment's arguments, and onCreateDialog reads both back, schedules run and builds
 * the dialog.
 */
package ixlanex.gmc.popup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.os.Handler;

/**
 * Shows a message that closes by itself after the given number of milliseconds.
 */
public final class MessageDialogFragment extends DialogFragment implements Runnable {

	public static MessageDialogFragment newInstance(String message, int duration) {
		MessageDialogFragment fragment = new MessageDialogFragment();
		Bundle args = new Bundle();
		args.putString("message", message);
		args.putInt("duration", duration);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The delay is in milliseconds, counted from when the dialog is created; a Handler built
		// with no arguments posts to the looper of the calling thread.
		new Handler().postDelayed(this, getArguments().getInt("duration"));
		return new AlertDialog.Builder(getActivity()).setMessage(getArguments().getString("message")).create();
	}

	@Override
	public void run() {
		// The delay can outlast the fragment, so the dismiss is skipped once the fragment is no
		// longer added.
		if (isAdded()) {
			dismissAllowingStateLoss();
		}
	}
}
