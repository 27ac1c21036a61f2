/*
 * Action run after the dialog's confirming button is clicked.
 */
package ixlanex.gmc.util;

public abstract interface ConfirmCallback
{
  public abstract void onConfirm();
}
