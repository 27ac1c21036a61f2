/*
 * Shows an approval status code as coloured text in a TextView, but only when the given user id
 * matches the id held by UserAccountHelper; otherwise the text is cleared. Two private lookups map
 * codes 1 to 5 to a string resource and a colour.
 */
package ixlanex.gmc.util;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.TextView;

import ixlanex.gmc.ddau.AplicationDDAU;
import ixlanex.gmc.ddau.R;

public final class StatusViewHelper {

    /**
     * Code 1 maps to permission_allow and codes 2 to 5 to permission_waiting; any other code keeps
     * user_like_none_color.
     */
    private static int getStatusColor(int status, Resources res) {

        int color = res.getColor(R.color.user_like_none_color);
        switch (status) {
            case 1:
                color = res.getColor(R.color.permission_allow);
                break;
            case 2:
                color = res.getColor(R.color.permission_waiting);
                break;
            case 3:
                color = res.getColor(R.color.permission_waiting);
                break;
            case 4:
                color = res.getColor(R.color.permission_waiting);
                break;
            case 5:
                color = res.getColor(R.color.permission_waiting);
                break;
            default:
                break;
        }

        return color;
    }

    /**
     * Codes outside 1 to 5 give an empty string.
     */
    private static String getStatusText(int status) {

        String string = "";

        switch (status) {
            case 1:
                string = AplicationDDAU.getAppContext().getResources().getString(R.string.str_approved);
                break;
            case 2:
                string = AplicationDDAU.getAppContext().getResources().getString(R.string.str_wait_for_approving);
                break;
            case 3:
                string = AplicationDDAU.getAppContext().getResources().getString(R.string.str_not_approved);
                break;
            case 4:
                string = AplicationDDAU.getAppContext().getResources().getString(R.string.str_wait_for_approving_edited);
                break;
            case 5:
                string = AplicationDDAU.getAppContext().getResources().getString(R.string.str_wait_for_approving_deleted);
                break;
            default:
                break;
        }

        return string;
    }

    /**
     * The first call creates the UserAccountHelper singleton, which reads stored credentials and
     * starts a profile fetch. Clearing the text leaves the earlier text colour in place.
     */
    public static void applyStatus(TextView viewToApply, int status, int userID, Activity activity) {
        if (userID != UserAccountHelper.getInstance(activity).userId) {

            viewToApply.setText("");
        } else {
            viewToApply.setText(getStatusText(status));
            viewToApply.setTextColor(getStatusColor(status, activity.getResources()));
        }
    }

    /**
     * Has the same body as applyStatus.
     */
    public static void applyStatusForUser(TextView viewToApply, int status, int userID, Activity activity) {
        if (userID != UserAccountHelper.getInstance(activity).userId) {

            viewToApply.setText("");
        } else {
            viewToApply.setText(getStatusText(status));
            viewToApply.setTextColor(getStatusColor(status, activity.getResources()));
        }
    }


}
