/*
 * Caches one wifi detail row's child views, kept in the row's tag for reuse.
 */
package ixlanex.gmc.adapter2;

import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

final class WifiDetailViewHolder {

    LinearLayout layout;
    TextView nameView;
    TextView passView;
    TextView timeView;
    ToggleButton trueButton;
    ToggleButton falseButton;
}
