/*
 * Caches one level row's icon and four text views, plus the LevelAdapter that created it.
 */
package ixlanex.gmc.adapter3;

import android.widget.ImageView;
import android.widget.TextView;

final class LevelViewHolder {
    ImageView icon;
    TextView name;
    TextView description;
    TextView minPoint;
    TextView maxPoint;
    final LevelAdapter adapter;

    LevelViewHolder(LevelAdapter adapter) {
        this.adapter = adapter;
    }
}
