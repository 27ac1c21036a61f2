/*
 * Finishes gallery selection: gathers the adapter's selected image URLs, refuses the batch if it
 * would push the total past 30, and otherwise pops the gallery off the back stack and hands the
 * paths on according to the fragment's mode.
 */
package ixlanex.gmc.ddau;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import ixlanex.gmc.ddau.place.fromuser.ReviewCreate_EditReviewActivity;

final class SelectDoneClickListener implements View.OnClickListener {
    final GalleryFragment fragment;

    SelectDoneClickListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ArrayList<ImageUploadState> furl = fragment.adapter.getSelectedItems();
        // The paths keep the order the adapter returns.
        String paths[] = new String[furl.size()];
        for(int i = 0; i < paths.length; i++) {
            paths[i] = furl.get(i).url;
        }

        // at most 30 images may be chosen in total
        if(paths.length + fragment.chosenPaths.size() > 30) {
            Toast.makeText(fragment.getActivity(), "Số lượng ảnh đã chọn lớn hơn 30 ảnh", Toast.LENGTH_SHORT).show();
        } else {
            fragment.getActivity().getSupportFragmentManager().popBackStack();
            if(fragment.mode == 1) {
                // Mode 1 expects the active fragment to be an ImageTipFragment, or the cast fails.
                ReviewCreate_EditReviewActivity.imageCallback = (ImageTipFragment) ReviewCreate_EditReviewActivity.activeFragment;
                ReviewCreate_EditReviewActivity.imageCallback.onSelected(paths);
            } else if(fragment.mode == 2 || fragment.mode == 3) {
                // Modes 2 and 3 send the paths straight to ImageGalleryActivity for upload.
                ImageGalleryActivity.uploadImages(paths);
            } else {
                // Any other mode, 0 included, expects an ImageCommentFragment.
                ReviewCreate_EditReviewActivity.imageCallback = (ImageCommentFragment) ReviewCreate_EditReviewActivity.activeFragment;
                ReviewCreate_EditReviewActivity.imageCallback.onSelected(paths);
            }
        }
    }
}
