package ixlanex.gmc.ddau.bookmark;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import ixlanex.gmc.adapter.bookmark.BookmarkObjectAdapter;
import ixlanex.gmc.bus.bookmark.BookmarkObjectLoader;
import ixlanex.gmc.bus.request.ObjectActionRequest;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.place.PlaceDetailActivity;
import ixlanex.gmc.ddau.tutorial.TutorialCookingDetailActivity;
import ixlanex.gmc.ddau.user.UserDetailActivity;
import ixlanex.gmc.dto.BookmarkGroupDTO;
import ixlanex.gmc.dto.BookmarkObjectDTO;
import ixlanex.gmc.dto.UserProfileDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.UserAccountHelper;

/**
 * List of user bookmarked objects
 */
public class BookmarkListObjectBookmarkActivity extends Activity implements
        View.OnClickListener, AdapterView.OnItemLongClickListener {
    // activity attributes
    List<BookmarkObjectDTO> objects;
    BookmarkObjectAdapter objectAdapter;
    boolean dataChanged = false;
    int deletedPositionCount = 0;
    private TextView titleText;
    private TextView descriptionText;

    private UserProfileDTO user;
    private BookmarkGroupDTO group;
    private View backButton;
    private View optionButton;
    private ListView objectList;
    private BookmarkObjectLoader objectLoader;

    /**
     * when the activity is created
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bookmark_list_object_bookmark_activity);

        // configure intent data
        group = (BookmarkGroupDTO) getIntent().getSerializableExtra(
                "EXTRA_BOOKMARK_GROUP");
        // Both extras are required, because user and group are dereferenced below without checks.
        user = (UserProfileDTO) getIntent().getSerializableExtra(UserDetailActivity.EXTRA_USER_PROFILE_INFO_KEY);
        // initialize the loader
        if (objectLoader == null) {
            objectLoader = new BookmarkObjectLoader(this);
        }

        // load the objects of the group
        objectLoader.setListener(new ObjectListLoadedListener(this));
        // The list is filled later, when the loader calls ObjectListLoadedListener, which sets
        // objects and calls setupObjectList.
        objectLoader.loadObjects("", "", user.getID(), group.getID(),
                AppManager.getInstance().getSecureKey());

        backButton = findViewById(R.id.v_button_back);
        titleText = (TextView) findViewById(R.id.tv_title_header);
        optionButton = findViewById(R.id.v_button_option);
        descriptionText = (TextView) findViewById(R.id.tv_group_description);
        objectList = (ListView) findViewById(R.id.lv_list_object);

        backButton.setOnClickListener(this);
        optionButton.setOnClickListener(this);
        objectList.setOnItemLongClickListener(this);

        optionButton.setVisibility(View.INVISIBLE);
        titleText.setText(group.getName());
        // set up the description
        if (group.getDescription().length() > 0) {
            // An empty description hides its view instead of leaving a blank line.
            descriptionText.setText(group.getDescription());
        } else {
            descriptionText.setVisibility(View.GONE);
        }

    }

    /**
     * loads list of bookmarked objects to the list view
     */
	public final void setupObjectList() {
        // apply bookmark objects to the views
        objectAdapter = new BookmarkObjectAdapter(this, objects);
        // Runs once per load result, and each time a new adapter replaces the old one.
        objectList.setAdapter(objectAdapter);
        objectList.setOnItemClickListener(new ObjectItemClickListener(this));
    }

    /**
     * opens a place's detail page from its id
     *
     * @param placeId
     */
	public final void openPlaceDetail(final int placeId) {
        Intent placeDetailIntent = new Intent(this.getApplicationContext(),
                PlaceDetailActivity.class);
        placeDetailIntent.putExtra("EXTRA_PLACE_ID", placeId);
        this.startActivity(placeDetailIntent);
    }

    /**
     * opens a tutorial's detail page from its id
     *
     * @param tutorialId
     */
	public final void openTutorialDetail(final int tutorialId) {
        // prepare the intent and launch the activity
        final Intent tutCookDetailIntent = new Intent(this,
                TutorialCookingDetailActivity.class);
        tutCookDetailIntent.putExtra("EXTRA_ID_TUTORIAL_COOKING", tutorialId);
        this.startActivity(tutCookDetailIntent);
    }

    @Override
    public void onBackPressed() {
        // A result is set only after a deletion. Otherwise the caller gets RESULT_CANCELED. It
        // must be set before super.onBackPressed finishes the activity.
        if (dataChanged) {
            // build the return data
            final Intent resultData = new Intent();
            // pass back the position of the group
            resultData.putExtra("POSITION_DELETED", getIntent().getExtras()
                    .getInt("POSITION_DELETED"));
            // and the number of objects deleted from it
            resultData.putExtra("NUMBER_IN_POSITION_DELETED",
                    deletedPositionCount);
            // Echoes the POSITION_DELETED extra from the launching intent together with the number
            // of objects removed, so that intent must carry extras.
            setResult(RESULT_OK, resultData);
        }
        super.onBackPressed();
    }

    /**
     * when the user clicked to some control in this view
     */
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.v_button_back:
                // The header back button takes the same path as system back, so the result is
                // returned.
                this.onBackPressed();
                break;
        }

    }

    protected final void deleteObject(final int position) {
        // send the delete request
        final ObjectActionRequest actionRequest = new ObjectActionRequest(this);
        actionRequest.setListener(new BookmarkDeleteResultHandler(this, position));
        // position indexes objects. The request needs the object's id and type id, and the handler
        // gets the position.
        actionRequest.requestObjectAction(UserAccountHelper.getInstance(getApplicationContext()).userId, objects.get(position).getObjectID(),
                objects.get(position).getObjectTypeID(), AppManager.getInstance().getSecureKey());

    }

    /**
     * when the user has long clicked and item in the list view
     */
    @Override
    public boolean onItemLongClick(final AdapterView<?> parent,
                                   final View view, final int position, final long id) {
        // Only the owner of the viewed profile may delete. The long press is consumed either way.
        if (user.getID() == UserAccountHelper.getInstance(
                getApplicationContext()).userId) {
            DialogHelper.showConfirmDialog(this, "Cảnh báo",
                    "Bạn muốn xóa bookmark này?", "Đồng ý", "Hủy bỏ",
                    new BookmarkRemoveAction(this, position));
        }
        return true;
    }

}
