/*
 * Loads levels with the app's secure key whenever its view is created. The results go to
 * UserTrophyLoadCallback, which fills the list or shows the no-data view. The static instance
 * field follows the newest fragment returned by getInstance.
 */
package ixlanex.gmc.ddau.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import ixlanex.gmc.adapter3.LevelAdapter;
import ixlanex.gmc.bus.fetch.LevelRequest;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.util.AppManager;

/**
 * Shows the level list. getInstance makes a new instance on each call.
 */
public final class UserTrophyFragment extends Fragment {

    LevelAdapter adapter;
    ListView listView;
    View loadingView;
    View noDataView;
    /**
     * The object most recently returned by getInstance, cleared when it is destroyed.
     */
    public static UserTrophyFragment instance = null;
    /**
     * Made once per fragment and reused when the view is recreated, and each view creation starts
     * a new load.
     */
    private LevelRequest trophyLoader;

    public static UserTrophyFragment getInstance() {
        Log.d("createfragmetn", ">>> new fragment >>> TabNearbyFragment");
        instance = new UserTrophyFragment();
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the fragment currently recorded clears the field, so destroying an older fragment
        // leaves a newer entry in place.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same layout as UserActionTypeFragment, with its no-data, loading and list
        // views; a null parent means the root's layout parameters are not applied.
        View view = inflater.inflate(R.layout.user_trophy_info_fragment, null);
        noDataView = view.findViewById(R.id.v_no_data);
        loadingView = view.findViewById(R.id.v_loading);
        listView = (ListView) view.findViewById(R.id.lv_user_trophy);

        if (trophyLoader == null) {
            trophyLoader = new LevelRequest(getActivity());
        }
        trophyLoader.setListener(new UserTrophyLoadCallback(this));
        trophyLoader.loadLevel(AppManager.getInstance().getSecureKey());
        return view;
    }
}
