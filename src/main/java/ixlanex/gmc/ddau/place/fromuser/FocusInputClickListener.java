package ixlanex.gmc.ddau.place.fromuser;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

/**
 * Dialog button that returns the user to the Wi-Fi password with the soft keyboard forced open.
 */
final class FocusInputClickListener implements DialogInterface.OnClickListener {
  final ReviewCreate_EditReviewActivity activity;

  FocusInputClickListener(ReviewCreate_EditReviewActivity param){
	  activity = param;
  }

  @Override
  public final void onClick(DialogInterface d, int w) {
	  d.dismiss();
	  InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
      // Focus is requested before the keyboard is shown, so typing goes to the Wi-Fi password.
      activity.otherInfoFragment.getWifiPassEdit().requestFocus();
      inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
  }
}
