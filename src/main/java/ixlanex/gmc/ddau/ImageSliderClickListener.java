/*
 * Tap handler for an image in the comment fragment that opens ImageSliderActivity with all of the
 * fragment's images. Each ImageItem becomes a PhotoUserDTO carrying its photo id, comment text and
 * image path, and is stored as an extra keyed by its index. The image count and the tapped image's
 * position go along with them.
 */
package ixlanex.gmc.ddau;

import android.content.Intent;
import android.view.View;

import ixlanex.gmc.dto.PhotoUserDTO;

final class ImageSliderClickListener implements android.view.View.OnClickListener {
	final CommentListFragment adapter;
	ImageSliderClickListener(CommentListFragment commentlistfragment) {
		super();
		adapter = commentlistfragment;
	}

	@Override
	public final void onClick(View view) {
		// Read-only mode opens nothing. While dragging is enabled and a drag is on, taps are ignored.
		if (!adapter.readOnly)
			if (adapter.commentLayout.isDragEnabled() && adapter.commentLayout.isDragging()) {
			} else {
				// The activity is started from the application context. Android allows that only
				// with FLAG_ACTIVITY_NEW_TASK, which is added below.
				Intent intent = new Intent(
						adapter.getActivity().getApplicationContext(),
						ImageSliderActivity.class);
				for (int i = 0; i < adapter.images.size(); i++) {
					PhotoUserDTO photousertobeadded = new PhotoUserDTO(
							adapter.images.get(i)
									.getPhotoId(),
							0,
							"",
							"",
							(adapter.images
									.get(i)).getComment()
									.toString(),
							0,
							"",
							(adapter.images
									.get(i)).getPhotoId() == -1 ? (new StringBuilder())
									.append("file://")
									.append((adapter.images
											.get(i)).getPath())
									.toString()
									: (new StringBuilder())
											.append("")
											.append((adapter.images
													.get(i))
													.getPath())
											.toString(),
							(adapter.images
									.get(i)).getPhotoId() == -1 ? (new StringBuilder())
									.append("file://")
									.append((adapter.images
											.get(i)).getPath())
									.toString()
									: (new StringBuilder())
											.append("")
											.append((adapter.images
													.get(i))
													.getPath())
											.toString(),
							null, null, false, Boolean.valueOf(true), 0, 0, 0,
							0, "");
					// Keys run from photoUser0 to photoUser(N-1), and numObject below holds N.
					intent.putExtra((new StringBuilder()).append("photoUser")
							.append(i).toString(), photousertobeadded);
				}

				intent.putExtra("numObject", adapter.images.size());
				// The start position is whatever CommentListFragment.findPosition returns for the
				// tapped view.
				intent.putExtra("index",
						CommentListFragment.findPosition(adapter, view));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				adapter.getActivity().getApplicationContext()
						.startActivity(intent);
			}
	}
}
