/*
 * Lets a user write a new review of a place or edit an existing one, in two steps: the general
 * rating, title and text first, then a ReviewOtherInfoFragment with detail ratings, price, contact
 * and Wi-Fi fields. Posting validates input, shows a percentage progress dialog, starts a
 * RepeatTimer and sends the review through a request object whose listener is a callback class
 * built with this activity; photo uploads walk ImageCommentFragment's static images list by index.
 * onUploadComplete, retryReview and openReviewDetail close the flow using reviewResult. An
 * unfinished draft is kept in the "sc" preferences and in the instance Bundle under matching keys.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.facebook.CallbackManager;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import ixlanex.gmc.adapter2.ChecksumCalculator;
import ixlanex.gmc.bus.request2.PhotoUploadRequest;
import ixlanex.gmc.bus.request2.ReviewBus;
import ixlanex.gmc.bus.request2.ReviewRetryBus;
import ixlanex.gmc.bus.request2.ReviewSubmitter;
import ixlanex.gmc.bus.request2.ShareInfoSubmitter;
import ixlanex.gmc.bus.fetch.PhotoLoader;
import ixlanex.gmc.bus.tip.ReviewActionBus;
import ixlanex.gmc.bus.tip.ReviewDetailBus;
import ixlanex.gmc.ddau.ImageCommentFragment;
import ixlanex.gmc.ddau.ImageItem;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.StringArrayCallback;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.dto.LinkShareDTO;
import ixlanex.gmc.dto.PlaceBasicDTO;
import ixlanex.gmc.dto.PlaceRatingDTO;
import ixlanex.gmc.dto.ServicePhotoDTO;
import ixlanex.gmc.dto.UserBasicDTO;
import ixlanex.gmc.dto.UserShareInfoDTO;
import ixlanex.gmc.dto.place.ReviewDetailDTO;
import ixlanex.gmc.dto.place.ReviewInfoDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.BitmapLoader;
import ixlanex.gmc.util.CommentTypeManager;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.util.KeyboardUtils;
import ixlanex.gmc.util.LocationHelper;
import ixlanex.gmc.util.RepeatTimer;
import ixlanex.gmc.util.ScreenUtils;
import ixlanex.gmc.util.UserAccountHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReviewCreate_EditReviewActivity extends TrackedActivity implements View.OnClickListener,
		RatingBar.OnRatingBarChangeListener {
	private RatingBar ratingReview;
	private TextView tvReviewRating;
	private TextView tvGeneralRank;
	private TextView tvTitleTitle;
	private TextView tvTitleContentReview;
	private TextView tvMaxCharTitle;
	private TextView tvMaxCharContent;
	private EditText etContentTitle;
	private EditText etContentReview;
	/**
	 * Only its checked state is read here, and only to save and restore the draft.
	 */
	CheckBox cbFacebook;
	
	/**
	 * Owns the image picker; its static images list is what uploads, saving and restoring read.
	 */
	ImageCommentFragment imageFragment;
	ProgressDialog progressDialog;
	ReviewInfoDTO newReviewInfo;
	PlaceRatingDTO newPlaceRating;

	private ReviewSubmitter reviewSubmitter;
	ReviewBus reviewBus;
	/**
	 * -1 means a new review: onCreate then sets up views directly instead of loading review
	 * detail, and the Wi-Fi section is only shown for -1.
	 */
	int reviewId;
	private ReviewDetailBus review_DetailBus;
	ReviewDetailDTO reviewDetail;
	ReviewInfoDTO reviewInfo;
	UserBasicDTO userBasic;
	PlaceBasicDTO place;
	PlaceRatingDTO placeRating;
	List<ServicePhotoDTO> servicePhotos;
	/**
	 * Rebuilt by each startTimer call; the old instance is not kept.
	 */
	RepeatTimer timer;

	ReviewOtherInfoFragment otherInfoFragment;
	private ShareDialog shareDialog;
	private CallbackManager callbackManager;
	/**
	 * Read for its id by openReviewDetail and onUploadComplete, so it must be set before either
	 * runs.
	 */
	DoResultDTO reviewResult;
	private Intent resultIntent;
	private ReviewActionBus reviewActionBus;
	/**
	 * 2 marks editing. It defaults to 1 from the intent and may be replaced by the saved draft's
	 * value in onCreate.
	 */
	public int type;
	/**
	 * 1 gives object type id 1 in submitNewReview; any other value gives 24.
	 */
	public int extraFrom;
    Bundle savedBundle;
	DoResultDTO lastResult;
	/**
	 * Set to the number of images without a server id when an upload pass starts.
	 */
	int uploadCount;
	/**
	 * Static so it outlives this activity; updateReview joins imageIds into a comma list and then
	 * empties it.
	 */
	public static StringArrayCallback imageCallback;
	public static List<Integer> imageIds = new ArrayList<Integer>();
	private ScrollView scrollView;
	private TextView tvCancel;
	private ImageView ivPlaceLogo;
	private TextView tvPlaceName;
	private TextView tvPlaceAddress;
	private RatingBar ratingPlace;
	private TextView btnPostReview;

	/**
	 * True while the second step fragment is on screen; onBackPressed uses it to bring the first
	 * step back.
	 */
	private boolean otherInfoShown = false;
	/**
	 * Set when posting is tried while logged out; onResume retries the submit once after the user
	 * returns.
	 */
	private boolean loginToPost = false;
	/**
	 * Runs refreshRunnable 10 s after onCreate when no draft is saved; clearSavedType and
	 * onDestroy remove it.
	 */
	Handler refreshHandler = new Handler();
	Runnable refreshRunnable  = new ReviewCreateRefreshRunnable(this);
	/**
	 * Runs startRunnable 1 s after a saved draft has been restored in onCreate.
	 */
	Handler startHandler = new Handler();
	Runnable startRunnable  = new StartRunnable(this);
	/**
	 * Percentage shown in the progress dialog, from 0 to its max of 100.
	 */
	int progress = 0;
	/**
	 * Completion flags for the upload stages; textDone covers the Wi-Fi share. onUploadComplete
	 * finishes only when all three of the last ones are true.
	 */
	boolean photoInfoDone = true;
	boolean textDone = true;
	boolean imagesDone = true;
	boolean reviewDone = true;
	/**
	 * Index into ImageCommentFragment.images of the image uploadPhoto is handling.
	 */
	int uploadIndex = 0;
	Handler reviewHandler = new Handler();
	Runnable reviewRefreshRunnable  = new ReviewRefreshRunnable(this);
    public static Fragment activeFragment;
    int currentImage = 0;
    public static Fragment galleryFragment;
    /**
     * Bar value kept when the dialog is dismissed to ask about cancelling.
     */
    int savedProgress = 0;
    Boolean cancelled = false;

	/**
	 * Opens the detail screen of the created review and closes this one
	 */
	void openReviewDetail() {
		// The static image list is cleared only when this screen created the fragment, so the next
		// screen starts without these images.
		if (imageFragment != null) {
			ImageCommentFragment.clearAll();
		}
		System.gc();
		Intent intent = new Intent(this, ReviewDetailActivity.class);
		// The id comes from reviewResult, which must already be set.
		intent.putExtra("EXTRA_FROM_REVIEW_CREATE", false);
		intent.putExtra("EXTRA_REVIEW_ID", reviewResult.getId());
		intent.putExtra("EXTRA_REVIEW_FRIEND_WRITE_TOTAL", 0);
		startActivity(intent);
		// Finishing means Back from the detail screen does not return to this form.
		finish();
	}

    /**
	 * Create new Timer instance. 30s for each new image, 30s if there is only the review
	 */
	void startTimer(ReviewMediaType type) {
		// Both timer arguments scale with the new images: 3 images without a server id give 90000
		// each; with none it gives 0.
		if (type == ReviewMediaType.IMAGE) {
			timer = new RepeatTimer(imageFragment.countNewImages()*30000, imageFragment.countNewImages()*30000);
		} else {
			timer = new RepeatTimer(30000, 30000);
		}
		// The listener gets the media type so it knows which stage the timer was started for.
		timer.listener = new UploadStatusCallback(this, type);
		timer.start();
	}

	/**
	 * Show progress dialog
	 * 
	 * @param title
	 *            : title of dialog
	 */
	void showProgressDialog(final String title) {
		// A new dialog replaces the field on each call, so only the last one can be dismissed
		// through it.
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle(null);
		progressDialog.setMessage(title);
		progressDialog.setCanceledOnTouchOutside(false);
		// Horizontal style with max 100 lets progress be set directly as a percentage.
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setProgress(0);
		progressDialog.setMax(100);
		progressDialog.show();
		progress = 0;
		// Cancelling the dialog, for example with Back, is handed to ReviewCancelListener.
		progressDialog.setOnCancelListener(new ReviewCancelListener(this));
	}

	/**
	 * Tells the user that sharing via Facebook failed
	 */
	void showShareError() {
		// The message is two strings joined with ". " and ended with "!".
		DialogHelper.showOkDialog(this, getResources().getString(R.string.str_warning),
				getResources().getString(R.string.str_something_goes_wrong) + ". "
						+ getResources().getString(R.string.str_can_not_share_this_via_facebook) + "!",
				new DismissCallback(this));
	}

	/**
	 * Sends the wifi name and password entered for the place
	 */
	void saveUserShareInfo(DoResultDTO result) {
		// The Wi-Fi name is trimmed but the password is not, so spaces typed around a password are
		// sent unchanged.
		UserShareInfoDTO shareInfo = new UserShareInfoDTO();
		shareInfo.setName(otherInfoFragment.getWifiNameEdit().getText().toString().trim());
		shareInfo.setValue(otherInfoFragment.getWifiPassEdit().getText().toString());
		shareInfo.setObjectID(place.getID());
		shareInfo.setObjectTypeID(1);
		shareInfo.setShareTypeID(1);
		shareInfo.setUserID(UserAccountHelper.getInstance(getApplicationContext()).userId);
		ShareInfoSubmitter userShareInfoBus = new ShareInfoSubmitter(this);
		// The listener keeps the review result so the next stage can use the created review's id.
		userShareInfoBus.setListener(new ReviewCreateUploadCallback(this, result));
		userShareInfoBus.submitShareInfo(shareInfo, AppManager.getInstance().getSecureKey());
	}

	/**
	 * Final step to review and upload image
	 * 
	 * @param reviewId
	 *            : review id
	 */
	void retryReview(final int reviewId) {
		// When not editing, the draft marker in preferences is cleared so onCreate stops offering
		// to restore it.
		if (type != 2) {
			clearSavedType();
		}
		try {
			// The success runnable is posted 2000 ms after the retry call; if anything in the try
			// throws, it is not posted and nothing is shown.
			ReviewRetryBus.getInstance(getApplicationContext()).retryReview(reviewId);
			
			new Handler().postDelayed(new ReviewSuccessRunnable(this, reviewId), 2000L);
		} catch (Exception e) {

		}
	}

	/**
	 * Show toast
	 * 
	 * @param message
	 *            : toast message
	 */
	void showToast(final String message) {
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT)
				.show();
	}

	/**
	 * Sends the comment and position of the current image
	 */
	void updatePhotoInfo(DoResultDTO result) {
		// Reads the image at currentImage, so currentImage must be a valid index into the static
		// images list.
		PhotoLoader photoInfoBus = new PhotoLoader(getApplicationContext());
		photoInfoBus.setCallback(new ImageUploadDoneCallback(this, result, photoInfoBus));
		Log.d("Before: first/second",
				">>" + ImageCommentFragment.images.get(currentImage).getComment() + " - pr: "
						+ ImageCommentFragment.images.get(currentImage).getPosition() + " - pr: "
						+ ImageCommentFragment.images.get(currentImage).getPhotoId());
		// The comment and position sent come from the same ImageItem whose photo id is updated.
		photoInfoBus.updatePhoto(ImageCommentFragment.images.get(currentImage).getPhotoId(), 5,
				ImageCommentFragment.images.get(currentImage).getComment(),
				ImageCommentFragment.images.get(currentImage).getPosition(), AppManager.getInstance().getSecureKey());
	}

	/**
	 * Starts uploading the new images of the review from the first one
	 */
	void uploadPhotos(DoResultDTO result) {
		// Each upload pass starts at the first image and counts the images still lacking a server
		// id.
		uploadIndex = 0;
		uploadCount = imageFragment.countNewImages();
		PhotoUploadRequest photoUploadRequest = new PhotoUploadRequest(this);
		photoUploadRequest.setListener(new ReviewErrorCallback(this));
		photoUploadRequest.setListener(new PhotoUploadCallback(this, result, photoUploadRequest));
		Log.e("Before: first/second", "--pos first: " + result.getId() + " - " + result.getMessage());
		// uploadPhoto starts at index 0 and moves through the list from there.
		uploadPhoto(photoUploadRequest, uploadIndex, result);
	}

	private void initShareDialog() {
		// The callback manager collects Facebook share results for ReviewFacebookCallback.
		callbackManager = CallbackManager.Factory.create();
		shareDialog = new ShareDialog(this);
		shareDialog.registerCallback(callbackManager, new ReviewFacebookCallback(this));
	}

	final void setupViews() {
		// isNew is always true, so whether the Wi-Fi section shows depends only on reviewId.
		final Boolean isNew = true;

		SpannableString title = new SpannableString(getResources().getString(
				R.string.str_general_rating) + " (*)");
		// The span covers the single character at label length + 2: for a five-letter label,
		// "Title (*)" has its asterisk at index 7, which turns orange.
		title.setSpan(new ForegroundColorSpan(getResources().getColor(
				R.color.c_button_orange)), getResources().getString(
				R.string.str_general_rating).length() + 2, getResources()
				.getString(R.string.str_general_rating).length() + 3, 0);
		tvGeneralRank.setText(title);
		
		title = new SpannableString(getResources().getString(
				R.string.str_title) + " (*)");
		title.setSpan(new ForegroundColorSpan(getResources().getColor(
				R.color.c_button_orange)), getResources().getString(
				R.string.str_title).length() + 2, getResources()
				.getString(R.string.str_title).length() + 3, 0);
		tvTitleTitle.setText(title);
		
		title = new SpannableString(getResources().getString(
				R.string.str_content_review) + " (*)");
		title.setSpan(new ForegroundColorSpan(getResources().getColor(
				R.color.c_button_orange)), getResources().getString(
				R.string.str_content_review).length() + 2, getResources()
				.getString(R.string.str_content_review).length() + 3, 0);
		tvTitleContentReview.setText(title);
		
		// Here the marker comes first, so only character 0, the asterisk, is coloured.
		title = new SpannableString("* " + getResources().getString(R.string.str_max) + " 100 " + getResources().getString(R.string.str_characters));
		title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_button_orange)), 0, 1, 0);
		tvMaxCharTitle.setText(title);
		
		title = new SpannableString("* " + getResources().getString(R.string.str_min) + " 30 " + getResources().getString(R.string.str_characters));
		title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_button_orange)), 0, 1, 0);
		tvMaxCharContent.setText(title);
		tvCancel.setOnClickListener(this);
		btnPostReview.setOnClickListener(this);

		// The image fragment is added once and reused when setupViews runs again.
		if (imageFragment == null) {
			imageFragment = new ImageCommentFragment();
			getSupportFragmentManager().beginTransaction().replace(R.id.container_fragment_list_comment, imageFragment).commit();
		}

		// place must be non-null here; on the draft path it comes from JSON in preferences.
		ImageLoader.getInstance().displayImage(place.getPlacePhoto(), ivPlaceLogo);
		tvPlaceName.setText(place.getName());
		tvPlaceAddress.setText(place.getFullAddress());
		ratingPlace.setRating((float) place.getAvgRating());

		// The fragment receives its place, review and rating objects only when it is first
		// created.
		if (otherInfoFragment == null) {
			otherInfoFragment = new ReviewOtherInfoFragment();
			otherInfoFragment.setPlace(place);
			otherInfoFragment.setReviewInfo(reviewInfo);
			otherInfoFragment.setPlaceRating(placeRating);
			otherInfoFragment
					.setShowWifi(reviewId != -1 ? false : (isNew ? true : false));
		}
		
		// The listener is set before the reset, so resetting to 0 may set the level label, and the
		// next line then overwrites it with a fixed label.
		ratingReview.setOnRatingBarChangeListener(this);
		ratingReview.setRating(0.0f);
		tvReviewRating.setText("Đánh giá");
		// Reads the intent extra, not the type field, so a type restored from preferences does not
		// trigger this branch.
		int type = getIntent().getExtras().getInt("Type");
		if (type == 2 && reviewInfo != null) {
			etContentTitle.setText(reviewInfo.getTitle());
			etContentReview.setText(reviewInfo.getText());
			if (placeRating != null) {
				ratingReview.setRating(placeRating.getAvg());
			}
			// For edits, images already on the server are added with their service photo id,
			// description, thumbnail and list index as position; servicePhotos must be non-null.
			imageFragment.markSubmitted();
			for (int i = 0; i < servicePhotos.size(); i++) {
				ImageCommentFragment.images.add(new ImageItem(servicePhotos
						.get(i).getID(), servicePhotos.get(i).getDescription(),
						servicePhotos.get(i).getMyImageLinkThumb(), i));
			}
		}
	}

	/**
	 * Update Review
	 */
	private void updateReview() {
		// Builds a comma list: ids [4, 7, 9] give "4,7,9"; an empty list gives "".
		String strIds = "";
		for (int i=0; i<imageIds.size();i++) {
			strIds += imageIds.get(i) + (i==imageIds.size()-1?"":",");
		}
		// Cleared right after joining so a later update does not resend the same ids.
		imageIds.clear();
		// Edits write into the loaded placeRating and reviewInfo, so both must be set before
		// updateReview runs.
		placeRating.setAvg(ratingReview.getRating());
		placeRating
				.setPrice(otherInfoFragment.getPriceRating().getRating());
		placeRating.setService(otherInfoFragment.getServiceRating()
				.getRating());
		placeRating
				.setSpace(otherInfoFragment.getSpaceRating().getRating());
		reviewInfo.setTitle(etContentTitle.getText().toString());
		reviewInfo.setText(etContentReview.getText().toString());
		reviewInfo.setRangePrice(otherInfoFragment.getSelectedPrice());
		reviewInfo.setGoAlong(otherInfoFragment.getGoAlong());
    	// A new bus and ReviewSaveCallback are created on each update.
    	reviewBus = new ReviewBus(this);
    	reviewBus.setListener(new ReviewSaveCallback(this));
        Log.e("Before: first/second", "send update");
		reviewBus.deleteReview(reviewInfo, placeRating, strIds, AppManager.getInstance().getSecureKey());
	}

	/**
	 * Asks whether the review being uploaded should be deleted
	 */
	void confirmCancelUpload() {
		// The bar value is saved before dismissing, because the dialog is hidden while the
		// question is on screen.
		savedProgress = progressDialog.getProgress();
		progressDialog.dismiss();
		// "Có" goes to FinishCallback and "Không" to ReviewProgressListener.
		DialogHelper.showTwoButtonDialog(this, "Thông báo",
				"Đang Upload review bạn có muốn xóa review này không", "Có",
				"Không", new FinishCallback(this), new ReviewProgressListener(this));
	}

	/**
	 * Submit new review
	 */
	final void submitNewReview() {
		// Only a logged-in user can submit; otherwise the draft is saved and the submit is retried
		// in onResume.
		if (UserAccountHelper.getInstance(getApplicationContext())
				.isLoggedIn()) {
			newPlaceRating = new PlaceRatingDTO();
			newPlaceRating.setAvg(ratingReview.getRating());
			newPlaceRating.setPrice(otherInfoFragment.getPriceRating()
					.getRating());
			newPlaceRating.setService(otherInfoFragment.getServiceRating()
					.getRating());
			newPlaceRating.setSpace(otherInfoFragment.getSpaceRating()
					.getRating());

			newReviewInfo = new ReviewInfoDTO();
			newReviewInfo.setObjectID(place.getID());
			// extraFrom selects the object type id sent with the review.
			newReviewInfo.setObjectTypeID(extraFrom == 1 ? 1 : 24);
			newReviewInfo.setPlatformID(CommentTypeManager.hardLevel);
			newReviewInfo.setUserID(UserAccountHelper.getInstance(
					getApplicationContext()).userId);
			newReviewInfo.setTitle(etContentTitle.getText().toString());
			newReviewInfo.setText(etContentReview.getText().toString());
			// -1 means no go-along choice, so the field is left at its default.
			if (otherInfoFragment.getGoAlong() != -1) {
				newReviewInfo.setGoAlong(otherInfoFragment.getGoAlong());
			}
			newReviewInfo.setPhone(otherInfoFragment.getPhoneEdit().getText()
					.toString().trim());
			newReviewInfo.setWebsite(otherInfoFragment.getWebsiteEdit()
					.getText().toString().trim());
			newReviewInfo.setRangePrice(otherInfoFragment.getSelectedPrice());
			newReviewInfo.setIsDeleted(false);

			// Each selected facility is serialised with toJson; two selected give a two-element
			// array under "ListFacility".
			JSONArray listFacility = new JSONArray();
			for (int i = 0; i < otherInfoFragment.getSelectedFacilities().size(); i++) {
				listFacility.put(otherInfoFragment.getSelectedFacilities().get(i)
						.toJson());
			}
			// If the JSON put fails, the extra info is not set and the review is still submitted.
			JSONObject extraInfo = new JSONObject();
			try {
				extraInfo.put("ListFacility", listFacility);
				newReviewInfo.setExtraInfo(extraInfo.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			reviewSubmitter = new ReviewSubmitter(this);
			reviewSubmitter.setListener(new ReviewCreateResultCallback(this));
			reviewSubmitter.submitReview(newReviewInfo, newPlaceRating, AppManager.getInstance().getSecureKey());
		} else {
			// The flag and draft are set after the alert, so the form can be rebuilt and
			// resubmitted when the user comes back.
			DialogHelper.showAlert(
					this,getResources().getString(R.string.str_you_need_logging_in_to_use_this_function));
			// onResume clears this flag before calling submitNewReview, so each return triggers at
			// most one retry.
			loginToPost = true;
			saveFormState();
		}
	}

	/**
	 * Upload complete
	 */
	final void onUploadComplete() {
		imagesDone = true;
		// imagesDone is set just above, so textDone and reviewDone decide whether the
		// review is finalised. reviewResult must already hold the created review.
		if (textDone && imagesDone && reviewDone) {
			// The bar is filled to 100 before the review is finalised with the created id.
			progress = 100;
			progressDialog.setProgress(progress);
			retryReview(reviewResult.getId());
		}
	}

	public final void confirmContinueWriting() {
		// "Tiếp" goes to ReviewRefreshCallback and "Hủy" to ReviewLoadCallback.
		DialogHelper.showTwoButtonDialog(
				this,
				"",
				"Bạn có review chưa hoàn thành. Bạn có muốn tiếp tục viết review này không?",
				"Tiếp", "Hủy", new ReviewRefreshCallback(this), new ReviewLoadCallback(this));
	}
	
	public final void loadReview(int reviewId) {
		// The detail bus is created once and reused; its listener is replaced on each call.
		if (review_DetailBus == null) {
			review_DetailBus = new ReviewDetailBus(this);
		}
		// The loading dialog is opened here but not closed in this method.
		DialogHelper.showProgressDialog(this, "",getResources().getString(R.string.str_loading_Please_wait));
		review_DetailBus.setListener(new ReviewEditDetailCallback(this));
		review_DetailBus.fetchReviewDetail(reviewId, UserAccountHelper.getInstance(getApplicationContext()).userId, AppManager.getOrCreate(getApplicationContext()).getSecureKey());
	}

	public final void shareToFacebook(String inLink) {
		// Shares only when the Facebook share dialog can show link content; otherwise a toast asks
		// for the app.
		if (ShareDialog.canShow(ShareLinkContent.class)) {
			ShareLinkContent shareLinkContent = new ShareLinkContent.Builder()
					.setContentTitle("DDAU")
					.setContentDescription(
							"")
					.setImageUrl(Uri.parse(place.getPlacePhoto()))
					.setContentUrl(
							Uri.parse(inLink.replace("&version=2", "")))
					.build();
			shareDialog.show(shareLinkContent);
		} else {
			Toast.makeText(
					getApplicationContext(),
					getResources().getString(
							R.string.str_please_install_facebook_app_from_google_play_to_share_this_via_facebook),
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Handles one image per call: images with a server id and images that fail to decode are
	 * skipped by recursing to the next index, and at most one network upload is started per call,
	 * with no continuation after it in this method.
	 */
	public final void uploadPhoto(PhotoUploadRequest photoUploadBus, int pos,
			DoResultDTO lastResultInfo) {
		Log.e("Before: first/second", "-pos first: id : "+ImageCommentFragment.images.get(pos).getPhotoId());
		// Images that already have a server id are skipped
		if (ImageCommentFragment.images.get(pos).getPhotoId() != -1) {
			// When the skipped image is the last one, the pass ends through onUploadComplete.
			uploadIndex++;
			if (uploadIndex < ImageCommentFragment.images.size()) {
				uploadPhoto(photoUploadBus, uploadIndex, lastResultInfo);
			} else onUploadComplete();
			return;
		}
		
		Log.e("Before: first/second", "-pos first: "+pos);
		// The image is decoded scaled and re-encoded in memory before upload.
		ByteArrayOutputStream bStream = new ByteArrayOutputStream();
		File file = new File(ImageCommentFragment.images.get(pos).getPath());

		Bitmap mBitmap = BitmapLoader.decodeScaledBitmap(file);
		// An image that cannot be decoded stays new and is reported with the other failures.
		if (mBitmap == null) {
			// When the undecodable image is the last one, the pass ends through
			// checkPhotoUploadResult, which counts it as failed.
			uploadIndex++;
			if (uploadIndex < ImageCommentFragment.images.size()) {
				uploadPhoto(photoUploadBus, uploadIndex, lastResultInfo);
			} else checkPhotoUploadResult();
			return;
		}
		// JPEG at quality 100; the input stream wraps the resulting byte array.
		mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bStream);
		byte[] mByteArray = bStream.toByteArray();
		ByteArrayInputStream mStream = new ByteArrayInputStream(mByteArray);
		// The province falls back to "" on any exception, so the caption is still the place name
		// followed by "-".
		String provinceName = "";
		try {
			provinceName = LocationHelper.getInstance(getApplicationContext()).getProvinceName();
		} catch (Exception e) {}
		// The photo is attached to the review whose id is in lastResultInfo, with the image's own
		// comment and position.
		photoUploadBus.uploadPhoto(
				mStream,
				lastResultInfo.getId(),
				UserAccountHelper.getInstance(getApplicationContext()).userId,
				3,
				ImageCommentFragment.images.get(pos).getComment(),
				place.getName() + "-" + provinceName,
				ImageCommentFragment.images.get(pos).getPosition(),
				AppManager.getInstance().getSecureKey());
		// The bitmap is recycled once its bytes are in the stream, which frees its pixel memory.
		if (mBitmap != null) {
			mBitmap.recycle();
			mBitmap = null;
		}

		if (bStream != null) {
			try {
				bStream.flush();
				bStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			bStream = null;
		}

		// Requests a collection after each image, since every image holds a full bitmap and byte
		// copy.
		System.gc();
	}

	protected final void showShareDialog(LinkShareDTO linkShareDTO) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getResources().getString(R.string.str_warning))
				.setMessage(getResources().getString(R.string.str_do_you_want_to_share_this_review_via_facebook)).setNegativeButton(getResources().getString(R.string.str_agree),new OpenLinkClickListener(this, linkShareDTO)).setPositiveButton(getResources().getString(R.string.str_cancel),new DismissClickListener(this));
		// The agree label sits on the negative button with OpenLinkClickListener, and cancel on
		// the positive button.
		AlertDialog dialog = builder.create();
		// Touching outside does not close it, so the user has to pick a button.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	/**
	 * Images that still have no server id after a pass are counted as failed.
	 */
	public final void checkPhotoUploadResult() {
		int failCount = imageFragment.countNewImages();
		// With no failures, the flow goes straight to onUploadComplete.
		if (failCount == 0) {
			onUploadComplete();
		} else {
			// allFail compares against the whole list, including images already on the server: 3
			// failed of 3 shows the generic message, 2 failed of 4 shows the count.
			boolean allFail = failCount == ImageCommentFragment.images.size();
			
			// The progress dialog is closed before the choice; "Xem lại" goes to
			// ReviewUploadCheckCallback and "Tiếp tục" to ReviewRetryCallback.
			progressDialog.dismiss();
			
			DialogHelper.showTwoButtonDialog(
					ReviewCreate_EditReviewActivity.this,
					getResources().getString(R.string.str_warning),
					allFail ? getResources().getString(R.string.str_uploaded_photos_unsuccessfully) : "Có " + failCount + " hình không upload được. Bạn có muốn xem lại không?", 
							"Xem lại",
							"Tiếp tục",
					new ReviewUploadCheckCallback(this),
					new ReviewRetryCallback(this));
		}
	}

	public final void sendReviewAction(int reviewId) {
		// Created once and reused; the listener is set again on each call.
		if (reviewActionBus == null) {
			reviewActionBus = new ReviewActionBus(this);
		}
		reviewActionBus.setListener(new ReviewResultListener(this));
		reviewActionBus.submitReviewAction(reviewId, UserAccountHelper
				.getInstance(this).userId, AppManager
				.getOrCreate(this).getSecureKey());
	}

	/**
	 * Each value is written and committed on its own edit, under the same keys onSaveInstanceState
	 * uses.
	 */
	public final void saveFormState() {
		// The "sc" preferences also hold the "Type" marker that onCreate checks for a draft.
		SharedPreferences settings = getSharedPreferences("sc", Context.MODE_PRIVATE);
		settings.edit().putInt("Type", type).commit();
		settings.edit().putInt("EXTRA_FROM", extraFrom).commit();
		settings.edit().putInt("EXTRA_REVIEW_ID", reviewId).commit();
		// place is stored as Gson JSON because preferences hold only primitives and strings.
		settings.edit().putString("EXTRA_PLACE_INFO",
				new com.google.gson.Gson().toJson(place)).commit();
		settings.edit()
				.putFloat("ISAvgRating", ratingReview.getRating())
				.commit();
		settings.edit()
				.putString("ISContentTitle",etContentTitle.getText().toString()).commit();
		settings.edit()
				.putString("ISContentReview",etContentReview.getText().toString()).commit();
		settings.edit().putBoolean("ISCbFacebook",cbFacebook.isChecked()).commit();
		// Second-step values are saved only once the fragment's views exist, detected by a
		// non-null space rating.
		if (otherInfoFragment != null && otherInfoFragment.getSpaceRating() != null) {
			settings.edit().putFloat("ISRbSpace",otherInfoFragment.getSpaceRating().getRating()).commit();
			settings.edit().putFloat("ISRbPrice",otherInfoFragment.getPriceRating().getRating()).commit();
			settings.edit().putFloat("ISRbService",otherInfoFragment.getServiceRating().getRating()).commit();
			settings.edit().putInt("ISDefaultGoAlong",otherInfoFragment.getGoAlong()).commit();
			settings.edit().putString("ISNumberPhone",otherInfoFragment.getPhoneEdit().getText().toString()).commit();
			settings.edit().putString("ISWebsite",otherInfoFragment.getWebsiteEdit().getText().toString()).commit();
			settings.edit().putInt("ISSelectedPrice",otherInfoFragment.getSelectedPrice()).commit();
		}

		// Images are stored as one JSON string per index, "ISImageComment0" upward, with the count
		// under "ISImageCommentSize".
		settings.edit().putInt("ISImageCommentSize",ImageCommentFragment.images.size()).commit();
		for (int i = 0; i < ImageCommentFragment.images.size(); i++) {
			String itemStr = new com.google.gson.Gson().toJson(ImageCommentFragment.images.get(i));
			settings.edit().putString("ISImageComment" + i, itemStr).commit();
		}
	}

	/**
	 * Reads only the first-step fields and images; the second-step keys written by saveFormState
	 * are not read in this method.
	 */
	public final void restoreFormState() {
		SharedPreferences settings = getSharedPreferences("sc", Context.MODE_PRIVATE);
		ratingReview.setRating(settings.getFloat("ISAvgRating", 0));
		etContentTitle.setText(settings.getString("ISContentTitle",""));
		etContentReview.setText(settings.getString("ISContentReview", ""));
		cbFacebook.setChecked(settings.getBoolean("ISCbFacebook",false));

		// Images are re-added only when the image fragment already exists.
		int imagecommentSize = settings.getInt("ISImageCommentSize", 0);
		if (imageFragment != null) {
			for (int i = 0; i < imagecommentSize; i++) {
				String itemStr = settings.getString(
						"ISImageComment" + i, "");
				ImageItem itemcomment = new com.google.gson.Gson().fromJson(itemStr,ImageItem.class);
				imageFragment.addImage(itemcomment);
			}
		}
	}
	
	/**
	 * Marks that no draft is pending and cancels the pending refresh runnable.
	 */
	public final void clearSavedType() {
    	SharedPreferences settings = getSharedPreferences("sc", Context.MODE_PRIVATE);
    	// -100 is the value onCreate treats as "no draft"; it is also the default when the key was
    	// never written.
    	int type = -100;
		settings.edit().putInt("Type", type).commit();
		refreshHandler.removeCallbacks(refreshRunnable);
	}

	/**
	 * Every activity result is passed to the image fragment; nothing else receives it here.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (imageFragment != null) {
			imageFragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		// The superclass call runs first, popping the second-step fragment or finishing the
		// activity, before the step state is checked.
		super.onBackPressed();
		// If the second step was open and its fragment is no longer visible, the first step and
		// the "next" label are restored.
		if (otherInfoShown) {
			if (!getSupportFragmentManager().findFragmentByTag("OTHER_INFO_FRAGMENT").isVisible()) {
				btnPostReview.setText(getResources().getString(R.string.str_next));
				otherInfoShown = false;
				LinearLayout llLinearLayoutStep1 = (LinearLayout) findViewById(R.id.ll_layout_step1);
				llLinearLayoutStep1.setVisibility(View.VISIBLE);
			}
		} else {
			// Back from a new review keeps a draft; edits are not saved.
			if (type != 2) {
				saveFormState();
			}
		}
		KeyboardUtils.hideKeyboard(this);
	}

	/**
	 * Posting is a two-step action decided by the button's current text.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_cancel:
			onBackPressed();
			break;
		case R.id.tv_post_review:
			// Checks run in order and stop at the first failure, so only one warning is shown.
			KeyboardUtils.hideKeyboard(this);
			
			boolean isContinued = true;

			if (ratingReview.getRating() == 0.0f) {
				DialogHelper.showMessageDialog(
						ReviewCreate_EditReviewActivity.this,
						getResources().getString(R.string.str_warning),getResources().getString(R.string.str_please_choose_a_value_for_general_rating_for_this_place));
				isContinued = false;
			} else if (etContentTitle.getText().toString().equals("")) {
				DialogHelper	.showMessageDialog(
						ReviewCreate_EditReviewActivity.this,
						getResources().getString(R.string.str_warning),getResources().getString(R.string.str_you_can_not_leave_the_title_empty));
				isContinued = false;
			} else if (etContentTitle.getText().toString().length() < 16) {
				DialogHelper.showMessageDialog(
						ReviewCreate_EditReviewActivity.this,
						getResources().getString(R.string.str_warning),getResources().getString(R.string.str_the_minimum_length_for_the_title_must_be) + " 16 "	+ getResources().getString(R.string.str_characters));
				isContinued = false;
			} else if (etContentTitle.getText().toString().trim().isEmpty()) {
				DialogHelper.showMessageDialog(
						ReviewCreate_EditReviewActivity.this,
						getResources().getString(R.string.str_warning),"Tiêu đề không được phép chứa toàn khoảng trắng");
				isContinued = false;
			} else if (etContentTitle.getText().toString().length() > 100) {
				showToast(getResources().getString(R.string.str_the_maximum_length_for_the_title_is) + " 100" + getResources().getString(R.string.str_characters));
				isContinued = false;
			} else if (etContentReview.getText().toString().equals("")) {
				DialogHelper.showMessageDialog(
						ReviewCreate_EditReviewActivity.this,
						getResources().getString(R.string.str_warning),getResources().getString(R.string.str_you_can_not_leave_the_content_review_empty));
				isContinued = false;
			} else if (etContentReview.getText().toString().length() < 30) {
				DialogHelper
						.showMessageDialog(
								ReviewCreate_EditReviewActivity.this,
								getResources().getString(R.string.str_warning),getResources().getString(R.string.str_the_minimum_length_for_the_content_review_must_be) + " 30 "+ getResources().getString(R.string.str_characters));
				isContinued = false;
			} else if (etContentReview.getText().toString().trim().isEmpty()) {
				DialogHelper.showMessageDialog(
						ReviewCreate_EditReviewActivity.this,
						getResources().getString(R.string.str_warning),"Nội dung Review không được phép chứa toàn khoảng trắng");
				isContinued = false;
            }else if (etContentReview.getText().toString().matches("[\\n\\r]+")) {
                DialogHelper.showMessageDialog(ReviewCreate_EditReviewActivity.this,getResources().getString(R.string.str_warning),"Nội dung Review không được phép chứa toàn ký tự xuống dòng");
                isContinued = false;
            }
			
			if (isContinued) {
				// The displayed button text decides the step: "next" opens the second step,
				// anything else posts.
				if (btnPostReview.getText().toString().equals(getResources()
						.getString(R.string.str_next))) {
					otherInfoShown = true;
					btnPostReview.setText(getResources().getString(
							R.string.str_post));
					LinearLayout llLinearLayoutStep1 = (LinearLayout) findViewById(R.id.ll_layout_step1);
					llLinearLayoutStep1.setVisibility(View.GONE);
					// Added to the back stack under the "OTHER_INFO_FRAGMENT" tag, which
					// onBackPressed looks up.
					getSupportFragmentManager()
							.beginTransaction()
							.setCustomAnimations(R.anim.anim_enter,
									R.anim.anim_exit, R.anim.anim_pop_enter,
									R.anim.anim_pop_exit)
							.replace(R.id.fl_write_review_container,
									otherInfoFragment, "OTHER_INFO_FRAGMENT")
							.addToBackStack(null).commit();
				} else {
					boolean continued = true;
					// If the detail ratings fail validation, nothing is posted.
					if (otherInfoFragment.validateRatings()) {
						if (!FormatUtils.isShortPhone(otherInfoFragment.getPhoneEdit().getText().toString().trim())) {
							showToast(getResources().getString(R.string.str_the_phone_number_must_be_shorter_than_12_digits));
							continued = false;
						} else if (!otherInfoFragment.getWebsiteEdit().getText().toString().equals("") && !Pattern.compile("^((https?|ftp)://|(www|ftp)\\.)?[a-z0-9-]+(\\.[a-z0-9-]+)+([/?].*)?$").matcher(otherInfoFragment.getWebsiteEdit().getText().toString().trim()).find()) {
							showToast(getResources().getString(R.string.str_the_website_is_not_valid));
							continued = false;
						}
					} else {
						continued = false;
					}
					if (continued) {
						// The intent extra, not the type field, picks new review versus update.
						int type = getIntent().getExtras().getInt("Type");
						if (type != 2) {
							// A Wi-Fi name without a password asks whether to enter it or skip;
							// skipping goes to ReviewSubmitClickListener.
							if (!otherInfoFragment.getWifiNameEdit().getText().toString().trim().equals("") && otherInfoFragment.getWifiPassEdit().getText().toString().equals("")) {
								String wifiname = getResources().getString(R.string.str_warning);
								String wifipass = getResources().getString(R.string.str_if_you_intent_to_share_wifi_please_fill_in_wifi_pass);
								String entercontinue = getResources().getString(R.string.str_enter_pass);
								String skip = getResources().getString(R.string.str_skip);
								AlertDialog.Builder alert = new AlertDialog.Builder(this);
								alert.setTitle(wifiname).setMessage(wifipass)
										.setCancelable(true).setNegativeButton(entercontinue,new FocusInputClickListener(this)).setPositiveButton(skip,new ReviewSubmitClickListener(this));
								// create alert dialog
								AlertDialog alertDialog = alert.create();
								alertDialog.show();
							} else if (otherInfoFragment.getWifiNameEdit().getText().toString().trim().equals("")	&& !otherInfoFragment.getWifiPassEdit().getText().toString().equals("")) {
								// A password without a name is refused, and nothing is posted.
								showToast(getResources() .getString(R.string.str_if_you_intent_to_share_wifi_please_fill_in_wifi_name));
							} else {
								// The dialog is shown before the timer starts, then the request is
								// sent.
								showProgressDialog(getResources().getString(R.string.str_processing));
								startTimer(ReviewMediaType.REVIEW);
								submitNewReview();
							}
						} else {
							// Edits use the same dialog and review timer but go through
							// updateReview.
							showProgressDialog(getResources().getString(R.string.str_processing));
							startTimer(ReviewMediaType.REVIEW);
							updateReview();
						}
					}
				}
			}
			break;
		}
	}

	/**
	 * Either restores a saved draft from preferences or reads the intent.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.write_review_activity);
		// A null AppManager means the app singletons are not yet set up, so they are initialised
		// here before any request uses the secure key.
		if (AppManager.getInstance() == null) {
			ScreenUtils.initScreenSize(this);
			ChecksumCalculator.getInstance().computeValue(this);
			AppManager.getOrCreate(getApplicationContext());			
			ImageLoaderConfig.getInstance(getApplicationContext());
		}
		scrollView = (ScrollView) findViewById(R.id.sv);
		
		tvCancel = (TextView) findViewById(R.id.tv_cancel);
		tvCancel.setOnClickListener(this);
		ivPlaceLogo = (ImageView) findViewById(R.id.iv_place_logo);
		tvPlaceName = (TextView) findViewById(R.id.tv_place_name);
		tvPlaceAddress = (TextView) findViewById(R.id.tv_place_address);
		ratingPlace = (RatingBar) findViewById(R.id.rb_rating);
		btnPostReview = (TextView) findViewById(R.id.tv_post_review);
		ratingReview = (RatingBar) findViewById(R.id.rb_review_rating);
		tvReviewRating = (TextView) findViewById(R.id.tv_review_rating);
		tvGeneralRank = (TextView) findViewById(R.id.tv_general_rank);
		tvTitleTitle = (TextView) findViewById(R.id.tv_title_title);
		tvTitleContentReview = (TextView) findViewById(R.id.tv_title_content_review);
		tvMaxCharTitle = (TextView) findViewById(R.id.tv_max_char_title_title);
		tvMaxCharContent = (TextView) findViewById(R.id.tv_max_char_title_content_review);
		etContentTitle = (EditText) findViewById(R.id.et_content_title);
		etContentReview = (EditText) findViewById(R.id.et_content_review);
		cbFacebook = (CheckBox) findViewById(R.id.cb_facebook);
		// The title is a single-line field whose keyboard action is Done.
		etContentTitle.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
		etContentTitle.setSingleLine(true);
		etContentTitle.setLines(1);
		etContentTitle.setMaxLines(2);
		etContentTitle.setHorizontallyScrolling(false);
		etContentTitle.setImeOptions(EditorInfo.IME_ACTION_DONE);		
		// A missing extra counts as a new review.
		type = getIntent().getIntExtra("Type", 1);
		if (type == 1) {
			SharedPreferences settings = getSharedPreferences("sc", Context.MODE_PRIVATE);
			// -100, or no value at all, means no saved draft; the refresh runnable then runs after
			// 10 s.
			if (settings.getInt("Type", -100) == -100) {
				refreshHandler.postDelayed(refreshRunnable, 10000L);
			} else {
				settings = getSharedPreferences("sc", Context.MODE_PRIVATE);
				// Draft path: type, source, review id and place all come from preferences instead
				// of the intent.
				type = settings.getInt("Type", 1);
				extraFrom = settings.getInt("EXTRA_FROM", 1);
				reviewId = settings.getInt("EXTRA_REVIEW_ID", -1);
				String placeStr = settings.getString("EXTRA_PLACE_INFO", "");
				if (placeStr.length() > 0) {
					place = new com.google.gson.Gson().fromJson(placeStr,PlaceBasicDTO.class);
				}

				setupViews();
				// The form is set up first, then startRunnable runs 1 s later.
				startHandler.postDelayed(startRunnable, 1000L);
	    		
	    		Log.d("db rs", "aaaaaaaaaaaaaaaaaaaa");

				resultIntent = new Intent();
				initShareDialog();
				// The early return skips reading the intent, so the draft values are not
				// overwritten.
				return;
			}
		}

		// Intent defaults are EXTRA_FROM 1 and review id -1.
		extraFrom = getIntent().getIntExtra("EXTRA_FROM", 1);
		reviewId = getIntent().getIntExtra("EXTRA_REVIEW_ID", -1);
		place = (PlaceBasicDTO) getIntent().getSerializableExtra("EXTRA_PLACE_INFO");
		
		// With an existing review, setupViews is not called here; the detail is loaded first.
		if (reviewId != -1) {
			loadReview(reviewId);
		} else {
			setupViews();
		}

		resultIntent = new Intent();
		initShareDialog();
	}

	@Override
	protected void onDestroy() {
		Log.e("Review","onDestroy");
		// The pending refresh is removed so it cannot run after the activity is gone.
		refreshHandler.removeCallbacks(refreshRunnable);
		// The static images are cleared only if this screen created the image fragment.
		if (imageFragment != null) {
			ImageCommentFragment.clearAll();
		}
		System.gc();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Only the general rating bar updates the label; other bars fall through to default.
	 */
	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser) {

		switch (ratingBar.getId()) {
		case R.id.rb_review_rating:
			// Whole-star bands pick the label: 0 to under 1 gives level 1, 3.5 gives level 4, and
			// 4.0 or more gives level 5.
			tvReviewRating.setText(rating >= 0.0 && rating < 1.0 ? getResources()
					.getString(R.string.rating_level_1)
					: rating >= 1.0 && rating < 2.0
							? getResources().getString(R.string.rating_level_2)
							: rating >= 2.0 && rating < 3.0 ? getResources()
									.getString(R.string.rating_level_3)
									: rating >= 3.0 && rating < 4.0 ? getResources()
											.getString(R.string.rating_level_4)
											: getResources()
													.getString(R.string.rating_level_5));
			break;
		default:
			break;
		}
	}

	/**
	 * Reads back the keys written by onSaveInstanceState.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// The pending-login flag survives recreation, so onResume can still retry the submit.
		loginToPost = savedInstanceState.getBoolean("loginToPost");
		ratingReview.setRating(savedInstanceState.getFloat("ISAvgRating"));
		etContentTitle.setText(savedInstanceState.getString("ISContentTitle"));
		etContentReview.setText(savedInstanceState.getString("ISContentReview"));
		cbFacebook.setChecked(savedInstanceState.getBoolean("ISCbFacebook"));
		int imagecommentSize = savedInstanceState.getInt("ISImageCommentSize");
		// Images are re-added only if the image fragment already exists at this point.
		if (imageFragment != null) {
			for (int i = 0; i < imagecommentSize; i++) {
				ImageItem itemcomment = (ImageItem) savedInstanceState.getSerializable("ISImageComment" + i);
				imageFragment.addImage(itemcomment);
			}
		}
		
		// Second-step values are handed to the fragment as the whole Bundle.
		if (otherInfoFragment != null) {
			otherInfoFragment.setSavedState(savedInstanceState);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.d("db rs", "bbbbbbbbbbbbbbb");
		// The flag is cleared before submitting, so a still logged-out user triggers a new alert
		// rather than a loop.
		if (loginToPost) {
			loginToPost = false;
			submitNewReview();
		}
	}

	/**
	 * Mirrors saveFormState but stores images as Serializable entries instead of JSON.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("loginToPost", loginToPost);
		outState.putFloat("ISAvgRating", ratingReview.getRating());
		outState.putString("ISContentTitle", etContentTitle.getText().toString());
		outState.putString("ISContentReview",etContentReview.getText().toString());
		outState.putBoolean("ISCbFacebook", cbFacebook.isChecked());
		// Second-step values are stored only once the fragment's views exist.
		if (otherInfoFragment != null && otherInfoFragment.getSpaceRating() != null) {
			outState.putFloat("ISRbSpace", otherInfoFragment.getSpaceRating().getRating());
			outState.putFloat("ISRbPrice", otherInfoFragment.getPriceRating().getRating());
			outState.putFloat("ISRbService", otherInfoFragment.getServiceRating().getRating());
			outState.putInt("ISDefaultGoAlong", otherInfoFragment.getGoAlong());
			outState.putString("ISNumberPhone", otherInfoFragment.getPhoneEdit().getText().toString());
			outState.putString("ISWebsite", otherInfoFragment.getWebsiteEdit().getText().toString());
			outState.putInt("ISSelectedPrice", otherInfoFragment.getSelectedPrice());
		}
		// The image count is written first so onRestoreInstanceState knows how many indexed
		// entries to read.
		outState.putInt("ISImageCommentSize", ImageCommentFragment.images.size());
		for (int i = 0; i < ImageCommentFragment.images.size(); i++) {
			outState.putSerializable("ISImageComment" + i, ImageCommentFragment.images.get(i));
		}
	}
}
