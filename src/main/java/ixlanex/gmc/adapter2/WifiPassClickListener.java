package ixlanex.gmc.adapter2;

import android.view.View;

import java.util.Collections;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.place.shareinfo.WifiDetailFragment;

/**
 * Opens WifiDetailFragment for the row whose position is stored in the clicked button's tag.
 */
final class WifiPassClickListener implements View.OnClickListener {

    final WifiListAdapter adapter;

    WifiPassClickListener(WifiListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        int position = (Integer) v.getTag();

        // Reverses the shared list in place, so each click flips its order again. The same list
        // object is then handed to the fragment.
        Collections.reverse(adapter.getShareInfo(position).getListWifi());

        // Kept on the adapter so refreshShareInfo reaches the fragment opened last.
        adapter.mShareInfoFragment = new WifiDetailFragment();

        adapter.mShareInfoFragment.setTitle(adapter.getShareInfo(position).getName());
        adapter.mShareInfoFragment.setUserShareInfos(adapter.getShareInfo(position).getListWifi());
        // Added to the back stack so Back returns to the list.
        adapter.activity.getSupportFragmentManager().
        beginTransaction()
        .setCustomAnimations(R.anim.anim_enter,R.anim.anim_exit, R.anim.anim_pop_enter, R.anim.anim_pop_exit)
        .replace(R.id.ll_container_wifi, adapter.mShareInfoFragment)
        .addToBackStack(null)
        .commit();
    }
}
