package ixlanex.gmc.ddau.bookmark;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import ixlanex.gmc.bus.request2.BookmarkBus;
import ixlanex.gmc.bus.request2.BookmarkUpdateBus;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.BookmarkGroupDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.UserAccountHelper;

/**
 * Create or edit a group bookmark
 */
public class BookmarkCreateGroupBookmarkFragment extends Fragment {
    // the following are listeners for callbacks
    OnGroupCreatedListener createdListener;
    OnGroupUpdatedListener updatedListener;
    // mode for operating: 0 creates, 1 edits
    int mode = 0;
    private View rootView;
    private TextView popupTitle;
    EditText titleInput;
    EditText descriptionInput;

    /**
     * UI GENERALS
     */
    private RadioButton publicRadio;
    private RadioButton onlyMeRadio;

    private TextView addButton;
    private LayoutInflater inflater;

    private TextView titleLimitText;
    private TextView descriptionLimitText;
    private String initialTitle;

    private String initialDescription;
    private int groupId;

    /**
     * sets up the fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bookmark_popup_create_group_bookmark_fragment, null);
        this.inflater = inflater;
        setupGeneralUI();
        return rootView;
    }

    /**
     * initializes the required objects
     */
    private void setupGeneralUI() {

        /**
         * INITIALIZATION
         */
        titleLimitText = (TextView) rootView.findViewById(R.id.tv_limit_title);
        descriptionLimitText = (TextView) rootView.findViewById(R.id.tv_limit_description);

        // Both hints show 50, which matches the upper bounds in validateInput, so change them
        // together.
        titleLimitText.setText(getResources().getString(R.string.str_max) + " 50 "
                + getResources().getString(R.string.str_characters));
        descriptionLimitText.setText(getResources().getString(R.string.str_max) + " 50 "
                + getResources().getString(R.string.str_characters));

        popupTitle = (TextView) rootView.findViewById(R.id.tv_title_popup);
        titleInput = (EditText) rootView.findViewById(R.id.et_input_title_group);
        descriptionInput = (EditText) rootView.findViewById(R.id.et_input_decripton_group);
        publicRadio = (RadioButton) rootView.findViewById(R.id.rb_public_all);
        onlyMeRadio = (RadioButton) rootView.findViewById(R.id.rb_only_me);

        addButton = (TextView) rootView.findViewById(R.id.tv_button_add_group);

        // set mode 0 when its creating and 1 when its editing
        if (mode == 1) {
            // Mode and the initial values are read only here, so setMode and the setters must run
            // before the view is created. Later calls do not refresh the fields.
            popupTitle.setText("Chỉnh sửa bộ sưu tập");
            titleInput.setText(initialTitle);
            descriptionInput.setText(initialDescription);

        }

        // set listeners
        addButton.setOnClickListener(new CreateGroupClickListener(this));
    }

    /**
     * Validate the entered/modified data
     */
    private boolean validateInput(String title, String description) {
        // Validating title
        if (title.length() <= 0) {
            // Only the first failing rule is reported, and every failing branch falls through to
            // return false. Accepted: a title of 1 to 50 characters and a description of 0 to 50.
            // For example, a 50-character title passes and a 51-character one fails.
            DialogHelper.showMessageDialog(getActivity(), "",
                    getResources().getString(R.string.str_title_must_be_longer_than) + " 1 "
                            + getResources().getString(R.string.str_characters));
        } else if (title.length() > 50) {
            // check if the title is larger than 50 characters
            DialogHelper.showMessageDialog(getActivity(), "",
                    getResources().getString(R.string.str_title_must_be_shorter_than) + " 50 "
                            + getResources().getString(R.string.str_characters));
        }
        // validate the description
        else if (description.length() < 0) {
            // check if description is shorter than the lower limit
            DialogHelper.showMessageDialog(getActivity(), "",
                    getResources().getString(R.string.str_description_must_be_longer_than) + " 1 "
                            + getResources().getString(R.string.str_characters));
        } else if (description.length() > 50) {
            // check if description is longer than 50 characters
            DialogHelper.showMessageDialog(getActivity(), "",
                    getResources().getString(R.string.str_description_must_be_shorter_than) + " 50 "
                            + getResources().getString(R.string.str_characters));
        } else {
            return true;
        }
        return false;
    }

    /**
     * Update a group
     */
    protected final void updateGroup() {
        // getting the user input
        final String title = titleInput.getText().toString();
        final String description = descriptionInput.getText().toString();
        // validate the input
        if (validateInput(title, description)) {
            // Updates go through BookmarkUpdateBus, while creation uses BookmarkBus. The callback keeps
            // its own title and description because the click handler clears the inputs right
            // after this call.
            BookmarkUpdateBus bus2 = new BookmarkUpdateBus(getActivity());
            bus2.setListener(new UpdateGroupCallback(this, title, description));
            // call the service
            BookmarkGroupDTO bookmark = new BookmarkGroupDTO();
            // groupId comes from setGroupId and stays 0 if that was never called.
            bookmark.setID(groupId);
            bookmark.setDescription(description);
            bookmark.setName(title);
            bookmark.setUserID(UserAccountHelper.getInstance(getActivity()).userId);
            // Visibility follows the public radio alone, so anything else sends false.
            bookmark.setIsPublic(publicRadio.isChecked());
            bus2.updateBookmark(bookmark, AppManager.getInstance().getSecureKey());
        }
    }

    /**
     * sets the operation mode
     *
     * @param mode
     */
	public final void setMode(final int mode) {
        // Any value other than 0 edits on click, but the edit title and initial values are shown
        // only for 1.
        this.mode = mode;
    }

    /**
     * Sets the initial title
     *
     * @param title
     */
	public final void setInitialTitle(final String title) {
        this.initialTitle = title;
    }


    /**
     * sets the listener for creation of group
     *
     * @param listener
     */
	public final void setCreatedListener(final OnGroupCreatedListener listener) {
        this.createdListener = listener;
    }

    /**
     * sets the listener for update of group
     *
     * @param listener
     */
	public final void setUpdatedListener(final OnGroupUpdatedListener listener) {
        this.updatedListener = listener;
    }

    /**
     * creates a new group
     */
    public final void createGroup() {
        // getting the user input
        final String title = titleInput.getText().toString();
        final String description = descriptionInput.getText().toString();
        // validate the input
        if (validateInput(title, description)) {
            // On success this only notifies createdListener, and the fragment stays on screen.
            final BookmarkBus bus = new BookmarkBus(getActivity());
            bus.setListener(new CreateGroupCallback(this));
            // call the service
            final BookmarkGroupDTO bookmark = new BookmarkGroupDTO();
            bookmark.setDescription(description);
            bookmark.setName(title);
            bookmark.setUserID(UserAccountHelper.getInstance(getActivity()).userId);
            bookmark.setIsPublic(publicRadio.isChecked());
            bus.saveBookmark(bookmark, AppManager.getInstance().getSecureKey());
        }
    }

    /**
     * sets the group id
     *
     * @param id
     */
	public final void setGroupId(final int id) {
        this.groupId = id;
    }

    /**
     * Sets the initial description to show to the user
     *
     * @param description
     */
	public final void setInitialDescription(final String description) {
        this.initialDescription = description;
    }

}
