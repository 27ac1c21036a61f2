/*
 * ViewListener for UserViewBus sends; it only keeps a reference to its owner.
 */
package ixlanex.gmc.bus.request2;

final class UserViewListener implements ViewListener {
	final UserViewBus owner;
	UserViewListener(UserViewBus theOwner) {
		owner = theOwner;
	}

}
