/*
 * Caches the three text views of one district/province row so a recycled row skips repeated
 * findViewById lookups.
 */
package ixlanex.gmc.location.adapter;

import android.widget.TextView;

final class DistrictProvinceHolder {
	// Instance Variables ================================================

	TextView name;
	TextView location;
	TextView type;

	// Internal variables ================================================

	DistrictProvinceHolder() {
	}
}
