/*
 * Shows the list of action types in a trophy tab. Creating the view looks up its widgets, points
 * the fragment's ActionTypeLoader at a new UserActionTypeLoadCallback and starts a fetch with the
 * app's secure key. The callback then fills the list or shows the no-data view.
 */
package ixlanex.gmc.ddau.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import ixlanex.gmc.adapter3.TrophyAdapter;
import ixlanex.gmc.bus.fetch.ActionTypeLoader;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.util.AppManager;

public final class UserActionTypeFragment extends Fragment {

    /**
     * The object most recently returned by getInstance, cleared when it is destroyed.
     */
    public static UserActionTypeFragment instance = null;
    TrophyAdapter adapter;
    ListView listView;
    View loadingView;
    View noDataView;
    private ActionTypeLoader actionTypeLoader;

    /**
     * Makes a new fragment on every call and records it in instance, replacing any earlier one.
     */
    public static UserActionTypeFragment getInstance() {
        Log.d("createfragmetn", ">>> new fragment >>> TabNearbyFragment");
        instance = new UserActionTypeFragment();
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check keeps a newer fragment's entry in place when an older fragment is destroyed
        // later.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means layout parameters on the layout's root view are not
        // applied.
        View view = inflater.inflate(R.layout.user_trophy_info_fragment, null);
        noDataView = view.findViewById(R.id.v_no_data);
        loadingView = view.findViewById(R.id.v_loading);
        listView = (ListView) view.findViewById(R.id.lv_user_trophy);

        // The loader is made once per fragment and reused when the view is recreated, and each
        // view creation fetches again.
        if (actionTypeLoader == null) {
            actionTypeLoader = new ActionTypeLoader(getActivity());
        }
        actionTypeLoader.setCallback(new UserActionTypeLoadCallback(this));
        actionTypeLoader.fetchActionTypeByKey(AppManager.getInstance().getSecureKey());

        return view;
    }
}
