/*
 * Caches one network row's child views, kept in the row's tag.
 */
package ixlanex.gmc.adapter2;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

final class WifiViewHolder {

	LinearLayout layout;
	TextView nameView;
    TextView passCountView;
    Button viewPassButton;

}
