package ixlanex.gmc.util;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class KeyboardUtils
{
  public static void hideKeyboard(Activity paramActivity)
  {
    try
    {
      // The window input mode is set first, so it still applies if the steps below throw.
      setSoftInputHidden(paramActivity);
      InputMethodManager localInputMethodManager = (InputMethodManager)paramActivity.getSystemService("input_method");
      // With no focused view, getCurrentFocus is null and the exception is swallowed, so only the
      // window mode changes.
      localInputMethodManager.hideSoftInputFromWindow(paramActivity.getCurrentFocus().getWindowToken(), 0);
      return;
    }
    catch (Exception localException)
    {
    }
  }

  public static void showKeyboard(Activity paramActivity, EditText paramEditText)
  {
    paramEditText.requestFocus();
    ((InputMethodManager)paramActivity.getSystemService("input_method")).showSoftInput(paramEditText, 1);
  }

  public static void setSoftInputHidden(Activity paramActivity)
  {
    try
    {
      // Mode 2 is SOFT_INPUT_STATE_HIDDEN; any exception here is ignored.
      paramActivity.getWindow().setSoftInputMode(2);
      return;
    }
    catch (Exception localException)
    {
    }
  }
}
