/*
 * Shows a read-only list of images handed over in the intent, and when either button is pressed
 * sends the review step to the server while a progress dialog is up. A press starts a RepeatTimer,
 * shows the dialog, then either sends the comma-joined IDs from the static selectedImageIds list
 * through ReviewBus or updates the image at currentImageIndex through PhotoLoader. The callback
 * classes receive this activity, so the package-private fields (reviewInfo, progressDialog,
 * httpRequest, currentImageIndex) are state they can share. openReviewDetail closes the flow by
 * dismissing the dialog and opening the review detail screen.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import android.graphics.Bitmap;
import ixlanex.gmc.bus.fetch.PhotoLoader;
import ixlanex.gmc.bus.request2.PhotoUploadRequest;
import ixlanex.gmc.bus.request2.ReviewRetryBus;
import ixlanex.gmc.bus.request2.ReviewBus;
import ixlanex.gmc.ddau.CommentListFragment;
import ixlanex.gmc.ddau.ImageItem;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.PlaceRatingDTO;
import ixlanex.gmc.dto.place.ReviewInfoDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.BitmapLoader;
import ixlanex.gmc.util.LocationHelper;
import ixlanex.gmc.util.RepeatTimer;
import ixlanex.gmc.util.UserAccountHelper;

public class ReviewCheckImageUploadActivity extends FragmentActivity implements
		View.OnClickListener {
	private TextView cancelButton;
	private TextView postButton;
	private String placeName;
	/**
	 * Package-private so the static openReviewDetail helper can read it; its ID also tags every
	 * uploaded photo.
	 */
	ReviewInfoDTO reviewInfo;
	private PlaceRatingDTO ratingInfo;
	CommentListFragment imageListFragment;
	RepeatTimer httpRequest;
	/**
	 * Replaced on each showProgress call; openReviewDetail dismisses whichever dialog was created
	 * last.
	 */
	ProgressDialog progressDialog;
	private ScrollView scrollView;
	boolean pendingFlag;
	/**
	 * Limits addCommentViews to the first onResume, so coming back to this screen does not add the
	 * comment views a second time.
	 */
	private boolean resumed = false;

	/**
	 * Static, so it is shared by every instance and outlives the activity; postReview joins its
	 * entries and then empties it.
	 */
	public static List<Integer> selectedImageIds = new ArrayList<Integer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.review_check_image_upload_activity);
		cancelButton = (TextView) findViewById(R.id.tv_cancel);
		postButton = (TextView) findViewById(R.id.tv_post);
		scrollView = (ScrollView) findViewById(R.id.sv);
		// The field is null whenever onCreate begins on a new instance, so the fragment is always
		// created here, set read-only, and added with a back-stack entry.
		if (imageListFragment == null) {
			Log.e("listImageCommentFragment", "listImageCommentFragment");
			imageListFragment = new CommentListFragment();
			imageListFragment.setActivity(this);
			imageListFragment.setScrollView(scrollView);
			imageListFragment.setReadOnly();
			getSupportFragmentManager()
					.beginTransaction()
					.add(R.id.fl_container_fragment_list_comment,
							imageListFragment).addToBackStack(null).commit();
		}
		cancelButton.setOnClickListener(this);
		postButton.setOnClickListener(this);
		imageListFragment.setCallback(new UploadImageListener(this));
		placeName = getIntent().getStringExtra("PLACE_NAME");
		reviewInfo = (ReviewInfoDTO) getIntent().getSerializableExtra(
				"REVIEW_DTO");
		ratingInfo = (PlaceRatingDTO) getIntent().getSerializableExtra(
				"RATING_DTO");
		// Items come from numbered extras IMAGE_ITEM0 to IMAGE_ITEM(count-1); with the default
		// count of 0 the list stays empty. Each item is copied into a new ImageItem before it is
		// added.
		int count = getIntent().getIntExtra("IMAGE_LIST_SIZE", 0);
		for (int i = 0; i < count; i++) {
			ImageItem item = (ImageItem) getIntent().getSerializableExtra(
					"IMAGE_ITEM" + i);
			imageListFragment.getImages().add(
					new ImageItem(item.getPhotoId(), item.getComment(), item
							.getPath(), item.getPosition()));
		}
	}

	@Override
	protected void onDestroy() {
		if (imageListFragment != null) {
			imageListFragment.clearAll();
		}
		System.gc();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Views are built here, not in onCreate, because the fragment's view exists only after the
		// add transaction has run.
		if (!resumed) {
			resumed = true;
			imageListFragment.addCommentViews();
		}
	}

	@Override
	public void onClick(View view) {
		// Both buttons run the same three steps: start the timer, show the progress dialog, then
		// send the request.
		switch (view.getId()) {
		case R.id.tv_cancel:
			startUpload(UploadKind.REVIEW);
			showProgress("Th\u00f4ng b\u00e1o", "\u0110ang chuy\u1ec3n trang");
			postReview();
			break;
		case R.id.tv_post:
			startUpload(UploadKind.REVIEW);
			showProgress("Th\u00f4ng b\u00e1o", "\u0110ang chuy\u1ec3n trang");
			postReview();
			break;
		default:
			break;
		}
	}

	private void postReview() {
		// Any selected IDs take priority; only an empty list leads to the single-image update.
		if (selectedImageIds.size() > 0) {
			String photoFinal = "";
			for (int i = 0; i < selectedImageIds.size(); i++) {
				// Commas go between entries only, so [4, 7, 9] becomes "4,7,9".
				photoFinal += selectedImageIds.get(i)
						+ (i == selectedImageIds.size() - 1 ? "" : ",");
			}
			// Emptied before the request is sent, so the next press does not send these IDs again.
			selectedImageIds.clear();
			ReviewBus rr = new ReviewBus(this);
			rr.setListener(new ReviewCheckUploadCallback(this));
			rr.deleteReview(reviewInfo, ratingInfo, photoFinal, AppManager
					.getInstance().getSecureKey());
		} else {
			uploadCurrentImage();
		}
	}

	/**
	 * Touches outside the dialog do not close it; it stays up until openReviewDetail dismisses it.
	 */
	final void showProgress(String title, String message) {
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle(title);
		progressDialog.setMessage(message);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
	}

	/**
	 * Index into the fragment's image list used by uploadCurrentImage; nothing in this class moves
	 * it from 0.
	 */
	int currentImageIndex = 0;

	/**
	 * Needs an image at currentImageIndex, or get throws. The callback receives both this activity
	 * and the loader.
	 */
	final void uploadCurrentImage() {
		PhotoLoader pl = new PhotoLoader(getApplicationContext());
		pl.setCallback(new ReviewUploadCallback(this, pl));
		pl.updatePhoto(imageListFragment.getImages().get(currentImageIndex)
				.getPhotoId(), 5, imageListFragment.getImages()
				.get(currentImageIndex).getComment(), imageListFragment
				.getImages().get(currentImageIndex).getPosition(), AppManager
				.getInstance().getSecureKey());

	}

	// Finishes this screen and opens the detail page of the posted review.
	static void openReviewDetail(ReviewCheckImageUploadActivity activity) {
		// The retry is queued before the screen closes; progressDialog must already exist from
		// showProgress, or dismiss throws.
		ReviewRetryBus.getInstance(activity.getApplicationContext())
				.retryReview(activity.reviewInfo.getID());
		activity.progressDialog.dismiss();
		Intent intent = new Intent(activity, ReviewDetailActivity.class);
		intent.putExtra("EXTRA_FROM_REVIEW_CREATE", false);
		intent.putExtra("EXTRA_REVIEW_ID", activity.reviewInfo.getID());
		intent.putExtra("EXTRA_REVIEW_FRIEND_WRITE_TOTAL", 0);
		activity.startActivity(intent);
		// Finishing means Back from the detail screen skips this one.
		activity.finish();
	}

	/**
	 * Builds the upload from the file at item's path; a bitmap that fails to decode ends the
	 * method before any request or listener call.
	 */
	protected final void uploadImage(ImageItem item) {
		PhotoUploadRequest pr = new PhotoUploadRequest(this);
		pr.setListener(new ImageUploadCallback(this));
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		Bitmap bm = BitmapLoader
				.decodeScaledBitmap(new File(item.getPath()));
		if (bm == null)
			return;
		// toByteArray copies the JPEG bytes, so recycling the bitmap later leaves the stream's
		// data intact.
		bm.compress(Bitmap.CompressFormat.JPEG, 100, buffer);
		ByteArrayInputStream fileInputStream = new ByteArrayInputStream(
				buffer.toByteArray());
		String temp = "";
		// A failed province lookup is swallowed and leaves temp empty, so the caption becomes
		// "Cafe-" instead of "Cafe-Hue".
		try {
			LocationHelper l = LocationHelper
					.getInstance(getApplicationContext());
			temp = l.getProvinceName();
		} catch (Exception e) {
		}

		pr.uploadPhoto(
				fileInputStream,
				reviewInfo.getID(),
				UserAccountHelper.getInstance(getApplicationContext()).userId,
				3,
				item.getComment(),
				placeName
						+ "-"
						+ temp,
				item.getPosition(),
				AppManager.getInstance().getSecureKey());
		bm.recycle();
		try {
			buffer.flush();
			buffer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		System.gc();
	}

	/**
	 * Each call replaces httpRequest with a new timer whose listener knows the upload kind.
	 */
	protected final void startUpload(UploadKind kind) {
		httpRequest = new RepeatTimer(30000, 30000);
		httpRequest.listener = new ImageUploadResultCallback(this, kind);
		httpRequest.start();
	}
}
