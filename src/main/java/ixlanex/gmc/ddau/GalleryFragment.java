/*
 * Shows the device's external images in a grid for picking, backed by GalleryAdapter and Universal
 * Image Loader. loadImages reads MediaStore into a list, addImages pushes a list into the adapter,
 * and updateEmptyView then shows or hides the no-media image to match. Paths passed in through
 * onSelected are kept out of the listing. Both path lists and the camera output URI are written to
 * the saved-state bundle and read back after recreation. Camera results with request code 2000 are
 * read back from imageUri and handed to the UI thread, and a cancelled capture deletes its
 * temp.jpg entry.
 */
package ixlanex.gmc.ddau;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ixlanex.gmc.adapter.GalleryAdapter;

public final class GalleryFragment extends Fragment implements StringArrayCallback {
	int mode;
	View.OnClickListener takePictureListener;
	GalleryAdapter adapter;
	protected Uri imageUri;
	AdapterView.OnItemClickListener itemClickListener;
	ImageView emptyView;
	GridView gridView;
	Button okButton;
	Button cameraButton;
	/**
	 * Read only in onCreateView, so disableCheckable must be called before the view is created to
	 * turn off multi-select.
	 */
	boolean checkable = true;
	Handler handler;
	View.OnClickListener okClickListener; // ok button
	/**
	 * Paths reported through onSelected; loadImages drops any image whose path is in this list.
	 * Duplicates are not filtered here.
	 */
	List<String> chosenPaths;
	/**
	 * Urls of adapter selections, merged in without duplicates each time state is saved.
	 */
	List<String> selectedPaths;

	/**
	 * The three listeners are built once here and attached to the views in onCreateView.
	 */
	public GalleryFragment() {
		this.chosenPaths = new ArrayList<String>();
		this.selectedPaths = new ArrayList<String>();
		this.okClickListener = new SelectDoneClickListener(this);
		this.takePictureListener = new CameraClickListener(this);
		this.itemClickListener = new GridItemClickListener(this);
	}

	/**
	 * Copies the list into a new ArrayList before giving it to the adapter, so later changes to
	 * the caller's list do not reach the adapter.
	 */
	static void addImages(GalleryFragment fragment, List images) {
		fragment.adapter.setItems(new ArrayList<ImageUploadState>(images));
	}

	@SuppressLint("InlinedApi")
	final ArrayList<ImageUploadState> loadImages() {
		ArrayList<ImageUploadState> images = new ArrayList<ImageUploadState>();
		try {
			String[] projection = new String[] {	MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID ,MediaStore.Images.Media.WIDTH};
			// managedQuery lets the activity manage the cursor's lifecycle. The selection is null,
			// so every external image row is returned, ordered by _id.
			Cursor cursor = this.getActivity().managedQuery(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, // Which columns to return
					null, // Return all rows
					null, "_id");
			if (cursor != null && cursor.getCount() > 0) {

				while (cursor.moveToNext()) {
					ImageUploadState info = new ImageUploadState();

					boolean insert = false;

					// skip images narrower than 320 px when the width is known
					if(Build.VERSION.SDK_INT >= 16) {
						// The WIDTH column is only read on API 16 and above. A width of 0 is kept
						// because it means the width is unknown. For example, 240 is skipped while
						// 0, 320 and 1080 are kept.
						if( (cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.WIDTH)) >= 320) || cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.WIDTH)) == 0 ){
							insert = true;
						}

					} else {
						insert = true;
					}

					if( insert ) {
						info.url = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
						// An image the caller already chose is left out, so it cannot be picked
						// twice.
						if (!this.chosenPaths.contains(info.url)) {
							images.add(info);
						}
					}
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		// The rows arrive in ascending _id order, so reversing puts the highest id first. If an
		// exception stops the scan partway, the rows gathered so far are still returned, reversed.
		Collections.reverse(images);
		return images;
	}

	/**
	 * Must run after onCreateView has set both adapter and emptyView.
	 */
	static void updateEmptyView(GalleryFragment fragment) {
		if (fragment.adapter.isEmpty()) {
			fragment.emptyView.setVisibility(View.VISIBLE);
		} else {
			fragment.emptyView.setVisibility(View.GONE);
		}
	}

	public final void disableCheckable() {
		this.checkable = false;
	}

	public final void setMode(int mode) {
		this.mode = mode;
	}

	@Override
	public final void onSelected(String[] datas) {
		String[] paths = datas;
		int count = datas.length;
		// Each path is appended as it is, so an already chosen path can appear twice. This only
		// affects the filtering in loadImages.
		for (int index = 0; index < count; ++index) {
			String s = paths[index];
			Log.e("datas", s);
			this.chosenPaths.add(s);
		}
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (savedInstanceState != null) {
			Log.e("onActivityCreated", "" + savedInstanceState);
			if (savedInstanceState != null) {
				// Replaces the lists built in the constructor with the ones saved in
				// onSaveInstanceState, under the same keys.
				this.chosenPaths = savedInstanceState.getStringArrayList("MyChoosen");
				this.selectedPaths = savedInstanceState.getStringArrayList("MySelected");
				this.imageUri = savedInstanceState.getParcelable("MyImageUri");
			}
		}
	}

	@Override
	public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		switch (requestCode) {
		case 2000:
			if (resultCode == Activity.RESULT_OK) {
				String[] projection = { MediaStore.Images.Media.DATA };
				Cursor myCursor = getActivity().managedQuery(
						this.imageUri, projection, null, null,
						null);
				// "_data" is the column name behind MediaStore.Images.Media.DATA.
				// getColumnIndexOrThrow throws if the result has no such column.
				int i = myCursor.getColumnIndexOrThrow("_data");
				myCursor.moveToFirst();
				// The cursor is already on its first row when it is handed to CursorRowRunnable,
				// together with the column index.
				getActivity().runOnUiThread(new CursorRowRunnable(this, myCursor, i));
			} else {
				// On any result other than RESULT_OK, rows at imageUri whose title is temp.jpg are
				// deleted.
				String where = MediaStore.Images.Media.TITLE + " = ?";
				String[] selectionArgs = new String[] { "temp.jpg" };
				this.getActivity().getContentResolver().delete(this.imageUri, where, selectionArgs);
			}

		default:
			return;
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.gallery, container, false);
		this.handler = new Handler();
		this.gridView = (GridView) v.findViewById(R.id.gridGallery);
		this.gridView.setFastScrollEnabled(true);
		adapter = new GalleryAdapter(this.getActivity().getApplicationContext(), ImageLoader.getInstance());

		// With both flags true, image loading pauses while the grid is scrolled or flung.
		com.nostra13.universalimageloader.core.listener.PauseOnScrollListener listener = new com.nostra13.universalimageloader.core.listener.PauseOnScrollListener(ImageLoader.getInstance(), true, true);
		this.gridView.setOnScrollListener(listener);

		v.findViewById(R.id.llBottomContainer).setVisibility(View.VISIBLE);

		this.gridView.setOnItemClickListener(this.itemClickListener);

		this.adapter.setMultiSelectMode(this.checkable);

		this.gridView.setAdapter(this.adapter);
		this.emptyView = (ImageView) v.findViewById(R.id.imgNoMedia);
		this.okButton = (Button) v.findViewById(R.id.btnGalleryOk);
		this.okButton.setOnClickListener(this.okClickListener);

		this.cameraButton = (Button) v.findViewById(R.id.bt_take_picture);
		this.cameraButton.setOnClickListener(this.takePictureListener);

		// A new thread is started every time the view is created.
		UiUpdateThread uiUpdater = new UiUpdateThread(this);
		uiUpdater.start();

		return v;
	}

	@Override
	public final void onDestroyView() {
		// The loader's memory cache is cleared before the view goes away, and System.gc only asks
		// the VM to collect.
		ImageLoader.getInstance().clearMemoryCache();
		System.gc();
		super.onDestroyView();
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Selections are merged into selectedPaths, not swapped in, so paths from earlier saves
		// stay.
		for (int i = 0; i < adapter.getSelectedItems().size(); i++) {
			if (!this.selectedPaths.contains(adapter.getSelectedItems()
					.get(i).url)) {
				this.selectedPaths.add(adapter.getSelectedItems().get(i).url);
			}
		}
		Log.e("onSaveInstanceState", "" + this.selectedPaths);
		// The casts hold because both lists are ArrayLists, either built in the constructor or
		// returned by getStringArrayList.
		outState.putStringArrayList("MyChoosen",
				(ArrayList<String>) this.chosenPaths);
		outState.putStringArrayList("MySelected",
				(ArrayList<String>) this.selectedPaths);
		outState.putParcelable("MyImageUri", this.imageUri);
	}

}
