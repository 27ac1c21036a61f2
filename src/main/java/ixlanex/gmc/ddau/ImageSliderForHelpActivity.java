/*
 * Runs a smaller photo slider: the same photo loading and caption binding, with a circle page
 * indicator, like toggling and owner profile links, but no gallery, editing, deleting, reporting
 * or liker list. onCreate fills photos from numbered Intent extras, or requests one photo through
 * PhotoUserFetcher when From is 5. Page changes are observed through HelpPageListener on the
 * indicator, and showCurrentPhoto rebinds the caption from photos.get(currentIndex). Back always
 * returns the list, including like changes, as numbered extras.
 */
package ixlanex.gmc.ddau;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.bus.fetch.PhotoUserFetcher;
import ixlanex.gmc.bus.request2.LikeManager;
import ixlanex.gmc.ddau.place.PlaceDetailActivity;
import ixlanex.gmc.ddau.user.UserDetailActivity;
import ixlanex.gmc.dto.PhotoUserDTO;
import ixlanex.gmc.dto.PhotoUserDTOExtend;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.util.UserAccountHelper;

public class ImageSliderForHelpActivity extends TrackedActivity implements View.OnClickListener {

    /**
     * Like flag of the current photo before the latest tap, read back by BannedUserCallback.
     */
    boolean wasLiked;
    
    private LikeManager likeRequest;
    private ViewPager imagePager;
    private CirclePageIndicator pageIndicator;
    /**
     * Pager pages and the "photoUserN" extras follow this list's order; currentIndex indexes it.
     */
    List<PhotoUserDTOExtend> photos = new ArrayList<PhotoUserDTOExtend>();
    TextView usernameView;
    RelativeLayout likeLayout;
    TextView likeCountView;
    LinearLayout userInfoLayout;
    LinearLayout addressInfoLayout;
    private LinearLayout userPlaceInfo;
    TextView friendCountView;
    TextView reviewCountView;
    TextView tipCountView;
    TextView addressView;
    ImageView avatarView;
    private TextView doneButton;
    TextView likeButton;
    TextView descriptionView;
    TextView timeView;
    /**
     * Set from the "index" extra in onCreate.
     */
    int currentIndex = 0;

    /**
     * Rebuilds the adapter and rebinds the indicator on every call, then binds info for
     * photos[currentIndex]. photos must be non-empty.
     */
    final void showCurrentPhoto() {
        imagePager.setAdapter(new HelpSliderPagerAdapter(this));
        imagePager.setCurrentItem(currentIndex);
        // The indicator is reattached after the adapter is replaced so its dots follow the new
        // adapter.
        pageIndicator.setViewPager(imagePager);
        pageIndicator.setFillColor(0xffef4222);
        if (photos.get(currentIndex).getUserBasicInfo() != null) {
        	userInfoLayout.setVisibility(View.VISIBLE);
        	addressInfoLayout.setVisibility(View.INVISIBLE);
        	
        	ImageLoader.getInstance().displayImage(photos.get(currentIndex).getUserBasicInfo().getUserAvatar(), avatarView, ImageLoaderConfig.circleCorner300FallbackOptions);
        	usernameView.setText(photos.get(currentIndex).getUserBasicInfo().getName());
        	friendCountView.setText("" + photos.get(currentIndex).getUserBasicInfo().getFriendTotal());
        	reviewCountView.setText("" + photos.get(currentIndex).getUserBasicInfo().getReviewTotal());
        	tipCountView.setText("" + photos.get(currentIndex).getUserBasicInfo().getCommentTotal());
        	
		} else {
			if (photos.get(currentIndex).getPlaceBasicInfo() != null) {
				userInfoLayout.setVisibility(View.INVISIBLE);
				addressInfoLayout.setVisibility(View.VISIBLE);
				
				ImageLoader.getInstance().displayImage(photos.get(currentIndex).getPlaceBasicInfo().getPlacePhoto(), avatarView, ImageLoaderConfig.circleCorner300FallbackOptions);
	        	usernameView.setText(photos.get(currentIndex).getPlaceBasicInfo().getName());
	        	addressView.setText(photos.get(currentIndex).getPlaceBasicInfo().getFullAddress());
	        	
			} else {
				userInfoLayout.setVisibility(View.INVISIBLE);
				addressInfoLayout.setVisibility(View.INVISIBLE);
			}
		}
        
        // Photos without a like record hide the whole like area.
        if (photos.get(currentIndex).getUserLike() == null) {
        	likeLayout.setVisibility(View.INVISIBLE);
        } else {
        	likeLayout.setVisibility(View.VISIBLE);
        }
        // The count is always shown, including 0, followed by a literal suffix rather than a
        // string resource.
        likeCountView.setText(photos.get(currentIndex).getTotalLike() + " người hay");
        descriptionView.setText(photos.get(currentIndex).getDescription());
        timeView.setText(FormatUtils.timeAgo(photos.get(currentIndex).getCreateDate()));
        // Only the icon follows the like state here; the text colour is left as the layout sets
        // it.
        if (photos.get(currentIndex).getUserLike() != null){
        	if (photos.get(currentIndex).getUserLike().getFunny()) {
            	likeButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_like_p), null, null,
                        null);
            } else {
            	likeButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_like_yellow), null, null,
                        null);
            }
		} 
    }
    
	/**
	 * Applies a like or unlike locally: sets the flag, swaps the icon and moves the total by one.
	 * For example, total 5 becomes 6 on like and 4 on unlike. The photo must have a non-null like
	 * record.
	 */
	void updateLike(boolean like) {
		photos.get(currentIndex).getUserLike().setFunny(like);
    	likeButton.setCompoundDrawablesWithIntrinsicBounds(
        		getResources().getDrawable(like ? R.drawable.icon_like_p : R.drawable.ic_like_yellow), null, null,
                    null);
        photos.get(currentIndex).setTotalLike(like ? photos.get(currentIndex).getTotalLike() + 1 : photos.get(currentIndex).getTotalLike() - 1);
        likeCountView.setText(photos.get(currentIndex).getTotalLike() + " người hay");		
    }
    
    @Override
    public void onBackPressed() {
        // With no popup in this screen, Back always returns photoUser0..photoUser(n-1), numObject,
        // and From and Number echoed from the launch extras.
        Intent result = new Intent();
        for (int i = 0; i < photos.size(); i++)
            result.putExtra("photoUser" + i, photos.get(i));
        result.putExtra("numObject", photos.size());
        result.putExtra("From", getIntent().getExtras().getInt("From"));
        result.putExtra("Number", getIntent().getExtras().getInt("Number"));

        setResult(RESULT_OK, result);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
	        case R.id.tv_done: {
	            onBackPressed();
	            break;
	        }
	        case R.id.tv_like: {
		            if (photos.get(currentIndex).getUserLike() != null) {
		            	// The UI flips before the server answers, and BannedUserCallback rolls it back
		            	// to wasLiked.
		            	wasLiked = photos.get(currentIndex).getUserLike().getFunny();
		            	if (photos.get(currentIndex).getUserLike().getFunny()) {
							updateLike(false);
						} else {
							updateLike(true);
						}
		            	// The like record is stamped with object type 5, the current user and this
		            	// photo's ID before it is sent.
		            	photos.get(currentIndex).getUserLike().setObjectTypeID(5);
			        	photos.get(currentIndex).getUserLike().setUserID(UserAccountHelper.getInstance(getApplicationContext()).userId);
			        	photos.get(currentIndex).getUserLike().setObjectID(photos.get(currentIndex).getID());
					}
		            // A new LikeManager is made per tap, with BannedUserCallback as its listener.
		            likeRequest = new LikeManager(ImageSliderForHelpActivity.this);
		            likeRequest.setListener(new BannedUserCallback(ImageSliderForHelpActivity.this));
		            likeRequest.sendLike(photos.get(currentIndex).getUserLike(), AppManager.getInstance().getSecureKey());
	            break;
	        }
	        // Opens the photo user's profile, otherwise the place's; with neither attached,
	        // nothing happens.
	        case R.id.ll_slider_info_user_place: {
	        	if (photos.get(currentIndex).getUserBasicInfo() != null) {
		        	int position = photos.get(currentIndex).getUserBasicInfo().getID();
		    	    
		    			Intent listIntent = new Intent(this, UserDetailActivity.class);
		                    listIntent.putExtra(UserDetailActivity.EXTRA_USER_PROFILE_ID_KEY, position);
		                    startActivity(listIntent);
		            	
	                } else {
	                	if (photos.get(currentIndex).getPlaceBasicInfo() != null) {
		                		int position = photos.get(currentIndex).getPlaceBasicInfo().getID();

		        	 			Intent listIntent = new Intent(this, PlaceDetailActivity.class);
		        	 			listIntent.putExtra("EXTRA_PLACE_ID", position);
		                        startActivity(listIntent);
	                         
						}
					}
	        	break;
	        }
	    }
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imageview_slider_for_help);

        usernameView = (TextView) findViewById(R.id.tv_username_slider);
        doneButton = (TextView) findViewById(R.id.tv_done);
        userPlaceInfo = (LinearLayout) findViewById(R.id.ll_slider_info_user_place);
        userInfoLayout = (LinearLayout) findViewById(R.id.ll_user_info);
        addressInfoLayout = (LinearLayout) findViewById(R.id.ll_address_info);
        friendCountView = (TextView) findViewById(R.id.tv_total_friend_slider);
        reviewCountView = (TextView) findViewById(R.id.tv_total_review_slider);
        tipCountView = (TextView) findViewById(R.id.tv_total_tip_slider);
        avatarView = (ImageView) findViewById(R.id.iv_avatar);
        addressView = (TextView) findViewById(R.id.tv_restaurant_address);
        likeButton = (TextView) findViewById(R.id.tv_like);
        likeLayout = (RelativeLayout) findViewById(R.id.rl_slider_like);
        timeView = (TextView) findViewById(R.id.tv_time);
        descriptionView = (TextView) findViewById(R.id.tv_content_description);
        likeCountView = (TextView) findViewById(R.id.tv_number_like);
        imagePager = (ViewPager) findViewById(R.id.pager_image_slider);
        pageIndicator = (CirclePageIndicator) findViewById(R.id.indicator_slider);
        // Swipes are observed on the indicator, which showCurrentPhoto attaches to the pager.
        pageIndicator.setOnPageChangeListener(new HelpPageListener(this));

        
        doneButton.setOnClickListener(this);
        likeButton.setOnClickListener(this);
        userPlaceInfo.setOnClickListener(this);

        // The extras must be present; onBackPressed reads From and Number from them again.
        Bundle bundle = getIntent().getExtras();

        final int numberOfPhotos = bundle.getInt("numObject");
        
        // From 5 requests one photo by "Id" with HelpPhotoLoadCallback; 6 or 3 read
        // PhotoUserDTOExtend extras directly; any other value wraps PhotoUserDTO extras with a
        // null second argument.
        if (bundle.getInt("From") == 5) {
                	PhotoUserFetcher photoUser = new PhotoUserFetcher(getApplicationContext());
                	photoUser.setListener(new HelpPhotoLoadCallback(this));
                	photoUser.loadPhotoUser(bundle.getInt("Id"), UserAccountHelper.getInstance(getApplicationContext()).userId, AppManager.getInstance().getSecureKey());
                	
        } else {
        	if (bundle.getInt("From") == 6 || bundle.getInt("From") == 3) {
	        	for (int i = 0; i < numberOfPhotos; i++) {
	        		PhotoUserDTOExtend photoUser = (PhotoUserDTOExtend) getIntent().getSerializableExtra("photoUser" + i);
	                photos.add(photoUser);
	            }
			} else {
				for (int i = 0; i < numberOfPhotos; i++) {
		            PhotoUserDTO photoUser = (PhotoUserDTO) getIntent().getSerializableExtra("photoUser" + i);
		            PhotoUserDTOExtend photoUserExtend = new PhotoUserDTOExtend(photoUser, null);
	                photos.add(photoUserExtend);
				}
				
			}
        }
        currentIndex = bundle.getInt("index");
        // With From 5 the list is still empty here, so binding is left out of onCreate.
        if (bundle.getInt("From") != 5){
        	showCurrentPhoto();
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
