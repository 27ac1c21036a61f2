/*
 * Runs after the user confirms deleting a talk, passing the index kept at construction to the list
 * activity's delete.
 */
package ixlanex.gmc.ddau.talk;

import ixlanex.gmc.util.ConfirmCallback;

final class ConfirmDeleteCallback implements ConfirmCallback {
	final TalkMenuListener parent;
	private final int index;
	
	ConfirmDeleteCallback(TalkMenuListener m, int index){
		this.parent = m;
		this.index = index;
	}
	@Override
	public void onConfirm() {
		parent.activity.deleteTalk(this.index);
	}

}
