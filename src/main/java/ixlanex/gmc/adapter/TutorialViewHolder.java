/*
 * Caches a tutorial row's views and the photo link last loaded into it. TutorialListAdapter
 * compares that link to skip repeat image loads.
 */
package ixlanex.gmc.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class TutorialViewHolder {
	
	final TutorialListAdapter adapter;

    TextView nameView;
	ImageView imageView;
	TextView hardLevelView;
	TextView detailTimeView;
	String photoLink;

    TutorialViewHolder(TutorialListAdapter adapter) {
        this.adapter = adapter;
    }
}
