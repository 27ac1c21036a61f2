/*
 * Screen for editing a photo's description. It shows the image and the current text in an editable
 * field, and on confirm it sends the new text through PhotoLoader. setPhoto must be called before
 * the view is created, because onCreateView reads photo. The reply arrives in
 * PhotoEditResultCallback, which reads descriptionView, listener and backView directly.
 */
package ixlanex.gmc.ddau;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import ixlanex.gmc.bus.fetch.PhotoLoader;
import ixlanex.gmc.dto.PhotoUserDTOExtend;
import ixlanex.gmc.util.AppManager;

public final class PhotoEditFragment extends Fragment implements
View.OnClickListener{
	TextView backView;
	private TextView agreeView;
	private ImageView imageView;
	EditText descriptionView;
	public DescriptionChangeListener listener;

	private PhotoUserDTOExtend photo;
	/**
	 * Passed unchanged to updatePhoto; 0 unless setType is called.
	 */
	private int type = 0;
	
	public void setType(int type){
		this.type = type;
	}

	public void setListener( DescriptionChangeListener listener ){
		this.listener = listener;
	}
	
	public void setPhoto( PhotoUserDTOExtend photo ){
		this.photo = photo;
	}

	/**
	 * Created on the first save and then reused; each save gives it a new callback.
	 */
	private PhotoLoader editTask;

	@Override
	public void onClick( View v ) {
		switch (v.getId()) {
		case R.id.tv_image_slider_back:
			// Pops the back stack and also removes this fragment in a separate transaction.
			getFragmentManager().popBackStack();
			getFragmentManager().beginTransaction().remove(this).commit();
			break;
		case R.id.tv_image_slider_edit_agree:
			if ( editTask == null ) editTask = new PhotoLoader( getActivity() );
			editTask.setCallback( new PhotoEditResultCallback( this ) );
			// The text is read at tap time, and the result callback reads the same field again to
			// notify the listener.
			editTask.updatePhoto( photo.getID(), 22, descriptionView.getText().toString(), type, AppManager.getInstance().getSecureKey() );
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// photo must already be set here, since its link and description fill the views below.
		View view = inflater.inflate( R.layout.image_slider_edit_image, container, false );

		backView = (TextView) view.findViewById( R.id.tv_image_slider_back );
		agreeView = (TextView) view.findViewById( R.id.tv_image_slider_edit_agree );
		imageView = (ImageView) view.findViewById( R.id.iv_slider_edit );
		descriptionView = (EditText) view.findViewById( R.id.et_image_slider_edit_description );

		backView.setOnClickListener( this );
		agreeView.setOnClickListener( this );

		ImageLoader.getInstance().displayImage( photo.getImageLink(), imageView );
		descriptionView.setText(photo.getDescription());

		return view;
	}
}
