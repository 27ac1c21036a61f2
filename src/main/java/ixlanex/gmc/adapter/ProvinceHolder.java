/*
 * Caches the name TextView of one province row for reuse.
 */
package ixlanex.gmc.adapter;

import android.widget.TextView;

final class ProvinceHolder {
	TextView nameView;

	final ProvinceAdapter adapter;

	ProvinceHolder(ProvinceAdapter adapter) {
		this.adapter = adapter;
	}
}
