/*
 * Supplies the topic screen's pages. Position 1 gets a TopicContentFragment, and every other
 * position gets a TopicDetailFragment. Each call creates a new fragment through getInstance, gives
 * it the activity's current topic and stores it on the activity, so the activity keeps the latest
 * one.
 */
package ixlanex.gmc.ddau;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

final class TopicPagerAdapter extends FragmentPagerAdapter {
	final TopicDetailActivity activity;

	public TopicPagerAdapter(TopicDetailActivity activity, FragmentManager fm) {
		super(fm); this.activity = activity;
	}

    @Override
    public Fragment getItem(int position) {
   	 
       switch (position) {
       case 0:
           activity.tabFragment = TopicDetailFragment.getInstance();
           activity.tabFragment.setTopic(activity.topic);
           return TopicPagerAdapter.this.activity.tabFragment;
       case 1:
           activity.keyHandler = TopicContentFragment.getInstance();
           activity.keyHandler.setTopic(activity.topic);
           // The content fragment needs the activity reference for its share button.
           activity.keyHandler.activity = activity;
           return TopicPagerAdapter.this.activity.keyHandler;
       default:
           activity.tabFragment = TopicDetailFragment.getInstance();
           activity.tabFragment.setTopic(activity.topic);
           return TopicPagerAdapter.this.activity.tabFragment;
       }
    }
    
	@SuppressLint("DefaultLocale")
	 @Override
	 public CharSequence getPageTitle(int position) {
	     // The modulo keeps the index inside tabTitles. For example, with two titles, position 3
	     // maps to index 1. toUpperCase uses the default locale.
	     position = position % TopicDetailActivity.tabTitles.length;
	     return TopicDetailActivity.tabTitles[position].toUpperCase();
	 }

   @Override
   public int getCount() {
       return TopicDetailActivity.tabTitles.length;
   }
}
