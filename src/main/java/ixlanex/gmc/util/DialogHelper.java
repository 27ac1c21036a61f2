/*
 * Builds and shows alert, message, confirm, edit, OK and progress dialogs for a given Activity.
 * All state lives in static fields: the last alert dialog, the last progress dialog, the last
 * activity, and dismissState, which is -1 while an ordinary dialog is open, 0 when idle and 1
 * while showDialogIfIdle's dialog is open. The show methods set dismissState after show() and
 * attach a dismiss listener; the confirm and two-button dialogs use listeners that write
 * stateDefault back. showDialogIfIdle reads dismissState so its dialog is not stacked on another.
 * Exceptions inside the try-wrapped methods are caught and ignored.
 */
package ixlanex.gmc.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;

import ixlanex.gmc.ddau.AplicationDDAU;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.home.HomeActivity;
import ixlanex.gmc.popup.MessageDialogFragment;

public final class DialogHelper {

    /**
     * The caller's message becomes the title, while the body is always the fixed login-required
     * text; agreeing is handled by LoginRedirectListener for act.
     */
    public static void showAlert(Activity act, String message) {

        try {
            activity = act;
            AlertDialog.Builder adb = new AlertDialog.Builder(act);
            adb.setTitle(message).setMessage(loginRequiredMessage).setCancelable(true).setPositiveButton(AplicationDDAU.getAppContext().getResources().getString(R.string.str_agree),
                    new LoginRedirectListener(act)).setNegativeButton(AplicationDDAU.getAppContext().getResources().getString(R.string.str_cancel), new CancelClickListener());
            dialog = adb.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // Written after show(), so showDialogIfIdle skips while this stays -1.
            dismissState = stateUnset;
            dialog.setOnDismissListener(new ResetOnDismissAction());
        } catch (Exception e) {
        }
    }

    public static void showFragmentDialog(Activity act, String title, int resId) {

        try {
            activity = act;
            FragmentManager fm = act.getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // Any earlier fragment tagged "dialog" is removed in the same transaction, so only one
            // stays; addToBackStack lets Back undo the transaction.
            Fragment prev = fm.findFragmentByTag("dialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);

            MessageDialogFragment.newInstance(title, resId).show(ft, "dialog");
        } catch (Exception e) {
        }
    }

    public static void showMessageDialog(Activity act, String title, String message) {

        try {
            activity = act;
            AlertDialog.Builder adb = new AlertDialog.Builder(act);
            // Cancel and outside touches are both off, so only the OK button closes this dialog.
            adb.setTitle(title).setMessage(message).setCancelable(false).setPositiveButton("OK", new MessageDialogOkListener());
            dialog = adb.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            dismissState = stateUnset;
            dialog.setOnDismissListener(new ResetOnDismissListener());
        } catch (Exception e) {
        }
    }

    /**
     * Two Button normal dialogs; the negative button runs the callback.
     *
     * @param labelOK
     *            label of the negative button, which runs the callback
     * @param labelCancel
     *            label of the positive button, which only closes the dialog
     */
    public static void showConfirmDialog(Activity activity, String title, String message, String labelOK, String labelCancel, ConfirmCallback confirmCallback) {
        // Not wrapped in try/catch, so any exception thrown here reaches the caller.
        DialogHelper.activity = activity;
        AlertDialog.Builder adb = new AlertDialog.Builder(activity);
        adb.setTitle(title).setMessage(message).setCancelable(true).setNegativeButton(labelOK, new ConfirmClickListener(confirmCallback))
                .setPositiveButton(labelCancel, new CloseClickListener());
        dialog = adb.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dismissState = stateUnset;
        // Dismissal by either button or by Back resets dismissState to stateDefault.
        dialog.setOnDismissListener(new ResetStateOnDismissListener());
    }

    /**
     * Two Button normal dialogs with a callback for each button
     *
     * @param labelViewFull
     *            label of the negative button
     * @param labelCancel
     *            label of the positive button
     * @param negativeCallback
     *            run by the negative button
     * @param positiveCallback
     *            run by the positive button
     */
    public static void showTwoButtonDialog(Activity activity, String title, String message, String labelViewFull, String labelCancel, ConfirmCallback negativeCallback,
            ConfirmCallback positiveCallback) {
        DialogHelper.activity = activity;
        AlertDialog.Builder adb = new AlertDialog.Builder(activity);
        adb.setTitle(title).setMessage(message).setCancelable(true).setNegativeButton(labelViewFull, new NegativeClickListener(negativeCallback))
                .setPositiveButton(labelCancel, new PositiveClickListener(positiveCallback));
        dialog = adb.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dismissState = stateUnset;
        // Behaves like the confirm dialog: any dismissal clears dismissState to stateDefault.
        dialog.setOnDismissListener(new ClearStateOnDismissListener());
    }

    /**
     * Create a comment dialog to edit a comment
     *
     * @param activity
     *            where the dialog is created
     * @param comment
     *            initial text of the edit box
     * @param labelCancel
     *            Text for cancel button
     */
    public static void showEditDialog(Activity activity, String comment, String labelOkComment, String labelCancel, CommentCallback commentCallback) {
        // This dialog is kept only in a local variable and leaves dismissState alone, so
        // isDialogShowing and showDialogIfIdle do not see it.
        DialogHelper.activity = activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(AplicationDDAU.getAppContext().getResources().getString(R.string.str_edit));

        final EditText comment_box = new EditText(activity);
        comment_box.setHint(AplicationDDAU.getAppContext().getResources().getString(R.string.str_write_a_comment));
        comment_box.setText(comment);
        builder.setView(comment_box);
        builder.setCancelable(false);
        builder.setPositiveButton(labelOkComment, new NoOpClickListener());
        builder.setNegativeButton(labelCancel, new ResetAndDismissListener());
        final AlertDialog create_comment = builder.create();
        create_comment.show();

        // Replaces the positive button's handler after show() so the dialog is not closed automatically
        Button theButton = create_comment.getButton(Dialog.BUTTON_POSITIVE);
        theButton.setOnClickListener(new CommentSubmitListener(comment_box, commentCallback, create_comment));
    }

    public static void showOkDialog(Activity activity, String title, String message, ConfirmCallback confirmCallback) {
        try {
            DialogHelper.activity = activity;
            AlertDialog.Builder adb = new AlertDialog.Builder(activity);
            // With cancel and outside touches off, the OK button with its CallbackClickListener is
            // the only way to close it.
            adb.setTitle(title).setMessage(message).setCancelable(false).setPositiveButton("OK", new CallbackClickListener(confirmCallback));
            dialog = adb.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            dismissState = stateUnset;
            dialog.setOnDismissListener(new ResetOnDismissHandler());
        } catch (Exception e) {
        }
    }

    /**
     * Takes a Context and does not update the activity field, so isDialogShowing keeps checking
     * the activity from the previous show call.
     */
    public static void showDialogIfIdle(Context context, String title, String message) {

        try {
            // Shows only when the state is 0; for example, after showMessageDialog sets -1, or an
            // earlier call here sets 1, later calls are ignored until something writes 0 back.
            if (dismissState == stateDefault) {
                AlertDialog.Builder adb = new AlertDialog.Builder(context);
                adb.setTitle(title).setMessage(message).setCancelable(false).setPositiveButton("OK", new DismissClickListener());
                dialog = adb.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                // Marks this kind of dialog as open, so repeated calls do not stack further
                // dialogs.
                dismissState = stateShown;
                dialog.setOnDismissListener(new ResetOnDismissCallback());
            }
        } catch (Exception e) {
        }
    }

    public static void setProgressCancelable(boolean cancelable) {
        try {
            // Before any progress dialog has been shown, progressDialog is null and the exception
            // is swallowed.
            progressDialog.setCancelable(cancelable);
        } catch (Exception e) {
        }
    }

    public static boolean isDialogShowing() {
        // True only for a visible alert dialog whose recorded activity is a HomeActivity; progress
        // and edit dialogs are never counted.
        return DialogHelper.dialog != null && activity != null && DialogHelper.dialog.isShowing() && activity instanceof HomeActivity;
    }

    public static void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    public static void showProgressDialog(Activity activity, String title, String message) {
        // Closes any earlier progress dialog first, so the field never loses track of one that is
        // still visible.
        dismissProgressDialog();
        progressDialog = ProgressDialog.show(activity, title, message, true);
        // Replaces the indeterminate spinner with the app's loading animation.
        progressDialog.setIndeterminateDrawable(activity.getResources().getDrawable(R.anim.anim_loading));
    }

    private static ProgressDialog progressDialog;
    private static AlertDialog dialog;
    /**
     * The last activity passed to a show method; read by isDialogShowing.
     */
    static Activity activity;
    /**
     * Starts at 0, equal to stateDefault, so the first showDialogIfIdle call can show.
     */
    static int dismissState;
    private static int stateUnset = -1;
    static int stateDefault = 0;
    private static int stateShown = 1;
    /**
     * Resolved when DialogHelper is first initialized, so the application context must be
     * available by then.
     */
    public static final String loginRequiredMessage = AplicationDDAU.getAppContext().getResources().getString(R.string.str_you_need_logging_in_to_use_this_function);
    public static final String accountBlockedMessage = AplicationDDAU.getAppContext().getResources()
            .getString(R.string.str_your_account_was_blocked_temporary_because_you_did_much_action_in_time);

}
