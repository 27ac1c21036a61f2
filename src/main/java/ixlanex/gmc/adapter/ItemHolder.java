/*
 * Caches the views and row index of one NotificationAdapter row, so a recycled row is rebound
 * without repeated lookups.
 */
package ixlanex.gmc.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ItemHolder {
	TextView badge;
	TextView label;
	TextView titleText;
	TextView subtitleText;
	ImageView thumbnail;
	int rowIndex;
	LinearLayout container;

	final NotificationAdapter owner;

	ItemHolder(NotificationAdapter owner) {
		this.owner = owner;
	}
}
