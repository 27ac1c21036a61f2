/*
 * Handles the reply to a bookmark delete request for one list position. On success it lowers the
 * user's stored bookmark total by one, removes the entry from the activity's list, redraws the
 * adapter, and marks the change on the activity through a deletion counter and a changed flag. On
 * failure it only shows a short toast.
 */
package ixlanex.gmc.ddau.bookmark;

import android.widget.Toast;

import ixlanex.gmc.bus.request.ObjectActionListener;
import ixlanex.gmc.util.UserAccountHelper;
import ixlanex.gmc.dto.DoResultDTO;

final class BookmarkDeleteResultHandler implements ObjectActionListener {
	private final int position;
	final BookmarkListObjectBookmarkActivity activity;

	BookmarkDeleteResultHandler(BookmarkListObjectBookmarkActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public final void onResult(DoResultDTO result) {
		if (result.getResult()) {
			// Reads the current total and writes it back minus one, so each successful delete
			// lowers it by exactly one, for example 5 becomes 4.
			UserAccountHelper.getInstance(this.activity.getApplicationContext()).profile.setBookMarkTotal(UserAccountHelper.getInstance(this.activity.getApplicationContext()).profile.getBookMarkTotal() - 1);
			// The position was fixed when this handler was created, and it indexes straight into
			// the activity's list.
			this.activity.objects.remove(this.position);
			this.activity.objectAdapter.notifyDataSetChanged();
			// These activity fields record that the list differs from what was loaded: one more
			// successful deletion, and the data-changed flag set.
			this.activity.deletedPositionCount = this.activity.deletedPositionCount + 1;
			this.activity.dataChanged = true;
		} else {
			Toast.makeText(this.activity.getApplicationContext(), "Xóa bookmark thất bại!", Toast.LENGTH_SHORT).show();
		}
	}
}
