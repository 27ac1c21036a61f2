/*
 * Lets the signed-in user search for other users by text and open a result's detail screen, with a
 * recommend list hosted in a ListUserFragment. onCreate binds the views and configures that
 * fragment with a UserLoader. It also attaches FindFriendSearchWatcher to the input and
 * FindFriendClearClickListener to the clear button, creates the UserFetcher once and focuses the
 * input. searchFriends reads the current text. For non-empty text it sends a query whose results
 * go to FindFriendResultCallback; for empty text it clears resultAdapter if one exists.
 * onItemClick reads the tapped user from resultAdapter, so results must have been set there before
 * any row can be tapped.
 */
package ixlanex.gmc.ddau.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import ixlanex.gmc.adapter.UserAvatarNameAdapter;
import ixlanex.gmc.bus.request.UserFetcher;
import ixlanex.gmc.ddau.ListUserFragment;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.ddau.loader.UserLoader;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.UserAccountHelper;

public class UserListFriendFindFriendActivity extends TrackedActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    private View backButton;
    private View optionButton;

    EditText searchInput;
    private ImageView clearButton;

    ListView resultList;
    UserAvatarNameAdapter resultAdapter;
    /**
     * Configured in onCreate only when the layout includes this fragment.
     */
    private ListUserFragment recommendFragment;

    private UserFetcher searchLoader;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.v_button_back_user_listfriend_findfriend:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.user_list_friend_find_friend_activity);

        this.backButton = this.findViewById(R.id.v_button_back_user_listfriend_findfriend);
        this.optionButton = this.findViewById(R.id.v_button_option_user_listfriend_findfriend);

        this.searchInput = (EditText) this.findViewById(R.id.et_find_user);
        this.clearButton = (ImageView) this.findViewById(R.id.iv_button_clear);

        this.resultList = (ListView) this.findViewById(R.id.lv_user_listfriend_findfriend);
        
        this.recommendFragment = (ListUserFragment) getSupportFragmentManager().findFragmentById(
                R.id.fragment_user_list_friend_recommend);
        if (this.recommendFragment != null) {
            this.recommendFragment.showEmptyState();
            this.recommendFragment.presenter = new UserLoader(this.recommendFragment);
            // Paging value 10, the same as the recommend list on the friend-list screen.
            this.recommendFragment.updatePaging(10, true);
        }

        this.backButton.setOnClickListener(this);
        this.optionButton.setOnClickListener(this);

        this.searchInput.addTextChangedListener(new FindFriendSearchWatcher(this));
        this.clearButton.setOnClickListener(new FindFriendClearClickListener(this));

        this.resultList.setOnItemClickListener(this);
        
        // Created once and then reused by every search made on this screen.
        if (this.searchLoader == null) {
            this.searchLoader = new UserFetcher(this);
        }
        
        // Focusing the search box lets the user start typing without tapping it first.
        this.searchInput.requestFocus();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Open detail for the selected user
        Intent detailIntent = new Intent(this, UserDetailActivity.class);
        // Only the user's ID is passed, under the ID key, not the whole profile object.
        detailIntent.putExtra(UserDetailActivity.EXTRA_USER_PROFILE_ID_KEY,
                this.resultAdapter.getUser(position).getID());
        this.startActivity(detailIntent);
    }
    
    protected final void searchFriends() {
        String key = this.searchInput.getText().toString();

        // Empty text sends no request. It only clears results already shown, and does nothing when
        // no adapter exists yet.
        if (key != "" && key.length() != 0) {
            searchLoader.setListener(new FindFriendResultCallback(this));
            // The typed key goes in the fourth position. The signed-in account's ID and the app's
            // secure key are sent with it.
            searchLoader.loadUsers("", "", "", key, UserAccountHelper.getInstance(getApplicationContext()).userId,
                    AppManager.getInstance().getSecureKey());
        } else {
            if (this.resultAdapter != null) {
                this.resultAdapter.clear();
            }
        }
    }
}
