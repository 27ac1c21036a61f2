/*
 * Button handler for HomeActivity's no-network dialog. It starts the system Wi-Fi settings screen
 * with the given context and then dismisses the dialog.
 */
package ixlanex.gmc.ddau.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

final class WifiSettingsClickListener implements DialogInterface.OnClickListener {
    private final Context context;

    WifiSettingsClickListener(final Context c) {
        context = c;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final Intent i = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
        context.startActivity(i);
        dialog.dismiss();
    }
}
