/*
 * Shows a user's compliments one page at a time. onCreate reads the UserProfileDTO from the
 * intent, binds the views and, only when a user is present, starts the first loadCompliments call.
 * loadCompliments sends its results to a CommentResultCallback. The view-more button switches to a
 * loading look and calls loadCompliments again. updateViewMoreButton uses the loaded count to
 * decide whether another page exists, and advances page when it does. The page field is shared by
 * the loader and the button logic, so which page is fetched next depends on updateViewMoreButton
 * having run after the previous result.
 */
package ixlanex.gmc.ddau.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import ixlanex.gmc.adapter3.ComplimentListAdapter;
import ixlanex.gmc.bus.fetch.CommentDetailBus;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.dto.DetailCommentDTO;
import ixlanex.gmc.dto.UserProfileDTO;
import ixlanex.gmc.util.AppManager;

/**
 * Show compliment list
 */
public class UserListComplimentActivity extends TrackedActivity implements View.OnClickListener {
	
    private TextView titleView;
    private View backButton;
    private View optionButton;

    private RelativeLayout viewMoreButton;
    private ProgressBar viewMoreProgress;
    private TextView viewMoreText;
    View noDataView;

    ListView complimentList;
    ComplimentListAdapter complimentAdapter;
    
    List<DetailCommentDTO> compliments;
    
    /**
     * Zero-based index of the next page to request. Within this file it is advanced only by
     * updateViewMoreButton, after a full page has arrived.
     */
    int page = 0;
    /**
     * Rows asked for per request. updateViewMoreButton also uses it to tell whether the latest
     * page came back full.
     */
    private int pageSize = 10;
    
    private CommentDetailBus complimentLoader;
    private UserProfileDTO user;
    
    
    /**
     * Load compliments
     */
    private void loadCompliments() {
        // The loader is created on first use and reused for every later page.
        if (complimentLoader == null) {
            complimentLoader = new CommentDetailBus(this);
        }
        // A new callback is attached before every request, so each result is delivered back to
        // this activity.
        complimentLoader.setListener(new CommentResultCallback(this));
        // page and pageSize select which slice is fetched, and user.getID() names whose
        // compliments are fetched. This needs user to be non-null; onCreate starts the first load
        // only in that case.
        complimentLoader.loadCommentDetail(page, pageSize, user.getID(), 2,
                AppManager.getInstance().getSecureKey());
    }
    
    /**
	 * Update state of view more button, show if page not last page
	 */
	protected final void updateViewMoreButton() {
		// While compliments is null, nothing has been loaded yet and the button is left as it is.
		if (compliments != null) {
			// The count is compared with every row expected up to the current page. With page 0
			// and pageSize 10, 7 rows hide the button because that was the last page. Exactly 10
			// rows show the button and move page to 1, so the next check expects at least 20.
			if (compliments.size() < (page + 1) * pageSize) {
				viewMoreButton.setVisibility(View.GONE);
			} else {
				// Puts the button back in its idle look, undoing the progress and loading text set
				// in onClick.
				viewMoreProgress.setVisibility(View.INVISIBLE);
				viewMoreText.setText(getResources().getString(R.string.str_load_more));
				viewMoreButton.setVisibility(View.VISIBLE);
				
				// Advancing here means the next view-more click requests the following page rather
				// than the same one.
				page++;
			}
		}
	}

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.v_button_back_user_listcompliment:
                onBackPressed();
                break;
            case R.id.bt_compliment_view_more:
                // Shows progress and loading text before the request starts. updateViewMoreButton
                // restores the idle look when more pages remain.
                viewMoreProgress.setVisibility(View.VISIBLE);
                viewMoreText.setText(getResources().getString(R.string.str_loading));
                
				loadCompliments();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_list_compliment_activity);
        
        // This is null when the intent carries no profile; in that case no load is started below.
        user = (UserProfileDTO) getIntent().getSerializableExtra(UserDetailActivity.EXTRA_USER_PROFILE_INFO_KEY);

        this.titleView = (TextView) findViewById(R.id.tv_title_header_user_listcompliment);
        this.backButton = findViewById(R.id.v_button_back_user_listcompliment);
        this.optionButton = findViewById(R.id.v_button_option_user_listcompliment);
        this.noDataView = findViewById(R.id.v_no_data);
        
        this.complimentList = (ListView)findViewById(R.id.lv_user_compliment);
        this.viewMoreButton = (RelativeLayout) findViewById(R.id.bt_compliment_view_more);
		this.viewMoreProgress = (ProgressBar) findViewById(R.id.pb_compliment_view_more);
		this.viewMoreText = (TextView) findViewById(R.id.tv_compliment_view_more);

        this.backButton.setOnClickListener(this);
        this.optionButton.setOnClickListener(this);
        this.viewMoreButton.setOnClickListener(this);
        
        if (user != null) {
        	loadCompliments();
        }
    }
}
