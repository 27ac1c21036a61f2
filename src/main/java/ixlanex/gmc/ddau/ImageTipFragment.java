/*
 * Lets the user pick an image, showing either an add button or the picked image with a clear
 * button. Picking opens GalleryFragment with mode 1 in the review container and registers it on
 * ReviewCreate_EditReviewActivity's static fields. The gallery hands paths back through
 * onSelected, which stores them in the static images list and displays them. When the view is
 * recreated only the first stored image is shown, and the list is emptied when the view is
 * destroyed.
 */
package ixlanex.gmc.ddau;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.ddau.place.fromuser.ReviewCreate_EditReviewActivity;

public final class ImageTipFragment extends Fragment implements View.OnClickListener, StringArrayCallback {

	private GalleryFragment reviewFragment;
	private Button addButton, clearButton;
	private ImageButton addImageButton;
	private LinearLayout backgroundLayout;
	/**
	 * Passed to GalleryFragment.mode; its meaning is defined there.
	 */
	private final int selectionMode = 1;
	/**
	 * Static, so entries survive a new instance but not onDestroyView, which clears them.
	 */
	public static List<ImageItem> images = new ArrayList<ImageItem>();

	private DisplayImageOptions displayOptions;

	public ImageTipFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,

	Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.image_tip_fragment, container, false);

		// Options: placeholders for an empty URI and for failure, memory and disk caching, RGB_565
		// bitmaps, EXIF-aware decoding, stretched exact scaling and a 300 ms fade-in.
		DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
		options.showImageForEmptyUri(R.drawable.ic_empty);
		options.showImageOnFail(R.drawable.ic_error);
		options.cacheInMemory(true);
		options.cacheOnDisk(true);
		options = options.bitmapConfig(Bitmap.Config.RGB_565);
		options.considerExifParams(true);
		options.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY_STRETCHED);
		displayOptions =
				options.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300)).build();

		backgroundLayout = (LinearLayout) rootView.findViewById(R.id.ll_image_tip_background);
		addButton = (Button) rootView.findViewById(R.id.bt_add_picture);
		clearButton = (Button) rootView.findViewById(R.id.bt_clear_image);
		addImageButton = (ImageButton) rootView.findViewById(R.id.ib_add_picture);

		addButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		addImageButton.setOnClickListener(this);

		// Only the first item is shown again when the view is rebuilt.
		if (images != null && images.size() > 0) {
			loadImage(images.get(0).getPath(), images.get(0).getPhotoId());
		}
		return rootView;

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// This also runs when showReviewFragment replaces this fragment with the gallery, dropping
		// the selection at that point.
		images.clear();
	}

	private void showReviewFragment() {
		reviewFragment = new GalleryFragment();
		reviewFragment.mode = selectionMode;

		// Paths are copied before the list is cleared so the gallery still receives them.
		String[] arrPath = new String[images.size()];
		for (int i =0;i<images.size();i++) {
			arrPath[i] = images.get(i).getPath();
		}
		// With the list already empty, paths passed back to onSelected rebuild it: if the gallery
		// returns [a] the list becomes [a], not [a, a].
		images.clear();
		FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
		ft.setCustomAnimations(R.anim.anim_fade_in, R.anim.anim_fade_out, R.anim.anim_fade_in,
				R.anim.anim_fade_out);
		ft.replace(R.id.container_write_review, reviewFragment);

		ft.addToBackStack(null);
		ft.commit();

		ReviewCreate_EditReviewActivity.imageCallback = reviewFragment;
		ReviewCreate_EditReviewActivity.activeFragment = this;
		ReviewCreate_EditReviewActivity.galleryFragment = reviewFragment;
		reviewFragment.onSelected(arrPath);

	}

	private void loadImage(String url, int photoId) {
		addButton.setVisibility(View.GONE);
		backgroundLayout.setVisibility(View.VISIBLE);

		ImageLoader.getInstance().displayImage(((photoId == -1) ? "file://" : "") + url, addImageButton,
				displayOptions);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {

		if (reviewFragment != null)
			reviewFragment.onActivityResult(requestCode, resultCode, returnedIntent);
	}

	@Override
	public void onSelected(String[] paths) {
		// Every path is appended and loaded into the same button, so [a, b] gives positions 0 and
		// 1 and leaves b on screen.
		for(String item:paths) {
			Log.e("path", item);
			ImageItem img = new ImageItem(-1, "", item, images.size());
			images.add(img);
			loadImage(item, -1);
			 
		}
		
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.bt_add_picture:
				showReviewFragment();
				break;
			case R.id.bt_clear_image:
				// Clearing empties the list and shows the add button again.
				images.clear();
				backgroundLayout.setVisibility(View.GONE);
				addButton.setVisibility(View.VISIBLE);
				break;
			case R.id.ib_add_picture:
				showReviewFragment();
				break;

			default:
				break;
		}

	}

}
