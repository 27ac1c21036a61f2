/*
 * Shows a list of image rows, each with a thumbnail, a comment box and a delete button, inside a
 * DragLinearLayout so rows can be reordered by dragging. The host supplies the activity, callback
 * and scroll view through setters and fills the images list. It then calls addCommentViews or
 * rebuildComments, which must come after onCreateView has set commentLayout. Each row's view tag
 * is its index in images, while its widgets carry the image path (or, on delete, the photo id),
 * and the listener classes use these tags to find the matching ImageItem.
 */
package ixlanex.gmc.ddau;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ixlanex.gmc.customview.DragLinearLayout;
import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.util.ItemOrderComparator;

public final class CommentListFragment extends Fragment {
	/**
	 * Read by TryAgainClickListener; when null, retry taps do nothing.
	 */
	CommentSelectionListener callback;
	/**
	 * Used to inflate rows in addCommentView, so it must be set before any rows are added or that
	 * call throws a NullPointerException.
	 */
	private FragmentActivity activity;
	/**
	 * Read and changed directly by the listener classes; the index stored in each row's tag refers
	 * to a slot in this list.
	 */
	List<ImageItem> images = new ArrayList<ImageItem>();
	/**
	 * Must be set before onCreateView to hide the add-image area; bindCommentView also reads it
	 * when rows are built.
	 */
	boolean readOnly = false;
	private ScrollView scrollView;
	private LinearLayout addImageLayout;

	DragLinearLayout commentLayout;

	public CommentListFragment() {

	}

	public void setReadOnly() {
		this.readOnly = true;
	}

	public void setActivity(FragmentActivity activity) {
		this.activity = activity;
	}

	public void setScrollView(ScrollView view) {
		scrollView = view;
	}

	public void setCallback(CommentSelectionListener callback) {
		this.callback = callback;
	}

	public List<ImageItem> getImages() {
		return images;
	}

	/**
	 * Index of the image whose path equals the view's tag, or 0 when none matches.
	 */
	static int findPosition(CommentListFragment fragment, View view) {
		for (int i = 0; i < fragment.images.size(); i++) {
			if (fragment.images.get(i).getPath().equals(view.getTag())) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * Only the list and the loader's memory cache are emptied; rows already in commentLayout stay
	 * until rebuildComments or removeAllViews runs.
	 */
	public void clearAll() {
		images.clear();
		ImageLoader.getInstance().clearMemoryCache();
		// System.gc only requests a collection; the runtime may ignore it.
		System.gc();

	}

	public void rebuildComments() {
		// Removing old rows first keeps a rebuild from showing each image twice.
		commentLayout.removeAllViews();
		if (images == null) {
			return;
		}

		// Sorting happens before the rows are tagged, so each index tag refers to the item's place
		// in the sorted list.
		Collections.sort(images, new ItemOrderComparator());
		for (int i = 0; i < images.size(); i++) {
			addCommentView(i);
		}
	}

	/**
	 * Unlike rebuildComments this neither clears existing rows nor sorts, so calling it twice adds
	 * every image twice.
	 */
	public void addCommentViews() {
		if (images == null) {
			return;
		}
		for (int i = 0; i < images.size(); i++) {
			Log.e("Before: first/second", ">add: " + i);
			addCommentView(i);
		}
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.e("onCreateView", "onCreateView");
		// Inflating with a null parent, hence the InflateParams suppression, means the root's XML
		// layout params are not resolved against a container.
		View rootView = inflater.inflate(R.layout.list_image_comment_fragment,
				null);
		addImageLayout = (LinearLayout) rootView.findViewById(R.id.ll_add_image);
		if (readOnly) {
			addImageLayout.setVisibility(View.GONE);
		}
		commentLayout = (DragLinearLayout) rootView
				.findViewById(R.id.ll_image_comment);

		// Dragging one row over another makes the swap listener rewrite the two items' position
		// values.
		commentLayout.setOnViewSwapListener(new CommentSwapListener(this));

		return rootView;
	}

	@SuppressLint("InflateParams")
	private void addCommentView(int index) {
		View commentView = activity.getLayoutInflater().inflate(
				R.layout.item_image_comment, null);
		// CommentSwapListener casts this tag back to Integer to reach the ImageItem.
		commentView.setTag(index);
		bindCommentView(commentView, images.get(index));
		Log.e("Before: first/second", "add: " + images.get(index).getPhotoId());
		// The thumbnail button is registered as the row's drag handle.
		commentLayout.addDragView(commentView,
				commentView.findViewById(R.id.ib_comment));
	}

	private void bindCommentView(View context, ImageItem image) {
		String url = image.getPath();
		String comment = image.getComment();
		String path = image.getPath();
		int photoId = image.getPhotoId();
		ImageButton ibComment = (ImageButton) context
				.findViewById(R.id.ib_comment);
		ProgressBar progressBar = (ProgressBar) context
				.findViewById(R.id.progressBar_ic_loading);
		TextView tvTryAgain = (TextView) context
				.findViewById(R.id.tv_try_again);
		EditText etComment = (EditText) context.findViewById(R.id.et_comment);

		Button btDeleteComment = (Button) context
				.findViewById(R.id.bt_delete_comment);

		tvTryAgain.setTag(url);
		if (readOnly && photoId == -1) {
			tvTryAgain.setVisibility(View.VISIBLE);
			tvTryAgain.setOnClickListener(new TryAgainClickListener(this));
		}
		// Delete tags differ by type: photoId 42 gives Integer 42, while photoId -1 with path
		// /x/a.jpg gives the String "/x/a.jpg", so the delete listener must handle both.
		btDeleteComment.setTag((photoId == -1) ? path : photoId);
		btDeleteComment
				.setOnClickListener(new ReviewCommentDeleteListener(this));
		ImageLoader.getInstance().displayImage(
				((photoId == -1) ? "file://" : "") + url,
				ibComment,
				ImageLoaderConfig.squareOptions,
				new ImageLoadProgressListener(this, progressBar));
		etComment.setTag(path);
		etComment.addTextChangedListener(new CommentListTextWatcher(this,
				etComment));
		ibComment.setTag(path);
		ibComment.setOnLongClickListener(new GridLongClickListener(this));
		ibComment.setOnClickListener(new ImageSliderClickListener(this));
		// The text is set after the watcher is attached, so the watcher runs once here and writes
		// the same comment back to the item.
		etComment.setText(comment);
	}

}
