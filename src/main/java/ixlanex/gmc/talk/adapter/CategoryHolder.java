/*
 * Caches the views of one talk category row: its icon, name, last-post time and the mark shown on
 * the selected category.
 */
package ixlanex.gmc.talk.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class CategoryHolder {
	// Instant Variables ==================== //

	ImageView icon;
	TextView name;
	TextView lastPostTime;

	// Internal variables =================== //

	View selectedMark;

	// Methods ============================== //

	CategoryHolder() {
	}
}
