/*
 * Refreshes the help slider's caption area whenever the pager settles on a page. onPageSelected
 * stores the index in the activity's currentIndex. It then reads that entry of the activity's
 * photos list to set the like icon, age, description and like count, and either the uploader block
 * or the place block. The listener only writes activity fields, and it needs photos to hold an
 * entry for every page index the pager reports.
 */
package ixlanex.gmc.ddau;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;

import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.util.ImageLoaderConfig;

final class HelpPageListener implements ViewPager.OnPageChangeListener {
	final ImageSliderForHelpActivity activity;

	HelpPageListener(ImageSliderForHelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {
		// Stored first because the place branch below indexes photos through currentIndex instead
		// of arg0; both name the same entry.
		activity.currentIndex = arg0;

		// With no like data, the like row is hidden and the button keeps the previous page's icon.
		activity.likeLayout.setVisibility( activity.photos.get( arg0 ).getUserLike() != null ? View.VISIBLE : View.INVISIBLE );
		// Without like data the icon is left as the previous page set it, which is why the row is
		// hidden above.
		if ( activity.photos.get( arg0 ).getUserLike() != null ) {
			if ( activity.photos.get( arg0 ).getUserLike().getFunny() ) {
				activity.likeButton.setCompoundDrawablesWithIntrinsicBounds( activity.getResources().getDrawable( R.drawable.icon_like_p ), 
						null, null, null );
			} else {
				activity.likeButton.setCompoundDrawablesWithIntrinsicBounds( activity.getResources().getDrawable( R.drawable.ic_like_yellow ), 
						null, null, null );
			}
		}

		// timeAgo turns the creation date into relative text for the caption.
		activity.timeView.setText( FormatUtils.timeAgo( activity.photos.get( arg0 ).getCreateDate() ) );
		activity.descriptionView.setText( activity.photos.get( arg0 ).getDescription() );
		// Any total, zero included, gets the fixed suffix; the image slider blanks the label for
		// zero instead.
		activity.likeCountView.setText( activity.photos.get( arg0 ).getTotalLike() + " người hay" );

		// Uploader info wins when both are present, and the two layouts are toggled so that only
		// one of them shows.
		if ( activity.photos.get( arg0 ).getUserBasicInfo() != null ) {
			activity.userInfoLayout.setVisibility( View.VISIBLE );
			activity.addressInfoLayout.setVisibility( View.INVISIBLE );
			// avatarView is shared by both branches: here it gets the user's avatar, below it gets
			// the place photo.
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
