/*
 * Binds a loaded page of talks. Page 0 replaces the list and rebuilds the adapter, later pages
 * append to it, and loading indicators are reset afterwards.
 */
package ixlanex.gmc.ddau.talk;

import android.view.View;

import ixlanex.gmc.bus.talk.FTalkListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.FTalkDTO;

//talk list load done
final class TalkListLoadCallback implements FTalkListener {
	final TalkActivity activity;
	TalkListLoadCallback(TalkActivity a){
		activity = a;
	}
	@Override
	public void onFTalk(FTalkDTO result) {
		try{
	    	//bind data to view
	    	if (activity.page == 0)
	    	{
	    		// pageSize takes the reply's total count, and a total of zero shows the no-data
	    		// layout.
	    		activity.pageSize = result.getCountAll();
	    		activity.talks = result.getList();
	    		//initialize list adapter
	    		activity.setupAdapter();
	    		
	    		//bind data to view and item click listeners
	    		activity.bindListeners();
	    		
	    		// A page with fewer than 10 talks is taken as the last one, so the load-more
	    		// footer is removed; a page of 7 talks, for example, ends paging.
	    		if (result.getList().size() < 10)
	    		{
	    			activity.removeLoadMoreFooter();
	    		}
	    		
	    		if (activity.pageSize > 0)
		       		{
		       			//hide no data layout
		       			activity.noDataLayout.setVisibility(View.GONE);
		       		}else{
		       			//show no data layout
		       			activity.noDataLayout.setVisibility(View.VISIBLE);
		       		}
	    	}else{
	    		activity.talks.addAll(result.getList());
	    		activity.adapter.notifyDataSetChanged();
	    		if (result.getList().size() < 10)
	    		{
	    			activity.removeLoadMoreFooter();
	    		}
	    	}
	       	activity.loadingLayout.setVisibility(View.INVISIBLE);
	       	
	       	// The footer is reset in its own try block, so a failure there still lets the refresh
	       	// finish. Any other exception ends the method silently.
	       	try{
		       	activity.footerText.setText(activity.getResources().getString(R.string.str_view_more));		
				activity.footerProgress.setVisibility(View.GONE);
	       	}catch(Exception none){}
	       	//hide progress
	       	activity.talkListView.onRefreshComplete();
    	}catch(Exception none){}
	}
}
