package ixlanex.gmc.adapter3;

import android.widget.TextView;

/**
 * Caches the date and point text views of one point-log row.
 */
final class PointLogHolder {
	TextView date;
	TextView point;
}
