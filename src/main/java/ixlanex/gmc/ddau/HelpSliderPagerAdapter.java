/*
 * Pager adapter that builds one zoomable image page for each entry in the help activity's photos
 * list. Pages are inflated on demand, and each image is fetched through the shared ImageLoader
 * with its own listener to drive the page spinner. destroyItem removes the page when the pager
 * discards it.
 */
package ixlanex.gmc.ddau;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;

import ixlanex.gmc.customview.ZoomableImageView;
import ixlanex.gmc.util.ImageLoaderConfig;

final class HelpSliderPagerAdapter extends PagerAdapter {
	
	private LayoutInflater inflater;
	final ImageSliderForHelpActivity activity;
	
	HelpSliderPagerAdapter( ImageSliderForHelpActivity activity ) {
		this.activity = activity;
		inflater = LayoutInflater.from( activity );
	}

	@Override
	public void destroyItem( ViewGroup container, int position, Object object ) {
		container.removeView( ( View ) object );
	}

	@Override
	public int getCount() {
		// A null list counts as zero pages, so the pager can be attached before photos exists.
		return activity.photos==null ? 0 : activity.photos.size();
	}

	@Override
	public Object instantiateItem( ViewGroup container, int position ) {
		View imageLayout = inflater.inflate( R.layout.item_pager_image, container, false );
		ZoomableImageView imageView = (ZoomableImageView) imageLayout.findViewById( R.id.image );
		// Each page's spinner goes to its own listener, so pages loading at once do not hide each
		// other's spinners.
		final ProgressBar progressBar = (ProgressBar) imageLayout.findViewById( R.id.loading );

		ImageLoader.getInstance().displayImage( activity.photos.get( position ).getImageLink(), 
				imageView, ImageLoaderConfig.squareOptions, new HelpImageLoadListener( this, progressBar ));

		// The page view itself is returned as the key object, which is why isViewFromObject
		// compares the two with equals.
		container.addView( imageLayout, 0 );
		return imageLayout;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view.equals( object );
	}
}
