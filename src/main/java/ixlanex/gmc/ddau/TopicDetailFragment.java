/*
 * Shows the detail of one topic: for object type 1 it fills a child ListPlaceFragment with related
 * places through PlaceSearchLoader, and for other types it requests the topic's tutorials, whose
 * callback hands them to the adapter field and closes the progress dialog. The topic must be set
 * with setTopic before the view is created, or restored from saved state under the key dto.
 * getInstance also records the newest fragment in a static field that is cleared on destroy.
 */
package ixlanex.gmc.ddau;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ixlanex.gmc.ddau.list.PlaceSearchLoader;
import ixlanex.gmc.ddau.place.ListPlaceFragment;
import ixlanex.gmc.ddau.tutorial.TutorialListFragment;
import ixlanex.gmc.bus.fetch.TutorialRequest;
import ixlanex.gmc.dto.FTutorialCookingDTO;
import ixlanex.gmc.dto.TopicDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.DialogHelper;

public final class TopicDetailFragment extends Fragment {
    /**
     * Must be non-null by the time TutorialCallback delivers tutorials.
     */
    TutorialListFragment adapter;
    /**
     * Last tutorial result, written by TutorialCallback.
     */
    FTutorialCookingDTO tutorialDto;
    private ListPlaceFragment placeFragment;
     /**
      * Cleared in onDestroy only when it still refers to the fragment being destroyed, so
      * destroying an older fragment leaves a newer one in place.
      */
     public static TopicDetailFragment instance=null;
     /**
      * Creates a new fragment on every call; instance holds the latest one until it is destroyed.
      */
     public static TopicDetailFragment getInstance()
     {
        Log.d("createfragmetn",">>> new fragment >>> TabNearbyFragment");
        instance=new TopicDetailFragment();
         return instance;
     }
    
     
    private TopicDTO topic;

    /**
     * On a fresh fragment this must be called before onCreateView, which reads topic with no null
     * check.
     */
    public final void setTopic(TopicDTO topic) {
        this.topic = topic;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the saved topic replaces any value set earlier by setTopic.
        if(savedInstanceState != null) {
                topic = (TopicDTO)savedInstanceState.getSerializable("dto");
        }
    }    

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	
    	 
        View v = inflater.inflate(R.layout.topic_detail_list_frament, null);
        
        
        // May be null; the type-1 branch checks for that.
        placeFragment = (ListPlaceFragment)getChildFragmentManager().findFragmentById(R.id.fragment_list_related_place);
        // Closed right away in the type-1 branch, or by TutorialCallback when the tutorials
        // arrive.
        DialogHelper.showProgressDialog(getActivity(), "", getResources().getString(R.string.str_processing));        
        // object type 1 lists related places, anything else loads tutorials
        if(topic.getObjectTypeID() == 1) {
            if(placeFragment != null) {
                placeFragment.resetList();
                // resetList clears the old rows first, and the new loader is tied to this topic's
                // ID before onPlacesLoaded is called with 10 and true.
                placeFragment.loadController = new PlaceSearchLoader(placeFragment, topic.getID());
                placeFragment.onPlacesLoaded(10, true);
            }
            DialogHelper.dismissProgressDialog();
        }
        else {
        	
            TutorialRequest tutorialRequest = new TutorialRequest(getActivity());
            tutorialRequest.setListener(new TutorialCallback(this));            
            // The reply goes to TutorialCallback, which dismisses the progress dialog.
            tutorialRequest.loadTutorials(topic.getID(), AppManager.getInstance().getSecureKey());
        }
       
         
        
        return v;
    }
   
   

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under dto so onCreate can restore it.
        outState.putSerializable("dto", topic);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }
    

    
    
}
