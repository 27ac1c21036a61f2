/*
 * Caches the name, address and type text views of one place row for reuse when the row is
 * recycled.
 */
package ixlanex.gmc.location.adapter;

import android.widget.TextView;

final class PlaceHolder {
	// Instance Variables ================================================

	TextView name;
	TextView address;
	TextView type;

	// Internal variables ================================================

	PlaceHolder() {
	}
}
