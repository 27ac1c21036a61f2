/*
 * Editable list of images with comments for a review screen, each row showing a thumbnail, comment
 * box and delete button in a draggable layout. images and commentLayout are static, so the
 * listener classes reach them directly and they outlive a single instance until clearAll. Rows
 * come from onCreateView for existing images, addImage for one item, and onSelected for paths from
 * GalleryFragment. The add button opens that gallery, registers it on
 * ReviewCreate_EditReviewActivity's static fields and receives activity results for it.
 */
package ixlanex.gmc.ddau;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.customview.DragLinearLayout;
import ixlanex.gmc.ddau.place.fromuser.ReviewCreate_EditReviewActivity;
import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.util.KeyboardUtils;

public final class ImageCommentFragment extends Fragment implements View.OnClickListener,
    StringArrayCallback {

  private GalleryFragment reviewFragment;
  private static LinearLayout addImageLayout;
  private static Button addImageButton;
  
 

  /**
   * Static, so every instance and listener shares one list; row index tags point into it.
   */
  public static List<ImageItem> images = new ArrayList<ImageItem>();
  /**
   * Written only by countNewImages and holds its last result.
   */
  int newImageCount;

  private int stage = 1;
  boolean readOnly = false;

  /**
   * Static so DeleteCommentListener's static helper can reach the rows; null after clearAll until
   * onCreateView runs again.
   */
  static DragLinearLayout commentLayout;

  public ImageCommentFragment() {

  }

  public void markSubmitted() {
    stage = 2;
  }

  /**
   * Must follow onCreateView, since the row needs commentLayout and the activity; the new row's
   * tag is size minus one, the new item's index.
   */
  public void addImage(ImageItem item) {
    images.add(item);
    Log.e("Before: first/second", ">>add: " + item.getPhotoId());
    addCommentView(images.size() - 1);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Log.e("onCreateView", "onCreateView");
    // attachToRoot false applies the container's layout params but lets the fragment manager
    // attach the view.
    View rootView = inflater.inflate(R.layout.list_image_comment_fragment, container, false);
    addImageLayout = (LinearLayout) rootView.findViewById(R.id.ll_add_image);
    addImageButton = (Button) rootView.findViewById(R.id.bt_add_image);
    if (readOnly)
      addImageLayout.setVisibility(View.GONE);
    commentLayout = (DragLinearLayout) rootView.findViewById(R.id.ll_image_comment);
    addImageButton.setOnClickListener(this);

    commentLayout.setOnViewSwapListener(new ImageSwapListener(this));
    // Because the list is static, rows for items added earlier, even by another instance, are
    // rebuilt whenever the view is recreated.
    if (images != null) {
      for (int i = 0; i < images.size(); i++) {
        Log.e("Before: first/second", ">add: " + i);
        addCommentView(i);
      }
    }
    return rootView;

  }

  @SuppressLint("InflateParams")
  private void addCommentView(int index) {
    View commentView = getActivity().getLayoutInflater().inflate(R.layout.item_image_comment, null);
    // ImageSwapListener reads this Integer index to find the item.
    commentView.setTag(index);
    bindCommentView(images.get(index).getPath(), images.get(index).getComment(), commentView,
        images.get(index).getPath(), images.get(index).getPhotoId());
    Log.e("Before: first/second", "add: " + images.get(index).getPhotoId());
    commentLayout.addDragView(commentView, commentView.findViewById(R.id.ib_comment));
  }

  /**
   * Every call here passes the same path for url and path.
   */
  private void bindCommentView(String url, String comment, View context, String path, int photoId) {
    ImageButton ibComment = (ImageButton) context.findViewById(R.id.ib_comment);
    ProgressBar progressBar = (ProgressBar) context.findViewById(R.id.progressBar_ic_loading);
    TextView tvTryAgain = (TextView) context.findViewById(R.id.tv_try_again);
    EditText etComment = (EditText) context.findViewById(R.id.et_comment);

    Button btDeleteComment = (Button) context.findViewById(R.id.bt_delete_comment);

    tvTryAgain.setTag(url);
    if (readOnly && photoId == -1) {
      tvTryAgain.setVisibility(View.VISIBLE);
      tvTryAgain.setOnClickListener(new NoOpClickListener(this));
    }
    btDeleteComment.setTag((photoId == -1) ? path : photoId);
    btDeleteComment.setOnClickListener(new DeleteCommentListener(this));
    ImageLoader.getInstance().displayImage(((photoId == -1) ? "file://" : "") + url, ibComment,
        ImageLoaderConfig.squareOptions, new ImageLoadListener(this, progressBar));
    etComment.setTag(path);
    // setText at the end fires this watcher once with the initial comment.
    etComment.addTextChangedListener(new CommentTextWatcher(this, etComment));
    ibComment.setTag(path);
    // Long press enables dragging; while a drag runs, ImageOpenClickListener ignores taps.
    ibComment.setOnLongClickListener(new CommentLongClickListener(this));
    ibComment.setOnClickListener(new ImageOpenClickListener(this));
    etComment.setText(comment);

  }

  @Override
  @SuppressLint("InflateParams")
  public void onSelected(String[] paths) {
    for (String item : paths) {
      // Example: with 3 images the new item gets photoId -1, an empty comment, position 3 and row
      // tag 3.
      ImageItem img = new ImageItem(-1, "", item, images.size());
      images.add(img);

      View commentView =
          getActivity().getLayoutInflater().inflate(R.layout.item_image_comment, null);
      commentView.setTag(images.size() - 1);
      bindCommentView(item, "", commentView, item, -1);
      Log.e("Before: first/second", "--add: " + images.get(images.size() - 1).getPhotoId());
      commentLayout.addDragView(commentView, commentView.findViewById(R.id.ib_comment));
    }
  }

  /**
   * After this, addImage or onSelected throw a NullPointerException until onCreateView sets
   * commentLayout again.
   */
  public static void clearAll() {
    commentLayout = null;
    images.clear();
    ImageLoader.getInstance().clearMemoryCache();
    System.gc();

  }

  /**
   * Counts items with photoId -1; ids 10, -1, -1 give 2.
   */
  public int countNewImages() {
    newImageCount = 0;
    for (int i = 0; i < images.size(); i++) {
      if (images.get(i).getPhotoId() == -1)
        newImageCount++;
    }
    return newImageCount;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {
    // Results go to the gallery made by the last add tap; before any tap nothing is forwarded.
    if (reviewFragment != null)
      reviewFragment.onActivityResult(requestCode, resultCode, returnedIntent);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {

      case R.id.bt_add_image:
        KeyboardUtils.hideKeyboard(getActivity());
        reviewFragment = new GalleryFragment();
        // At 30 or more images a toast ends the click; with 29 the gallery opens.
        if(images.size() >= 30) {
        	Toast.makeText(getActivity(), "Bạn không được đăng review với số lượng ảnh lớn hơn 30!", Toast.LENGTH_SHORT).show();
      	  return;
        }
          
        // The current paths are copied so they can be handed to the gallery below.
        String[] arrPath = new String[images.size()];
        for (int i=0; i< images.size();i++) {
          arrPath[i] = images.get(i).getPath();
        }

        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.anim_fade_in, R.anim.anim_fade_out, R.anim.anim_fade_in,
            R.anim.anim_fade_out);
        ft.replace(R.id.container_write_review, reviewFragment);

        ft.addToBackStack(null);
        ft.commit();

        // These static fields are how the activity reaches the gallery and this fragment, and each
        // tap overwrites them.
        ReviewCreate_EditReviewActivity.imageCallback = reviewFragment;
        ReviewCreate_EditReviewActivity.activeFragment = this;
        ReviewCreate_EditReviewActivity.galleryFragment = reviewFragment;
        // commit only schedules the transaction, so the gallery receives the paths before its view
        // exists.
        reviewFragment.onSelected(arrPath);
        break;

      default:
        break;
    }

  }
}
