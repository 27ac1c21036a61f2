/*
 * Field holder for a row's position, layout, photo link, image and title views, built through the
 * byte constructor.
 */
package ixlanex.gmc.ddaunewfeed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ItemHolder {
    int position;
    LinearLayout layout;
    String photoLink;
    ImageView imageView;
    TextView titleView;

    private ItemHolder() {
    }

    ItemHolder(byte marker) {
        this();
    }
}
