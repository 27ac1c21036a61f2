/*
 * Opens ImageSliderActivity over all of ImageCommentFragment's images when a thumbnail is tapped,
 * unless the fragment is read-only or a drag is in progress. Each image goes in as a PhotoUserDTO
 * extra named photoUser plus its index. numObject carries the count, and index carries the tapped
 * image, found by matching the view's path tag.
 */
package ixlanex.gmc.ddau;

import android.content.Intent;
import android.view.View;

import ixlanex.gmc.dto.PhotoUserDTO;

final class ImageOpenClickListener implements View.OnClickListener {
    final ImageCommentFragment owner;

    ImageOpenClickListener(ImageCommentFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onClick(View v) {
		if (owner.readOnly
				|| (owner.commentLayout.isDragEnabled()
					&& owner.commentLayout.isDragging())) {
			return;
		}

        Intent intent = new Intent(owner.getActivity().getApplicationContext(), ImageSliderActivity.class);

        for (int i = 0; i < owner.images.size(); i++) {
        	PhotoUserDTO photo =
                new PhotoUserDTO(owner.images.get(i).getPhotoId(), 0, "", "",
              		  owner.images.get(i).getComment().toString(), 0,
                    "", ((owner.images.get(i).getPhotoId()==-1)?"file://":"") + owner.images.get(i).getPath(),
                    ((owner.images.get(i).getPhotoId()==-1)?"file://":"") + owner.images.get(i).getPath(), null, 
                    null,
                    false, true,
                    0, 0, 0, 0,
                    "");
        	intent.putExtra("photoUser"+i, photo);
        }

        // If no path matches the tag, index 0 is sent.
        int pos = 0;
        
        intent.putExtra("numObject", owner.images.size());
        for (int i = 0; i < owner.images.size(); i++) {
            if (owner.images.get(i).getPath().equals(v.getTag())) {
                pos = i;
                break;
            }
        }

        intent.putExtra("index", pos);
        // Starting an activity from the application context rather than an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.getActivity().getApplicationContext().startActivity(intent);
    }
}
