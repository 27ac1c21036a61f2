package ixlanex.gmc.ddau.more;

import android.content.DialogInterface;

/**
 * The dialog closing listener.
 *
 * <p>Used in {@link SettingGeneralActivity}</p>
 *
 */
final class SettingDialogDismissListener implements DialogInterface.OnClickListener {

    /**
     * The caller instance.
     */
    final SettingGeneralActivity activity;


    /**
     * Creates an instance of SettingDialogDismissListener.
     *
     * @param activity The caller instance.
     */
    SettingDialogDismissListener(SettingGeneralActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
