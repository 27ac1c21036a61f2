/*
 * Delete-button handler for an image in the review comment grid. It removes the tapped cell from
 * the layout, then drops every ImageItem that matches it. Local images (photo id -1) match on
 * path, and the others match on photo id; the ids of those others are recorded in a static list of
 * either the create/edit screen or the upload-check screen. After each removal, later positions
 * and child tags are shifted down by one.
 */
package ixlanex.gmc.ddau;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import ixlanex.gmc.ddau.place.fromuser.ReviewCheckImageUploadActivity;
import ixlanex.gmc.ddau.place.fromuser.ReviewCreate_EditReviewActivity;

final class ReviewCommentDeleteListener implements View.OnClickListener {
	final CommentListFragment adapter;

	ReviewCommentDeleteListener(CommentListFragment fragment) {
		super();
		adapter = fragment;
	}

	// Renumbers the remaining items and child tags after the item at the given position was removed.
	private void shiftTagsAfterRemoval(int removedPosition) {
		// For example, positions 0,1,2,3 with position 1 removed leave 0,2,3, which are renumbered
		// to 0,1,2.
		for (int k = 0; k < adapter.images.size(); k++)
			if (adapter.images.get(k).getPosition() > removedPosition)
				adapter.images.get(k).setPosition(-1 + adapter.images
						.get(k).getPosition());

		for (int l = 0; l < adapter.commentLayout.getChildCount(); l++)
			try {
				View view = adapter.commentLayout.getChildAt(l);
				// A non-Integer tag throws ClassCastException, which is caught, so that child is
				// skipped.
				int tag = ((Integer) view.getTag()).intValue();
				if (tag > l)
					view.setTag(Integer.valueOf(-1 + ((Integer) view.getTag())
							.intValue()));
			} catch (Exception exception) {
			}
	}

	@Override
	public final void onClick(View view) {
		Log.e("btDeleteComment", (new StringBuilder()).append(view.getTag())
				.toString());
		LinearLayout container = (LinearLayout) ((View) view.getParent())
				.getParent();
		// The button's parent is the cell, and the cell's parent is the container it is removed
		// from.
		container.removeView((View) view.getParent());
		int i = 0;
		while (i < adapter.images.size()) {
			if (adapter.images.get(i).getPhotoId() == -1) {
				if (adapter.images.get(i).getPath().equals(view.getTag())) {
					int position = adapter.images.get(i).getPosition();
					adapter.images.remove(i);
					// Stepping i back keeps the element that slid into slot i from being skipped.
					// The scan runs to the end, so every duplicate is removed.
					i--;
					shiftTagsAfterRemoval(position);
				}
			} else if ((view.getTag() instanceof Integer)
					&& adapter.images.get(i).getPhotoId() == ((Integer) view
							.getTag()).intValue()) {
				int position = adapter.images.get(i).getPosition();
				// When readOnly is false the id goes to the create/edit screen's list; when it is
				// true, to the upload-check screen's list.
				if (!adapter.readOnly)
					ReviewCreate_EditReviewActivity.imageIds
							.add(Integer
									.valueOf(adapter.images.get(i)
											.getPhotoId()));
				else
					ReviewCheckImageUploadActivity.selectedImageIds
							.add(Integer
									.valueOf(adapter.images.get(i)
											.getPhotoId()));
				adapter.images.remove(i);
				i--;
				shiftTagsAfterRemoval(position);
			}
			i++;
		}
	}
}
