/*
 * Photo picker screen that hosts a GalleryFragment in its container. Cancel goes through back
 * handling, and agree hands off to the fragment's okClickListener. The static uploadImages takes
 * the selected paths and works from the first one: it decodes a scaled bitmap, recompresses it to
 * JPEG in memory, and starts a PhotoUploadRequest with a PhotoLoadCallback. An empty selection
 * instead cancels and finishes the screen. The static activity field is set in onCreate, so
 * uploadImages must not run before then.
 */
package ixlanex.gmc.ddau;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import ixlanex.gmc.bus.request2.PhotoUploadRequest;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.BitmapLoader;
import ixlanex.gmc.util.UserAccountHelper;

public class ImageGalleryActivity extends TrackedActivity implements android.view.View.OnClickListener {

    /**
     * Null means no selection has been handled since onCreate; empty after an empty selection;
     * otherwise the first selected path.
     */
    private static String selectedPath;
    private TextView cancelButton;
    private TextView agreeButton;
    public static FragmentActivity activity;
    private GalleryFragment photoFragment;
    /**
     * Dismissed in this class only when decoding fails; on the upload path it is still showing
     * when uploadImages returns.
     */
    static ProgressDialog progressDialog;
    
    public static void uploadImages( final String[] selectedImage){
        // Only the first path is decoded and uploaded; the full array is handed to the callback.
        if( selectedImage.length >0){
            selectedPath = selectedImage[0];
            progressDialog = ProgressDialog.show(activity,
                   null, "\u0110ang x\u1eed l\u00fd");

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            Bitmap bitmap = BitmapLoader.decodeScaledBitmap(new File(selectedImage[0]));
            // On a failed decode the dialog is closed and nothing is uploaded, but selectedPath
            // already holds the path.
            if (bitmap == null) {
                progressDialog.dismiss();
                return;
            }
            // Quality 100 gives the largest JPEG the encoder produces for this bitmap.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            // The compressed bytes are wrapped in a stream for the upload request.
            ByteArrayInputStream input = new ByteArrayInputStream(stream.toByteArray());
           
            PhotoUploadRequest post = new PhotoUploadRequest(activity);
            post.setListener(new PhotoLoadCallback(selectedImage));
            
            post.uploadPhoto(input, UserAccountHelper.getInstance(activity).userId, UserAccountHelper.getInstance(activity).userId, 2, "", "", 0, AppManager.getInstance().getSecureKey());
            
            // Recycled only after its bytes were written to the output stream and passed on to the
            // request.
            bitmap.recycle();

            try {
                stream.flush();
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            System.gc();
        }else{
            // An empty selection records an empty path and returns RESULT_CANCELED to the caller.
            selectedPath="";
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }

    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results are forwarded straight to the hosted fragment.
        photoFragment.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {

        // When no selection was handled, finish is requested before the default back handling
        // runs.
        if (selectedPath == null) {
            finish();

        }

        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.tv_agree:
                // Agree reuses the fragment's own confirm listener, passing a null view.
                photoFragment.okClickListener.onClick(null);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_gallery_activity);
        cancelButton = (TextView) findViewById(R.id.tv_cancel);
        agreeButton = (TextView) findViewById(R.id.tv_agree);
        cancelButton.setOnClickListener(this);
        agreeButton.setOnClickListener(this);
        // Publishes this instance for the static uploadImages and its progress dialog.
        activity = this;
        selectedPath = null;
        // On a fresh start the fragment is created and added; after recreation the fragment
        // manager restores it, so it is looked up by container id instead, which avoids a second
        // copy.
        if (savedInstanceState == null) {
            photoFragment = new GalleryFragment();
            // Requires the "userPhotoType" extra; an intent without extras would throw here.
            photoFragment.setMode(getIntent().getExtras().getInt("userPhotoType"));
            photoFragment.disableCheckable();
            FragmentTransaction t = this.getSupportFragmentManager().beginTransaction();
            t.replace(R.id.container_write_review, photoFragment);

            // Because the transaction is on the back stack, a back press pops it before the
            // activity itself finishes.
            t.addToBackStack(null);
            t.commit();
        } else {
            photoFragment = (GalleryFragment) getSupportFragmentManager().findFragmentById(R.id.container_write_review);
        }

    }

}
