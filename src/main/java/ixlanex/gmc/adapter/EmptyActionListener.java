/*
 * A RelationshipListener whose onComplete does nothing; it only holds the NotificationAdapter
 * passed in.
 */
package ixlanex.gmc.adapter;

import ixlanex.gmc.bus.request.RelationshipListener;

final class EmptyActionListener implements RelationshipListener {
	final NotificationAdapter owner;

	EmptyActionListener(NotificationAdapter adapter) {
		owner = adapter;
	}

	@Override
	public final void onComplete() {
	}
}
