/*
 * Hosts two tabs, trophy and evaluation, in a ViewPager whose pages come from
 * TrophyInfoPagerAdapter, with a TabPageIndicator above and a back button that performs Back.
 */
package ixlanex.gmc.ddau.user;

import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.viewpagerindicator.TabPageIndicator;

import ixlanex.gmc.ddau.AplicationDDAU;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;

public class UserTrophyInfoActivity extends TrackedActivity implements View.OnClickListener {
	private View backButton;

	/**
	 * The static titles are read once, when the class is first initialized, so the application
	 * context must exist by then, and later language changes are not picked up.
	 */
	final static String[] tabTitles = { AplicationDDAU.getAppContext().getResources().getString(R.string.str_trophy),
			AplicationDDAU.getAppContext().getResources().getString(R.string.str_evaluation) };

	private ViewPager pager;
	private TabPageIndicator indicator;

	private FragmentPagerAdapter pagerAdapter;

	public UserActionTypeFragment trophyFragment;
	public UserTrophyFragment evaluationFragment;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.v_button_back:
			onBackPressed();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_trophy_info_activity);
		backButton = findViewById(R.id.v_button_back);
		pager = (ViewPager) findViewById(R.id.user_trophy_pager);
		indicator = (TabPageIndicator) findViewById(R.id.user_trophy_indicator);
		// init data
		backButton.setOnClickListener(this);
		pagerAdapter = new TrophyInfoPagerAdapter(this, getSupportFragmentManager());
		pager.setAdapter(pagerAdapter);
		// The indicator must be bound after the pager has its adapter, since TabPageIndicator
		// reads the pages from it when bound.
		indicator.setViewPager(pager);
	}
}
