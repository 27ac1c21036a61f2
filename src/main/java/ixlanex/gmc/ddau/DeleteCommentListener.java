/*
 * Deletes a row from ImageCommentFragment when its delete button is tapped. It removes the row
 * view, then removes each ImageItem whose path (photoId -1) or Integer photo id equals the
 * button's tag, as set in bindCommentView. shiftPositions then closes the gap. Items with a real
 * photo id are also recorded in a static id list on one of two activities, chosen by readOnly.
 */
package ixlanex.gmc.ddau;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import ixlanex.gmc.ddau.place.fromuser.ReviewCheckImageUploadActivity;
import ixlanex.gmc.ddau.place.fromuser.ReviewCreate_EditReviewActivity;

final class DeleteCommentListener implements View.OnClickListener {
    final ImageCommentFragment owner;

    DeleteCommentListener(ImageCommentFragment fragment) {
        owner = fragment;
    }

    // Closes the gap left by a removed item in both the positions and the view tags.
    private static void shiftPositions(int distance) {
        int i = 0;
        while (true) {
            if (i >= ImageCommentFragment.images.size()) {
                for (i = 0; i < ImageCommentFragment.commentLayout.getChildCount(); i++)
                    try {
                        View child = ImageCommentFragment.commentLayout.getChildAt(i);
                        int tag = (Integer) child.getTag();
                        // Example: after the row tagged 1 is removed from tags 0, 1, 2, the child
                        // now at index 1 has tag 2 > 1 and becomes 1.
                        if (tag > i) {
                            tag--;
                            child.setTag(tag);
                        }
                    } catch (Exception e) {

                    }
                return;
            }
            // Example: removing the item at position 2 from positions 0 to 4 turns 3 and 4 into 2
            // and 3.
            if (ImageCommentFragment.images.get(i).getPosition() > distance) {
                ImageCommentFragment.images.get(i).setPosition(ImageCommentFragment.images.get(i).getPosition() - 1);
            }
            i++;
        }
    }

    @Override
    public final void onClick(View v) {
        Log.e("btDeleteComment", ""+v.getTag());
        // The button's parent is the row and the row's parent is the list layout; this depends on
        // that nesting in the item layout.
        LinearLayout temp = (LinearLayout) ((View)v.getParent()).getParent();
        temp.removeView(((View)v.getParent()));
        for (int i = 0; i < owner.images.size(); i++) {
        	if (owner.images.get(i).getPhotoId() == -1) {
        		if(owner.images.get(i).getPath().equals(v.getTag())) {
        			int position = owner.images.get(i).getPosition();
        			owner.images.remove(i);

        			// Stepping i back after remove keeps the item that slid into slot i from being
        			// skipped.
        			i--;
        			shiftPositions(position);
        		}
        	} else if ((v.getTag() instanceof Integer) && owner.images.get(i).getPhotoId() == ((Integer)v.getTag()).intValue()) {
        		int position = owner.images.get(i).getPosition();
        		// readOnly decides which activity's static list records the removed photo id.
        		if(!owner.readOnly) {
        			// Review
        			ReviewCreate_EditReviewActivity.imageIds.add(owner.images.get(i).getPhotoId());
        		} else {
        			// Check
        			ReviewCheckImageUploadActivity.selectedImageIds.add(owner.images.get(i).getPhotoId());
        		}
        		owner.images.remove(i);
        		i--;
        		shiftPositions(position);

        	}								
        }
    }
}
