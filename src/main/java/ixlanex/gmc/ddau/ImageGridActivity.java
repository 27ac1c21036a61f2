/*
 * Shows a place's header (logo, name, address, rating, photo count) and a grid of user photos
 * passed in the intent as numbered serializable extras. The grid gets an EndlessScrollListener
 * built with this activity. The post button requires a logged-in user and opens PostImageActivity
 * under request 13; a successful result finishes this screen with RESULT_OK. Request 23 results
 * carry updated photo entries that are merged back into the list by index.
 */
package ixlanex.gmc.ddau;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.adapter2.PhotoUserAdapter;
import ixlanex.gmc.bus.fetch2.PhotoUserQuery;
import ixlanex.gmc.ddau.place.PlaceDetailActivity;
import ixlanex.gmc.dto.PhotoUserDTO;
import ixlanex.gmc.dto.PlaceDTO;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.UserAccountHelper;

public class ImageGridActivity extends TrackedActivity implements android.view.View.OnClickListener {
    private AbsListView gridView;
    PlaceDTO place;
    private ImageView logoView;
    private TextView nameView;
    private TextView addressView;
    private RatingBar ratingBar;
    private TextView imageCountView;
    private Button postButton;
    private LinearLayout backLayout;
    /**
     * The same list instance is handed to PhotoUserAdapter, so entries edited in mergeUserPhotos
     * are the ones the adapter holds.
     */
    List<PhotoUserDTO> photos = new ArrayList<PhotoUserDTO>();
    PhotoUserAdapter photoAdapter;
    PhotoUserQuery photoLoader;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // 13 is the request code the post button uses.
        if (requestCode == 13) {
            if (resultCode == Activity.RESULT_OK) {  
                // Passes success on to this screen's caller and closes it.
                setResult(Activity.RESULT_OK, new Intent(this, PlaceDetailActivity.class));
                finish();
            }
        }
        // Request 23 is merged whatever the result code, so its intent must be non-null and carry
        // a "numObject" extra.
        if (requestCode == 23) {
            mergeUserPhotos(intent);
        }

    }
    
    /**
     * Matches returned entries to current ones by position only, so entry i must describe the same
     * photo as photos.get(i), and numObject must not exceed photos.size(). Example: with 3 current
     * photos and 2 returned, indices 0 and 1 are compared and index 2 is untouched.
     */
    private void mergeUserPhotos(Intent data) {
        List<PhotoUserDTO> tmpPhotos = new ArrayList<PhotoUserDTO>();
        int numObject = data.getExtras().getInt("numObject");
        for (int i = 0; i < numObject; i++) {
            tmpPhotos.add((PhotoUserDTO)data.getSerializableExtra("photoUser" + i));
        }
        for (int i = 0; i < tmpPhotos.size(); i++) {
            // Returned entries without like info are skipped, leaving the current entry unchanged.
            if (tmpPhotos.get(i).getUserLike() == null) 
                continue;

            // check compare to current photos
            if (tmpPhotos.get(i).getUserLike().getFunny() != photos.get(i).getUserLike().getFunny()) {
                // Both the funny flag and the total like count are copied only when the flag
                // differs; a changed total with an unchanged flag is not picked up.
                photos.get(i).getUserLike().setFunny(tmpPhotos.get(i).getUserLike().getFunny());
                photos.get(i).setTotalLike(tmpPhotos.get(i).getTotalLike());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.bt_post_image:
                // A logged-out user gets an alert and no screen is opened.
                if (!UserAccountHelper.getInstance(getApplicationContext()).isLoggedIn()) {
                    DialogHelper.showAlert(ImageGridActivity.this, getResources().getString(R.string.str_you_need_logging_in_to_use_this_function));
                    return;
                }
                Intent postImageActivity = new Intent(ImageGridActivity.this, PostImageActivity.class);
                // The place is passed on under the same key this screen received it with.
                postImageActivity.putExtra("EXTRA_PLACE_INFO", place);
                startActivityForResult(postImageActivity, 13);
               
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_grid_activity);
        backLayout = (LinearLayout)findViewById(R.id.ll_back);
        logoView = (ImageView)findViewById(R.id.iv_place_logo);
        nameView = (TextView)findViewById(R.id.tv_place_name);
        addressView = (TextView)findViewById(R.id.tv_place_address);
        ratingBar = (RatingBar)findViewById(R.id.rb_rating);
        imageCountView = (TextView)findViewById(R.id.tv_number_image);
        gridView = (GridView)findViewById(R.id.grid);
        postButton = (Button)findViewById(R.id.bt_post_image);
        backLayout.setOnClickListener(this);
        postButton.setOnClickListener(this);
        // The place extra is required; the next line dereferences it.
        place = (PlaceDTO)getIntent().getSerializableExtra("EXTRA_PLACE_INFO");

        ImageLoader.getInstance().displayImage(place.getPlacePhoto(), logoView);
        nameView.setText(place.getName());
        addressView.setText(place.getFullAddress());
        ratingBar.setRating((float)place.getAvgRating());
        // totalImage feeds only the count label and can differ from the number of entries passed
        // in.
        int totalPhoto = getIntent().getExtras().getInt("totalImage", 0);
        int numObject = getIntent().getExtras().getInt("numObject", 0);
        PhotoUserDTO Photo;
        // Entries are read in order from photoUser0 to photoUser(numObject-1); with numObject 0
        // the grid starts empty.
        for (int i = 0; i < numObject; i++) {
            Photo = (PhotoUserDTO)getIntent().getSerializableExtra("photoUser" + i);
            photos.add(Photo);                   
        } 
        imageCountView.setText("Hình ảnh ("+totalPhoto+")");
       
        // The adapter renders each photo with the item_user_image layout.
        photoAdapter = new PhotoUserAdapter(photos, this, R.layout.item_user_image);
        ((GridView) gridView).setAdapter(photoAdapter);
        ((GridView) gridView).setOnScrollListener(new EndlessScrollListener(this));
    }

}
