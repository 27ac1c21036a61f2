/*
 * Answers connectivity questions from the active network that ConnectivityManager reports. Each
 * public check asks for the active network again and caches nothing. isFastConnection counts Wi-Fi
 * and mobile subtypes of 3G and newer as fast, and everything else as slow.
 */
package ixlanex.gmc.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public final class NetworkUtils {
    public static boolean isConnected(Context ctx) {
        NetworkInfo active = getActiveNetworkInfo(ctx);
        return active != null && active.isConnected();
    }

    public static boolean isWifi(Context ctx) {
        NetworkInfo active = getActiveNetworkInfo(ctx);
        return active != null && active.isConnected() && active.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobile(Context ctx) {
        NetworkInfo active = getActiveNetworkInfo(ctx);
        return active != null && active.isConnected() && active.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static boolean isFastConnection(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // No active network, or one not yet connected, counts as slow.
        if (info == null || !info.isConnected()) return false;

        int networkType = info.getType();
        int networkSubType = info.getSubtype();

        boolean isFast;
        if (networkType == ConnectivityManager.TYPE_WIFI) {

            isFast = true;

        } else if (networkType == ConnectivityManager.TYPE_MOBILE) {

            // 2G subtypes (EDGE, GPRS, iDEN, CDMA, 1xRTT) and UNKNOWN are slow; EV-DO, UMTS,
            // eHRPD, the HSPA family and LTE are fast; any subtype not listed falls to default and
            // is slow.
            switch (networkSubType) {
                case TelephonyManager.NETWORK_TYPE_UNKNOWN: {
                    isFast = false;
                    break;
                }
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_IDEN: {
                    isFast = false;
                    break;
                }
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT: {
                    isFast = false;
                    break;
                }
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EHRPD: {
                    isFast = true;
                    break;
                }
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA: {
                    isFast = true;
                    break;
                }
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_LTE: {
                    isFast = true;
                    break;
                }
                default: {
                    isFast = false;
                    break;
                }
            }

        } else {
            // Network types other than Wi-Fi and mobile, such as Ethernet, are reported as slow.
            isFast = false;
        }
        return isFast;
    }

    /**
     * Returns true when any active network is connected; an exception from any check, such as a
     * missing network-state permission, is printed and gives false.
     */
    public static boolean isOnline(Context activity) {
        try {
            if (isWifi(activity) || isMobile(activity) || isConnected(activity)) {
                isFastConnection(activity);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return false;
    }

    /**
     * Requires the ACCESS_NETWORK_STATE permission; getActiveNetworkInfo returns null when no
     * network is active.
     */
    private static NetworkInfo getActiveNetworkInfo(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }
}
