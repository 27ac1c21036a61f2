/*
 * Caches a log row's container and three text views so recycled rows skip findViewById.
 */
package ixlanex.gmc.adapter3;

import android.widget.LinearLayout;
import android.widget.TextView;

final class ActivityLogViewHolder {
    LinearLayout container;
    TextView date;
    TextView title;
    TextView point;

    ActivityLogViewHolder() {
    }
}
