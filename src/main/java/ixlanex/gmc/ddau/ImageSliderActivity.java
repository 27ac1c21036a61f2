/*
 * Shows a swipeable pager of photos under a caption bar that describes the photo at currentIndex:
 * its owner (a user or a place), like state and count, description and age. onCreate builds the
 * photos list from numbered serialized Intent extras. When From is 5 it instead asks
 * PhotoUserFetcher for one photo, and the pager is not set up there. Swipes, the gallery, like,
 * edit, delete and report all act on photos.get(currentIndex), and showCurrentPhoto rebinds every
 * caption view from it. Back returns the possibly changed list as numbered extras so the launching
 * screen can pick up likes, edits and deletions.
 */
package ixlanex.gmc.ddau;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.bus.fetch.PhotoUserFetcher;
import ixlanex.gmc.bus.request2.LikeManager;
import ixlanex.gmc.ddau.loader.ContactUserLoader;
import ixlanex.gmc.ddau.place.PlaceDetailActivity;
import ixlanex.gmc.ddau.user.UserDetailActivity;
import ixlanex.gmc.dto.PhotoUserDTO;
import ixlanex.gmc.dto.PhotoUserDTOExtend;
import ixlanex.gmc.dto.UserLikeDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.util.UserAccountHelper;

public class ImageSliderActivity extends TrackedActivity implements View.OnClickListener{
    ViewPager imagePager;

    /**
     * The list every method indexes with currentIndex; its order matches the pager pages and the
     * "photoUserN" extras, both incoming and returned.
     */
    List<PhotoUserDTOExtend> photos = new ArrayList<PhotoUserDTOExtend>();
    TextView usernameView;
    private RelativeLayout likeLayout;
    TextView likeCountView;
    LinearLayout userInfoLayout;
    LinearLayout addressInfoLayout;
    private LinearLayout userPlaceInfo;
    TextView photoCounter;
    TextView friendCountView;
    TextView reviewCountView;
    TextView tipCountView;
    private Button galleryButton;
    TextView addressView;
    ImageView avatarView;
    private TextView doneButton;
    TextView likeButton;
    TextView descriptionView;
    TextView timeView;
    /**
     * Set from the "index" extra, from page swipes and after a deletion; it must stay within
     * 0..size-1 whenever photos is non-empty, since nearly every method reads
     * photos.get(currentIndex).
     */
    int currentIndex = 0;
    /**
     * Like flag of the current photo before the latest tap, read back by the like listener.
     */
    boolean wasLiked;
    private ImageView editImageButton;
    private LikeManager likeRequest;
    
    private UserLikeDTO spamReport;
    private View detectClickView;
    private LinearLayout listPopup;
    
    /**
     * True while the liker popup is open; Back then closes the popup instead of finishing the
     * activity.
     */
    private boolean popupShown = false;
    /**
     * Read from the "FromAccount" extra; when true, the edit button offers owner options for every
     * photo, whoever posted it.
     */
    private boolean fromAccount = false;
    private ListUserFragment listUserFragment;
	private PhotoEditFragment imageDetailFragment;
	private ImageSliderGalleryFragment galleryFragment;

    /**
     * Matched by position in the owner dialog: item 0 opens the editor, item 1 asks to delete. The
     * strings are resolved once per activity instance through the application context.
     */
    private CharSequence[] ownerOptions = {
    		AplicationDDAU.getAppContext().getResources().getString(R.string.str_edit), 
    		AplicationDDAU.getAppContext().getResources().getString(R.string.str_delete), 
    };
    /**
     * Single item; position 0 triggers reportSpam.
     */
    private CharSequence[] reportOptions = { AplicationDDAU.getAppContext().getResources().getString(R.string.str_report) };
    
    /**
     * Applies a like or unlike to the current photo locally: sets the flag, swaps icon and text
     * colour, and moves the total by one. For example, total 3 with like=false gives 2, while
     * total 0 with like=false gives -1, which the check below resets to 0. The photo must have a
     * non-null like record.
     */
    void updateLike(boolean like) {
    	photos.get(currentIndex).getUserLike().setFunny(like);
        likeButton.setCompoundDrawablesWithIntrinsicBounds(
        		getResources().getDrawable(like ? R.drawable.icon_like_p : R.drawable.ic_like_yellow), null, null,
                    null);
        likeButton.setTextColor(like ? getResources().getColor(R.color.ddau_color) : -79313);
        photos.get(currentIndex).setTotalLike(like ? photos.get(currentIndex).getTotalLike() + 1 : photos.get(currentIndex).getTotalLike() - 1);
        if (photos.get(currentIndex).getTotalLike() < 0) {
        	photos.get(currentIndex).setTotalLike(0);
        }
        // Unlike showCurrentPhoto, this always writes the count text, even when the count is 0.
        likeCountView.setText(photos.get(currentIndex).getTotalLike() + " " + getResources().getString(R.string.str_people_like_this_imageview_slider));
        
    }
    
    /**
     * Binds every caption view to photos[currentIndex], so photos must be non-empty. avatarView
     * and usernameView are shared by the user and place branches, which is why each branch sets
     * both.
     */
    final void showCurrentPhoto() {
        imagePager.setCurrentItem(currentIndex);
        photoCounter.setText((currentIndex + 1) + "/" + photos.size());
        // Switching photos closes the liker list, because that list was loaded for the photo shown
        // when it opened.
        listPopup.setVisibility(View.GONE);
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
        	// A zero count shows empty text rather than "0 …".
        	if (photos.get(currentIndex).getTotalLike() == 0) {
        		likeCountView.setText("");
			} else {
				likeCountView.setText(photos.get(currentIndex).getTotalLike() + " " + getResources().getString(R.string.str_people_like_this_imageview_slider));
			}
        descriptionView.setText(photos.get(currentIndex).getDescription());
        timeView.setText(FormatUtils.timeAgo(photos.get(currentIndex).getCreateDate()));
        
        // The icon and colour follow the stored flag with the same drawables and colours that
        // updateLike uses.
        if (photos.get(currentIndex).getUserLike() != null){
        	if (photos.get(currentIndex).getUserLike().getFunny()) {
            	likeButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_like_p, 0, 0, 0);
                likeButton.setTextColor(getResources().getColor(R.color.ddau_color));
            } else {
            	likeButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_yellow, 0, 0, 0);
                likeButton.setTextColor(-79313);
            }
		} 
    }
    
    @Override
    public void onBackPressed() {
    	// With the popup open, Back only closes it. Otherwise the list is returned as
    	// photoUser0..photoUser(n-1) plus numObject, with From and Number echoed from the launch
    	// extras. For example, after one of 4 photos is deleted, numObject is 3 and only
    	// photoUser0..2 are written.
    	if (!popupShown) {
    		Intent intent = new Intent();
            for (int i = 0; i < photos.size(); i++)
                intent.putExtra("photoUser" + i, photos.get(i));
            intent.putExtra("numObject", photos.size());
            intent.putExtra("From", getIntent().getExtras().getInt("From"));
            intent.putExtra("Number", getIntent().getExtras().getInt("Number"));

            setResult(RESULT_OK, intent);
            super.onBackPressed();
		} else {
			hidePopup();
		}
    }
    
    /**
     * Clears the flag and hides both the popup and the full-screen click catcher; tapping that
     * catcher also lands here.
     */
    private void hidePopup() {
			popupShown = false;
			
			listPopup.setVisibility(View.GONE);
			detectClickView.setVisibility(View.GONE);
	}

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_slider_edit_image: {
            	// Owner options appear when the slider was opened from the account screen or the
            	// photo's user ID equals the logged-in user's ID. Place photos and other users'
            	// photos get only the report option.
            	if (fromAccount || (photos.get(currentIndex).getUserBasicInfo() != null && photos.get(currentIndex).getUserBasicInfo().getID() == UserAccountHelper.getInstance(getApplicationContext()).userId)) {
            		AlertDialog.Builder builder = new AlertDialog.Builder(this);
            		builder.setTitle(getResources().getString(R.string.str_options) + ":");
            		builder.setItems(ownerOptions, new DialogInterface.OnClickListener() {

            			public void onClick(DialogInterface dialog, int which) {
            				switch (which) {
            					case 0: {
            						showEditFragment();
            						break;
            					}
            					case 1: {
            						confirmDelete();
            						break;
            					}
            				}
            			}
            		});
            		builder.show();
            	} else {
            		AlertDialog.Builder builder = new AlertDialog.Builder(this);
            		builder.setTitle(getResources().getString(R.string.str_options) + ":");
            		builder.setItems(reportOptions, new DialogInterface.OnClickListener() {

            			public void onClick(DialogInterface dialog, int which) {
            				switch (which) {
            					case 0: {
            						reportSpam();
            						break;
            					}
            				}
            			}
            		});
            		builder.show();
				}
                break;
            }
            case R.id.tv_done: {
                onBackPressed();
                break;
            }
            case R.id.bt_gallery_slider: {
            	// The gallery fragment is created on the first tap and reused on later ones, with
            	// PageIndexCallback as its listener.
            	if (galleryFragment == null) {
            		galleryFragment = new ImageSliderGalleryFragment();
            		galleryFragment.setPhotos(photos);
                    galleryFragment.setListener(new PageIndexCallback(this));
				}
                // Shown in the container over the pager with fade animations and added to the back
                // stack.
                getSupportFragmentManager().beginTransaction().setCustomAnimations(
                        R.anim.anim_fade_in,
                        R.anim.anim_fade_out,
                        R.anim.anim_fade_in,
                        R.anim.anim_fade_out).replace(R.id.fl_image_slider_container, galleryFragment).addToBackStack(null).commit();
                break;
            }
            case R.id.tv_like: {
            	// Logged-out users get an alert and no request is sent.
            	if (!UserAccountHelper.getInstance(getApplicationContext()).isLoggedIn()) {
            		DialogHelper.showAlert(ImageSliderActivity.this, getResources().getString(R.string.str_you_need_logging_in_to_use_this_function));
                    return;
                }

            	// The UI flips before the server answers, and BanCheckCallback rolls it back to
            	// wasLiked.
            	if (photos.get(currentIndex).getUserLike() != null) {
            		wasLiked = photos.get(currentIndex).getUserLike().getFunny();
            		if (photos.get(currentIndex).getUserLike().getFunny()) {
						updateLike(false);
					} else {
						updateLike(true);
					}
					// Before sending, the like record is stamped with object type 5, the current
					// user and this photo's ID, so the request addresses this photo.
					photos.get(currentIndex).getUserLike().setObjectTypeID(5);
		        	photos.get(currentIndex).getUserLike().setUserID(UserAccountHelper.getInstance(getApplicationContext()).userId);
		        	photos.get(currentIndex).getUserLike().setObjectID(photos.get(currentIndex).getID());
				}
            	
	            // A new LikeManager is made on each tap; the field holds only the latest one.
	            likeRequest = new LikeManager(ImageSliderActivity.this);
	            likeRequest.setListener(new BanCheckCallback(ImageSliderActivity.this));
	            likeRequest.sendLike(photos.get(currentIndex).getUserLike(), AppManager.getInstance().getSecureKey());
                break;
            }
            case R.id.tv_number_like: {
            	try {
            		// The popup opens only for photos with at least one like, and only when it is
            		// not already open.
            		if (photos.get(currentIndex).getTotalLike() > 0) {
            			final int userId = UserAccountHelper.getInstance(getApplicationContext()).userId;
            			final int index = currentIndex;
            			
            			if (!popupShown) {
            				popupShown = true;
            				detectClickView.setVisibility(View.VISIBLE);
            				listPopup.setVisibility(View.VISIBLE);
            				
            				((TextView) listPopup.findViewById(R.id.tv_title_popup)).setText(getResources().getString(R.string.str_people_who_like_this_imageview_slider));
            				
            				// The list fragment is declared in the layout. It is reset to its
            				// empty state, given a ContactUserLoader for this photo's ID with type
            				// 5 and "Funny", and then paged.
            				listUserFragment = (ListUserFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_listuser);
            				if (listUserFragment != null) {
            					listUserFragment.showEmptyState();
            					listUserFragment.presenter = new ContactUserLoader(listUserFragment, photos.get(index).getID(), 5, "Funny");
            					listUserFragment.updatePaging(2, true);
            				}
            			}
            		}
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
            break;
            // Opens the profile of the photo's user, otherwise its place; with neither attached,
            // the tap does nothing.
            case R.id.ll_slider_info_user_place: {
            	if (photos.get(currentIndex).getUserBasicInfo() != null) {
	            	int position = photos.get(currentIndex).getUserBasicInfo().getID();
	    	    
	    			Intent intent = new Intent(this, UserDetailActivity.class);
	    			intent.putExtra(UserDetailActivity.EXTRA_USER_PROFILE_ID_KEY, position);
	    			startActivity(intent);
	    			
            	} else {
            		if (photos.get(currentIndex).getPlaceBasicInfo() != null) {
	            			int position = photos.get(currentIndex).getPlaceBasicInfo().getID();

	    	    			Intent intent = new Intent(this, PlaceDetailActivity.class);
	    	    			intent.putExtra("EXTRA_PLACE_ID", position);
	    	    			startActivity(intent);
    	    			
					}
				}
            	break;
            }
            // A tap outside the popup lands on the click catcher and closes it.
            case R.id.v_detect_click: {
            	hidePopup();
            	break;
            }
        }
    }
    
    /**
     * One UserLikeDTO is reused across reports and restamped each time with the current photo ID,
     * type 5, the current user and spam=true, then sent through LikeManager with
     * ReportResultCallback.
     */
    protected final void reportSpam() {
    	if (spamReport == null) {
			spamReport = new UserLikeDTO();
		}
        spamReport.setObjectID(photos.get(currentIndex).getID());
        spamReport.setObjectTypeID(5);
        spamReport.setUserID(UserAccountHelper.getInstance(this).userId);
        spamReport.setSpam(true);
        LikeManager likeManager = new LikeManager(ImageSliderActivity.this);
        likeManager.setListener(new ReportResultCallback(ImageSliderActivity.this));
        likeManager.sendLike(spamReport, AppManager.getInstance().getSecureKey());
    }

    /**
     * Opens the editor for the current photo. DescriptionEditCallback writes the new text into
     * the photo at currentIndex.
     */
    protected final void showEditFragment() {
    	imageDetailFragment = new PhotoEditFragment();
        imageDetailFragment.setListener(new DescriptionEditCallback(this));
        imageDetailFragment.setPhoto(photos.get(currentIndex));
        // setType receives the photo's position in the list.
        imageDetailFragment.setType(currentIndex);
        getSupportFragmentManager().beginTransaction().setCustomAnimations(
                R.anim.anim_enter,
                R.anim.anim_exit,
                R.anim.anim_pop_enter,
                R.anim.anim_pop_exit).replace(R.id.fl_image_slider_container, imageDetailFragment).addToBackStack(null).commit();
    }

    /**
     * Only the positive button sends the delete; on success the photo leaves this list. The caller
     * sees it in the result on Back.
     */
    protected final void confirmDelete() {

        // ImageSliderActionListener receives the dialog's button choice.
        DialogHelper.showConfirmDialog(this, "Thông báo", "Bạn có chắc là muốn xóa ảnh này?", "Đồng ý", "Hủy bỏ", new ImageSliderActionListener(this));
    }

    // Drops the shown photo and rebuilds the pager around the remaining ones.
    final void deleteCurrentItem() {
        // Index repair after removal. With 3 photos and currentIndex 2, the size drops to 2, so
        // the index equals the size and moves back to 1. Removing index 0 of 3 keeps index 0,
        // which now shows the former second photo.
        photos.remove(currentIndex);
        if (photos.size() == 0) {
            // With nothing left, the activity returns its result through onBackPressed, with
            // numObject 0 when the popup is closed.
            onBackPressed();
        } else if (photos.size() == 1) {
            currentIndex = 0;
        } else if (currentIndex == photos.size()) {
            currentIndex--;
        }
        // A new adapter is set because the page count has changed.
        imagePager.setAdapter(new ImageSliderPagerAdapter(ImageSliderActivity.this));
        imagePager.setCurrentItem(currentIndex);
        photoCounter.setText((currentIndex + 1) + "/" + photos.size());
        // showCurrentPhoto is skipped for an empty list, since it reads photos.get(currentIndex).
        if (photos.size() > 0) {
            showCurrentPhoto();
        }
        // Requests a garbage collection after the old adapter is dropped.
        System.gc();
    }

    /**
     * Keeps currentIndex in step with swipes and rebinds the caption for the new page.
     */
    private class ImageSliderPageListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int i) {
        	currentIndex = i;
            showCurrentPhoto();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imageview_slider);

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
        galleryButton = (Button) findViewById(R.id.bt_gallery_slider);
        likeButton = (TextView) findViewById(R.id.tv_like);
        editImageButton = (ImageView) findViewById(R.id.iv_slider_edit_image);
        likeLayout = (RelativeLayout) findViewById(R.id.rl_slider_like);
        timeView = (TextView) findViewById(R.id.tv_time);
        descriptionView = (TextView) findViewById(R.id.tv_content_description);
        likeCountView = (TextView) findViewById(R.id.tv_number_like);
        imagePager = (ViewPager) findViewById(R.id.pager_image_slider);
        photoCounter = (TextView) findViewById(R.id.tv_count_photo_slider);
        imagePager.setOnPageChangeListener(new ImageSliderPageListener());
        detectClickView = findViewById(R.id.v_detect_click);
        listPopup = (LinearLayout) findViewById(R.id.ll_popup_list_user);

        doneButton.setOnClickListener(this);
        galleryButton.setOnClickListener(this);
        likeButton.setOnClickListener(this);
        editImageButton.setOnClickListener(this);
        detectClickView.setOnClickListener(this);
        likeCountView.setOnClickListener(this);
        userPlaceInfo.setOnClickListener(this);
        
        // The extras must be present; onBackPressed reads From and Number from them again.
        Bundle bundles = getIntent().getExtras();
        
        final int numberOfPhotos = bundles.getInt("numObject");
        
        if (bundles.getInt("From") == 5) {
        	PhotoUserFetcher photoUser = new PhotoUserFetcher(getApplicationContext());
        	photoUser.setListener(new ExtendLoadCallback(this));
        	photoUser.loadPhotoUser(bundles.getInt("Id"), UserAccountHelper.getInstance(getApplicationContext()).userId, AppManager.getInstance().getSecureKey());
		} else {
			if (bundles.getInt("From") == 6 || bundles.getInt("From") == 3) {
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
    	// "index" is read on every path, including From 5, where photos is still empty at this
    	// point.
    	currentIndex = bundles.getInt("index");
        if (bundles.getInt("From") != 5) {
        	imagePager.setAdapter(new ImageSliderPagerAdapter(ImageSliderActivity.this));
            showCurrentPhoto();
		}
        
        fromAccount = bundles.getBoolean("FromAccount", false);
        // The edit button is always visible; onClick decides between owner options and the report
        // option.
        editImageButton.setVisibility(View.VISIBLE);
        
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
