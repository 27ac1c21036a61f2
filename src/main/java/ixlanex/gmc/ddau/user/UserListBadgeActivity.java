/*
 * Shows the badges of the user profile passed in the intent. onCreate builds the image display
 * options, starts a BadgeBus page load for that user's ID and wires the header buttons; the load
 * result goes to UserBadgeListListener. bindBadgeAdapter then puts the badges field into a
 * BadgeAdapter on the list.
 */
package ixlanex.gmc.ddau.user;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

import ixlanex.gmc.adapter.BadgeAdapter;
import ixlanex.gmc.bus.request.BadgeBus;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.dto.BadgeDTO;
import ixlanex.gmc.dto.UserProfileDTO;
import ixlanex.gmc.util.AppManager;

public class UserListBadgeActivity extends TrackedActivity implements
		View.OnClickListener {

	private TextView mTvTitleHeader;
	private View mVButtonBack, mVButtonOption;
	private ListView mLvBadge;

	private BadgeBus badgeBus;
	private BadgeAdapter badgeAdapter;

	private DisplayImageOptions imageOptions;

	private UserProfileDTO userProfile;
	
	List<BadgeDTO> badges;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_list_badge_activity);
		
		// The profile extra is required: its ID is read at once for the badge request.
		userProfile = (UserProfileDTO) getIntent().getSerializableExtra(UserDetailActivity.EXTRA_USER_PROFILE_INFO_KEY);
		
		// Placeholder images cover empty URIs and failed loads; bitmaps are cached in memory and
		// on disk.
		DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
		options.showImageForEmptyUri(R.drawable.ic_empty);
		options.showImageOnFail(R.drawable.ic_error);
		options.cacheInMemory(true);
		options.cacheOnDisk(true);
		// RGB_565 uses two bytes per pixel and has no alpha channel.
		options = options.bitmapConfig(Bitmap.Config.RGB_565);
		options.considerExifParams(true);
		options.imageScaleType(ImageScaleType.EXACTLY_STRETCHED);
		// Loaded images fade in over 300 milliseconds.
		imageOptions = options.displayer(new FadeInBitmapDisplayer(300)).build();

		// The request starts before the views are looked up, so bindBadgeAdapter needs mLvBadge
		// set before the result arrives.
		badgeBus = new BadgeBus(this);
		badgeBus.setListener(new UserBadgeListListener(this));
		badgeBus.loadPage(userProfile.getID(), AppManager.getInstance()
				.getSecureKey());

		mTvTitleHeader = (TextView) findViewById(R.id.tv_title_header_user_listbadge);
		mVButtonBack = findViewById(R.id.v_button_back_user_listbadge);
		mVButtonOption = findViewById(R.id.v_button_option_user_listbadge);
		mLvBadge = (ListView) findViewById(R.id.lv_badge);

		mVButtonBack.setOnClickListener(this);
		mVButtonOption.setOnClickListener(this);

		// set title
		mTvTitleHeader.setText("Danh hiệu");
	}
	
	/**
	 * Reads the badges field, so it is meaningful only after that field has been assigned; each
	 * call builds a fresh adapter.
	 */
	public final void bindBadgeAdapter()
	{
		badgeAdapter = new BadgeAdapter(badges, this, imageOptions);
		mLvBadge.setAdapter(badgeAdapter);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The option button has a listener but no case here, so tapping it does nothing.
		case R.id.v_button_back_user_listbadge:
			onBackPressed();
			break;
		}
	}
}
