/*
 * Starts the camera for a new gallery photo, first inserting an empty MediaStore image entry whose
 * content URI is passed as the capture output so the camera writes the picture there.
 */
package ixlanex.gmc.ddau;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

final class CameraClickListener implements View.OnClickListener {
    final GalleryFragment fragment;

    CameraClickListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Clears the earlier selection before the capture starts.
        fragment.selectedPaths.clear();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "temp.jpg");
        // The URI is kept on the fragment; the activity result for this capture arrives with
        // request code 2000.
        fragment.imageUri = fragment.getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent i = new Intent("android.media.action.IMAGE_CAPTURE");
        i.putExtra(MediaStore.EXTRA_OUTPUT, fragment.imageUri);
        fragment.getActivity().startActivityForResult(i, 2000);
    }

}
