/*
 * Runs after the delete confirmation on the talk detail screen. It calls the detail activity's
 * deleteTalk with the index captured when the dialog was built.
 */
package ixlanex.gmc.ddau.talk;

import ixlanex.gmc.util.ConfirmCallback;

//when user confirm talk delete operation
final class DeleteCommentConfirmCallback implements ConfirmCallback {
	final TalkDetailMenuListener parent;
	private final int index;
	
	DeleteCommentConfirmCallback(TalkDetailMenuListener m, int index){
		this.parent = m;
		this.index = index;
	}
	@Override
	public void onConfirm() {
		parent.activity.deleteTalk(this.index);
	}

}
