/*
 * Groups two image views, seven text views and two strings that a list row's binding code can keep
 * together across recycling.
 */
package ixlanex.gmc.adapter3;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder {
    ImageView avatar;
    TextView name;
    TextView detail;
    TextView extra;
    TextView points;
    TextView subtitle;
    ImageView image;
    TextView label;
    TextView value;
    String firstText;
    String secondText;

    ItemViewHolder() {
    }

}
