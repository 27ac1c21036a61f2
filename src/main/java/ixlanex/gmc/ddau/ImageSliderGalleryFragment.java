/*
 * Shows photos in a grid through PhotoAdapter, reports the tapped position to the listener and
 * then closes itself. setPhotos must be called before onCreateView, because the adapter is built
 * from the list at that moment.
 */
package ixlanex.gmc.ddau;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.List;

import ixlanex.gmc.adapter.PhotoAdapter;
import ixlanex.gmc.dto.PhotoUserDTOExtend;

public final class ImageSliderGalleryFragment extends Fragment implements AdapterView.OnItemClickListener {
  private GridView gridView;
  private PhotoAdapter adapter;
  private List<PhotoUserDTOExtend> photos;
  public ImageSelectListener listener;

  public ImageSliderGalleryFragment() {
  }

  public void setPhotos(List<PhotoUserDTOExtend> photos) {
    this.photos = photos;
  }

  public void setListener(ImageSelectListener listener) {
    this.listener = listener;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View rootView =
        inflater.inflate(R.layout.image_slider_gallery_fragment, container, false);

    gridView = (GridView) rootView.findViewById(R.id.gv_image_slider_gallery);
    adapter = new PhotoAdapter(photos, this.getActivity());
    gridView.setAdapter(adapter);
    gridView.setOnItemClickListener(this);

    return rootView;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position,
		  long id) {
	  // Without a listener, taps do nothing and the fragment stays open.
	  if (listener != null) {
	      listener.onImageSelected(position);
	      // After the listener runs, the back stack is popped and this fragment is also removed in
	      // its own transaction; both are queued, not run at once.
	      getFragmentManager().popBackStack();
	      getFragmentManager().beginTransaction().remove(this).commit();
	      
	    }
  }
}
