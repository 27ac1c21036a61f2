/*
 * Finishes setting up the place detail screen once a place arrives. It records a view for the
 * current user, stores the place on the activity and its fragment, shows the cover photo, starts
 * the count and list loads, and writes the star totals. It then rebuilds the options menu and
 * rebinds the listeners before caching the place in the local database.
 */
package ixlanex.gmc.ddau.place;

import com.nostra13.universalimageloader.core.ImageLoader;

import ixlanex.gmc.bus.fetch2.PlaceListener;
import ixlanex.gmc.bus.request2.UserViewBus;
import ixlanex.gmc.database.PlaceDao;
import ixlanex.gmc.dto.PlaceDTO;
import ixlanex.gmc.util.UserAccountHelper;

/**
 * Handles place loaded event.
 */
final class PlaceLoadCallback implements PlaceListener {
    final PlaceDetailActivity activity;
    
    PlaceLoadCallback(PlaceDetailActivity pda) {
        this.activity = pda;
    }
    
    @Override
    public final void onPlaceLoaded(PlaceDTO p) {
        // save the place view
        UserViewBus uvb = UserViewBus.getInstance(activity.getApplicationContext());
        uvb.recordUserView(activity.placeId, 1,
                UserAccountHelper.getInstance(activity.getApplicationContext()).userId);
        
        // This must come before every step below, since they read activity.place rather than p.
        activity.place = p;
        activity.placeDetailFragment.setPlace(activity.place);
        
        ImageLoader.getInstance().displayImage(activity.place.getPlacePhoto(),
                activity.backgroundImage);
        
        activity.loadPhotoPage(activity.photoPage);
        
        // Each load runs only while its paired fragment field is still null.
        if (activity.relatedPlaceFragment == null) {
            activity.loadRatingSummary();
        }
        
        if (activity.reviewFragment == null) {
            activity.loadCheckinCount();
        }
        
        if (activity.tipFragment == null) {
            activity.loadReviewTotal();
        }
        
        if (activity.photoFragment == null) {
            activity.loadPhotoCount();
        }
        
        // String concatenation turns each int into text; an int passed to setText would be read as
        // a string resource id.
        activity.ratingGoodCount.setText("" + activity.place.getStar5Total());
        activity.ratingRatherGoodCount.setText("" + activity.place.getStar4Total());
        activity.ratingAverageCount.setText("" + activity.place.getStar3Total());
        activity.ratingBadCount.setText("" + activity.place.getStar2Total());
        activity.ratingWorstCount.setText("" + activity.place.getStar1Total());
        
        /* Show Option menu */
        activity.invalidateOptionsMenu();
        
        activity.loadTipsPage();
        
        activity.likePlace(false);
        activity.unlikePlace(false);
        activity.setFollowState(false);
        
        activity.bindClickListeners();
        activity.refreshInfo();
        // A failed local insert is ignored; the screen is already filled by then.
        try {
            PlaceDao.insert(p);
        } catch (Exception e) {}
    }
}
