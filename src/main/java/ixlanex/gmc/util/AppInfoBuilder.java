/*
 * Builds one string from nine string resources joined in a fixed order and caches it in a static
 * field for later calls. It reads the resources through the application context, so that context
 * must exist before the first call.
 */
package ixlanex.gmc.util;

import ixlanex.gmc.ddau.AplicationDDAU;
import ixlanex.gmc.ddau.R;

public final class AppInfoBuilder {
    public static String projectNumber = "YOUR_PROJECT_NUMBER";
    private static String cachedInfo = "";

    public static String buildInfo() {
        // The cache counts as empty when its length is zero, so an empty result is rebuilt on
        // every call.
        if (cachedInfo.length() == 0) {

            String app_ver = "";

            app_ver = app_ver + AplicationDDAU.getAppContext().getResources().getString(R.string.cvtujnf2);
            app_ver = app_ver + AplicationDDAU.getAppContext().getResources().getString(R.string.cvtujnfa3);
            app_ver = app_ver + AplicationDDAU.getAppContext().getResources().getString(R.string.cvtujnfa149);
            app_ver = app_ver + AplicationDDAU.getAppContext().getResources().getString(R.string.cvtujnfa223);
            app_ver = app_ver + AplicationDDAU.getAppContext().getResources().getString(R.string.cvtujnfa297);
            app_ver = app_ver + AplicationDDAU.getAppContext().getResources().getString(R.string.cvtujnfa332);
            app_ver = app_ver + AplicationDDAU.getAppContext().getResources().getString(R.string.cvtujnfa258);
            app_ver = app_ver + AplicationDDAU.getAppContext().getResources().getString(R.string.cvtujnfa184);
            app_ver = app_ver + AplicationDDAU.getAppContext().getResources().getString(R.string.cvtujnfa110);

            cachedInfo = app_ver;
        }
        return cachedInfo;
    }
}
