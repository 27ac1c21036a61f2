/*
 * Caches one trophy row's three text views and the TrophyAdapter that created it.
 */
package ixlanex.gmc.adapter3;

import android.widget.TextView;

final class TrophyViewHolder {
    TextView description;
    TextView basicPoint;
    TextView maxActionPoint;
    final TrophyAdapter adapter;

    TrophyViewHolder(TrophyAdapter adapter) {
        this.adapter = adapter;
    }
}
