/*
 * Styles a TextView as an action button from an integer type code, setting the label, the text
 * colour and a left icon in three switches keyed by the same code. Codes 0 to 9 come in pairs that
 * share a label. In each pair the even code gets user_like_like_color and the odd code gets
 * ddau_date_text_color. For codes 0 to 7 the even code takes the _p variant of the icon. Codes 10
 * and 11 use fixed English labels with follow colours and icons. Any other code gives an empty
 * label, user_like_none_color and icon_like.
 */
package ixlanex.gmc.util;

import android.content.res.Resources;
import android.widget.TextView;

import ixlanex.gmc.ddau.AplicationDDAU;
import ixlanex.gmc.ddau.R;

public final class LikeButtonStyler {
    /**
     * Labels come from the application context's resources, while colours and icons come from res;
     * for example, type 3 gives str_useful text, ddau_date_text_color and icon_helpful.
     */
    public static void styleLikeButton(TextView viewToApply, int type, Resources res) {
        String string;
        switch (type) {
            case 0:
                string = AplicationDDAU.getAppContext().getResources().getString(R.string.str_like);
                break;
            case 1:
                string = AplicationDDAU.getAppContext().getResources().getString(R.string.str_like);
                break;
            case 2:
                string = AplicationDDAU.getAppContext().getResources().getString(R.string.str_useful);
                break;
            case 3:
                string = AplicationDDAU.getAppContext().getResources().getString(R.string.str_useful);
                break;
            case 4:
                string = AplicationDDAU.getAppContext().getResources().getString(R.string.str_comment);
                break;
            case 5:
                string = AplicationDDAU.getAppContext().getResources().getString(R.string.str_comment);
                break;
            case 6:
                string = AplicationDDAU.getAppContext().getResources().getString(R.string.str_report);
                break;
            case 7:
                string = AplicationDDAU.getAppContext().getResources().getString(R.string.str_report);
                break;
            case 8:
                string = AplicationDDAU.getAppContext().getResources().getString(R.string.str_compliment);
                break;
            case 9:
                string = AplicationDDAU.getAppContext().getResources().getString(R.string.str_compliment);
                break;
            case 10:
                // Types 10 and 11 set literal text rather than a string resource, so these labels
                // are not localised.
                string = "Liked";
                break;
            case 11:
                string = "Like";
                break;

            default:
                string = "";
                break;
        }

        viewToApply.setText(string);

        // This default colour stays in effect for codes outside 0 to 11.
        int color = res.getColor(R.color.user_like_none_color);

        switch (type) {
            case 0:
                color = res.getColor(R.color.user_like_like_color);
                break;
            case 1:
                color = res.getColor(R.color.ddau_date_text_color);
                break;
            case 2:
                color = res.getColor(R.color.user_like_like_color);
                break;
            case 3:
                color = res.getColor(R.color.ddau_date_text_color);
                break;
            case 4:
                color = res.getColor(R.color.user_like_like_color);
                break;
            case 5:
                color = res.getColor(R.color.ddau_date_text_color);
                break;
            case 6:
                color = res.getColor(R.color.user_like_like_color);
                break;
            case 7:
                color = res.getColor(R.color.ddau_date_text_color);
                break;
            case 8:
                color = res.getColor(R.color.user_like_like_color);
                break;
            case 9:
                color = res.getColor(R.color.ddau_date_text_color);
                break;
            case 10:
                color = res.getColor(R.color.ddau_color);
                break;
            case 11:
                color = res.getColor(R.color.ddau_grey);
                break;


            default:
                break;
        }

        viewToApply.setTextColor(color);

        // icon_like is both the default and the icon for code 1.
        int resource = R.drawable.icon_like;

        switch (type) {
            case 0:
                resource = R.drawable.icon_like_p;
                break;
            case 1:
                resource = R.drawable.icon_like;
                break;
            case 2:
                resource = R.drawable.icon_helpful_p;
                break;
            case 3:
                resource = R.drawable.icon_helpful;
                break;
            case 4:
                resource = R.drawable.icon_comment_p;
                break;
            case 5:
                resource = R.drawable.icon_comment;
                break;
            case 6:
                resource = R.drawable.icon_warning_p;
                break;
            case 7:
                resource = R.drawable.icon_warning;
                break;
            case 8:
                // Codes 8 and 9 do not follow the _p naming: the even code uses icon_compliment
                // and the odd code uses icon_compliment_n.
                resource = R.drawable.icon_compliment;
                break;
            case 9:
                resource = R.drawable.icon_compliment_n;
                break;
            case 10:
                resource = R.drawable.sl_follow_selected;
                break;
            case 11:
                resource = R.drawable.sl_follow;
                break;

            default:
                break;
        }

        // The icon goes on the left side only; the zeros clear any top, right or bottom drawable.
        viewToApply.setCompoundDrawablesWithIntrinsicBounds(resource, 0, 0, 0);
    }
}
