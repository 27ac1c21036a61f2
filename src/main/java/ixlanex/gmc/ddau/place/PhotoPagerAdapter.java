/*
 * Supplies the photo pages of a PlaceDetailFragment's pager, one page per entry in the fragment's
 * photos. Each page is inflated on demand, loads its image with a spinner driven by
 * PhotoLoadingListener, and opens the slider through PhotoClickListener. The page's root view is
 * the key object that the pager passes back.
 */
package ixlanex.gmc.ddau.place;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.util.ImageLoaderConfig;

final class PhotoPagerAdapter extends PagerAdapter {
    final PlaceDetailFragment fragment;
    private LayoutInflater inflater;

    PhotoPagerAdapter(PlaceDetailFragment placedetailfragment) {
        super();
        fragment = placedetailfragment;
        inflater = LayoutInflater.from(placedetailfragment.getActivity());
    }

    @Override
    public final void destroyItem(ViewGroup viewgroup, int i, Object obj) {
        viewgroup.removeView((View)obj);
    }

    @Override
    public final int getCount() {
        // A null photo list counts as no pages.
        return fragment.photos != null ? fragment.photos.size() : 0;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewgroup, int i) {
        View view = inflater.inflate(R.layout.item_pager_image_normal, viewgroup, false);
        ImageView imageview = (ImageView)view.findViewById(R.id.image);
        ProgressBar progressbar = (ProgressBar)view.findViewById(R.id.loading);
        ImageLoader imageloader = ImageLoader.getInstance();
        String s = fragment.photos.get(i).getMyImageLink();
        PhotoLoadingListener photoloadinglistener = new PhotoLoadingListener(this, progressbar);
        imageloader.displayImage(s, imageview, ImageLoaderConfig.squareOptions, photoloadinglistener);
        
        // The position tag tells PhotoClickListener which photo was tapped.
        imageview.setTag(Integer.valueOf(i));
        imageview.setOnClickListener(new PhotoClickListener(this));
        // The root view returned here is what isViewFromObject compares and destroyItem removes.
        viewgroup.addView(view, 0);
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view.equals(obj);
    }
}
