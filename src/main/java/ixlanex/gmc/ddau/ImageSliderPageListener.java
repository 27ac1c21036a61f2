/*
 * Refreshes the image slider's counter and caption area whenever the pager settles on a page.
 * onPageSelected stores the index in the activity's currentIndex. It then reads that entry of
 * photos to set the counter, the like icon and colour, the age, the description and the like
 * count, and either the uploader block or the place block. Only activity fields are written, and
 * photos must hold an entry for every page index.
 */
package ixlanex.gmc.ddau;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;

import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.util.ImageLoaderConfig;

final class ImageSliderPageListener implements ViewPager.OnPageChangeListener {
	final ImageSliderActivity activity;

	ImageSliderPageListener( ImageSliderActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		activity.currentIndex = arg0;
		// The counter is one-based: on the first of 5 photos currentIndex is 0 and the text reads
		// 1/5.
		activity.photoCounter.setText( ( activity.currentIndex + 1 ) + "/" + activity.photos.size() );

		// Without like data, the icon and colour stay as the previous page left them.
		if ( activity.photos.get( arg0 ).getUserLike()!=null ) {
			if ( activity.photos.get( arg0 ).getUserLike().getFunny() ) {
				activity.likeButton.setCompoundDrawablesWithIntrinsicBounds( activity.getResources().getDrawable( R.drawable.icon_like_p ), 
						null, null, null );
				activity.likeButton.setTextColor( activity.getResources().getColor( R.color.ddau_color ) );
			} else {
				activity.likeButton.setCompoundDrawablesWithIntrinsicBounds( activity.getResources().getDrawable( R.drawable.ic_like_yellow ), 
						null, null, null );
				// A fixed ARGB colour goes with the yellow icon, where the pressed state uses a
				// resource colour.
				activity.likeButton.setTextColor( 0xFFFECA2F );
			}
		}

		activity.timeView.setText( FormatUtils.timeAgo( activity.photos.get( arg0 ).getCreateDate() ) );
		activity.descriptionView.setText( activity.photos.get( arg0).getDescription() );
		// Zero likes blank the label; 3 likes give "3 " followed by the resource text.
		if ( activity.photos.get( arg0 ).getTotalLike() == 0 ){
			activity.likeCountView.setText( "" );
		} else {
			activity.likeCountView.setText( activity.photos.get( arg0 ).getTotalLike() + " " + activity.getResources().getString( R.string.str_people_like_this_imageview_slider ) );
		}
		
		// Uploader info wins when both are present, and the two layouts are toggled so that only
		// one of them shows.
		if ( activity.photos.get( arg0 ).getUserBasicInfo() != null ) {
			activity.userInfoLayout.setVisibility( View.VISIBLE );
			activity.addressInfoLayout.setVisibility( View.INVISIBLE );
			// avatarView is shared: here it shows the user's avatar, and in the place branch it
			// shows the place photo.
			ImageLoader.getInstance().displayImage( activity.photos.get( arg0 ).getUserBasicInfo().getUserAvatar(), 
					activity.avatarView, ImageLoaderConfig.circleCorner300FallbackOptions );
			activity.usernameView.setText( activity.photos.get( arg0 ).getUserBasicInfo().getName() );
			activity.friendCountView.setText( activity.photos.get( arg0 ).getUserBasicInfo().getFriendTotal() + "" );
			activity.reviewCountView.setText( activity.photos.get( arg0 ).getUserBasicInfo().getReviewTotal() + "" );
			activity.tipCountView.setText( activity.photos.get( arg0 ).getUserBasicInfo().getCommentTotal() + "" );

		} else if ( activity.photos.get( activity.currentIndex ).getPlaceBasicInfo() != null ) {
			activity.userInfoLayout.setVisibility( View.INVISIBLE );
			activity.addressInfoLayout.setVisibility( View.VISIBLE );
			
			ImageLoader.getInstance().displayImage( activity.photos.get( activity.currentIndex ).getPlaceBasicInfo().getPlacePhoto(), 
					activity.avatarView, ImageLoaderConfig.circleCorner300FallbackOptions );
			activity.usernameView.setText( activity.photos.get( activity.currentIndex ).getPlaceBasicInfo().getName() );
			activity.addressView.setText( activity.photos.get( activity.currentIndex ).getPlaceBasicInfo().getFullAddress() );
		} else {
			// With neither block, both are hidden, but the texts and avatar set for an earlier
			// page stay in the views.
			activity.userInfoLayout.setVisibility( View.INVISIBLE );
			activity.addressInfoLayout.setVisibility( View.INVISIBLE );
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}
}
