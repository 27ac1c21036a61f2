/*
 * Supplies pages for UserTrophyInfoActivity, one for each entry in its tabTitles. Position 0 holds
 * a level list and position 1 an action-type list. Each page's title is its tabTitles entry in
 * upper case.
 */
package ixlanex.gmc.ddau.user;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

final class TrophyInfoPagerAdapter extends FragmentPagerAdapter {

    private final UserTrophyInfoActivity activity;

    public TrophyInfoPagerAdapter(UserTrophyInfoActivity activity, FragmentManager manager) {
        super(manager);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return UserTrophyInfoActivity.tabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Each page is also stored on the activity. Position 0 and any unexpected position both
        // yield a new UserTrophyFragment.
        switch (position) {
            case 0:
                // FragmentPagerAdapter calls getItem only when it holds no fragment for that
                // position, so these activity fields track the fragments the pager created.
                activity.evaluationFragment = UserTrophyFragment.getInstance();
                return activity.evaluationFragment;
            case 1:
                activity.trophyFragment = UserActionTypeFragment.getInstance();
                return activity.trophyFragment;
            default:
                activity.evaluationFragment = UserTrophyFragment.getInstance();
                return activity.evaluationFragment;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps any position inside the array; with two titles, position 3 reads index
        // 1. toUpperCase uses the default locale.
        int i = position % UserTrophyInfoActivity.tabTitles.length;
        return UserTrophyInfoActivity.tabTitles[i].toUpperCase();
    }
}
