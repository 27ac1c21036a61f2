/*
 * Shows one place's logo, name, address and rating above an ImageCommentFragment where the user
 * picks photos and writes comments, then starts uploading those photos in the background. Pressing
 * post copies the fragment's static image list into selectedImages, resets the upload counters,
 * builds a progress notification, starts an UploadRunnable thread and finishes the activity at
 * once. The static helpers prepareUpload and setUploader take the activity as an argument and read
 * its upload state: selectedImages, uploadIndex, place and placeNameView. That state therefore
 * stays in use after the screen has closed.
 */
package ixlanex.gmc.ddau;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.bus.request2.PlacePhotoUploadRequest;
import ixlanex.gmc.dto.PlaceDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.BitmapLoader;
import ixlanex.gmc.util.KeyboardUtils;
import ixlanex.gmc.util.LocationHelper;
import ixlanex.gmc.util.RepeatTimer;
import ixlanex.gmc.util.UserAccountHelper;

public class PostImageActivity extends TrackedActivity implements View.OnClickListener {

	private ScrollView scrollView;
	private TextView cancelView;
	private TextView postView;
	private ImageView placeLogoView;
	TextView placeNameView;
	private TextView placeAddressView;
	private RatingBar ratingBar;
	/**
	 * Created in onCreate; onActivityResult forwards every result to it, so a result arriving
	 * before onCreate would hit a null field.
	 */
	private ImageCommentFragment imageListFragment;
	/** IMAGE */
    NotificationCompat.Builder notificationBuilder;
    NotificationManager notificationManager;
    /**
     * Index into selectedImages of the image setUploader sends next; once it reaches the list
     * size, setUploader does nothing.
     */
    int uploadIndex;
    RepeatTimer uploader;
	int uploadedCount;

	PlaceDTO place;
	/**
	 * Filled on each post by appending; it is never cleared in this class, so the entries outlive
	 * ImageCommentFragment.clearAll() in onDestroy.
	 */
	List<ImageItem> selectedImages = new ArrayList<>();

	// The timer gets 30 seconds per selected image
	static void prepareUpload(PostImageActivity activity) {
		// Both timer arguments scale with the image count, for example 3 images give 90000 ms for
		// each.
		activity.uploader = new RepeatTimer(activity.selectedImages.size() * 30000,
				activity.selectedImages.size() * 30000);
		activity.uploader.listener = new UploadCompleteCallback(activity);
		activity.uploader.start();
	}

	static void setUploader(PostImageActivity activity, PlacePhotoUploadRequest imageUploader) {
		if (activity.uploadIndex < activity.selectedImages.size()) {
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			// If the file cannot be decoded, the method returns without uploading and without
			// changing uploadIndex.
			Bitmap bitmap = BitmapLoader.decodeScaledBitmap(new File(activity.selectedImages.get(activity.uploadIndex).getPath()));
			if (bitmap == null)
				return;
			// The JPEG bytes are built in memory at quality 100 and wrapped in an input stream for
			// the request.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
			ByteArrayInputStream imageStream = new ByteArrayInputStream(stream.toByteArray());
			// Any failure reading the province leaves it empty, so the caption still ends with a
			// dash, for example "Cafe A-".
			String provinceName = "";
			try {
				provinceName = LocationHelper.getInstance(activity.getApplicationContext()).getProvinceName();
			} catch (Exception e) {
			}
			// Sends the current image with the user id, the place ID, that image's comment, a
			// caption of the form "name-province" (for example "Cafe A-Hanoi") and the app's
			// secure key.
			imageUploader.uploadPlacePhoto(imageStream, UserAccountHelper.getInstance(activity.getApplicationContext()).userId,
					activity.place.getID(), activity.selectedImages.get(activity.uploadIndex).getComment(),
					new StringBuilder(String.valueOf(activity.placeNameView.getText().toString())).append("-")
							.append(provinceName).toString(),
					AppManager.getInstance().getSecureKey());
			// The bitmap is recycled only after uploadPlacePhoto has returned, because the stream
			// bytes were already copied out of it.
			bitmap.recycle();
			try {
				stream.flush();
				stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			System.gc();
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_cancel:
			onBackPressed();
			break;
		case R.id.tv_post_image:
			// Code for upload image
			KeyboardUtils.hideKeyboard(this);
			// The items are copied into this activity's own list before finish() runs onDestroy,
			// which calls ImageCommentFragment.clearAll().
			if (ImageCommentFragment.images.size() > 0) {
				for (int i = 0; i < ImageCommentFragment.images.size(); i++) {
					selectedImages.add(ImageCommentFragment.images.get(i));
				}

				// Both counters restart at zero for each new batch, even though selectedImages
				// keeps growing.
				uploadIndex = 0;
				uploadedCount = 0;
				notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
				notificationBuilder = new NotificationCompat.Builder(this);
				notificationBuilder.setContentTitle("Upload photos").setContentText("Photos are uploading...")
						.setSmallIcon(R.drawable.ic_launcher);
				// The upload runs on a plain thread, not tied to this screen; finish() below
				// closes the screen while the upload continues.
				new Thread(new UploadRunnable(this)).start();
				Toast.makeText(getApplicationContext(),
						"Ảnh đang được upload! Vui lòng kiểm tra thanh thông báo để xem tiến trình!", Toast.LENGTH_SHORT)
						.show();
				finish();
			} else {
				// With no images, the user gets a non-cancelable dialog whose only button is
				// handled by DismissDialogListener.
				AlertDialog.Builder noPhotoDialogBuilder = new AlertDialog.Builder(this);
				noPhotoDialogBuilder.setMessage(getResources().getString(R.string.str_you_do_not_have_any_photos_to_upload))
						.setCancelable(false).setPositiveButton("OK",
						new DismissDialogListener(this));
				noPhotoDialogBuilder.create().show();
			}
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		imageListFragment.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.post_image_activity);
		scrollView = (ScrollView) findViewById(R.id.sv);
		cancelView = (TextView) findViewById(R.id.tv_cancel);
		postView = (TextView) findViewById(R.id.tv_post_image);
		placeLogoView = (ImageView) findViewById(R.id.iv_place_logo);
		placeNameView = (TextView) findViewById(R.id.tv_place_name);
		placeAddressView = (TextView) findViewById(R.id.tv_place_address);
		ratingBar = (RatingBar) findViewById(R.id.rb_rating);

		cancelView.setOnClickListener(this);
		postView.setOnClickListener(this);

		Intent intent = getIntent();
		// The place must be supplied as the "EXTRA_PLACE_INFO" extra; the lines below dereference
		// it without a null check.
		place = (PlaceDTO) intent.getSerializableExtra("EXTRA_PLACE_INFO");

		// Load place info
		ImageLoader.getInstance().displayImage(place.getPlacePhoto(), placeLogoView);
		placeNameView.setText(place.getName());
		placeAddressView.setText(place.getFullAddress());
		ratingBar.setRating((float) place.getAvgRating());

		// Put image list fragment into container
		if (imageListFragment == null) {
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fm.beginTransaction();
			imageListFragment = new ImageCommentFragment();
			fragmentTransaction.replace(R.id.ll_container_list_image, imageListFragment);
			fragmentTransaction.commit();
		}
	}

	@Override
	protected void onDestroy() {
		// Empties the static image list so the next opening of this screen starts with no selected
		// photos.
		ImageCommentFragment.clearAll();
		System.gc();
		super.onDestroy();
	}
	

	int counter = 0;
	boolean active = true;
	int currentPage = 1;
	
	
}
