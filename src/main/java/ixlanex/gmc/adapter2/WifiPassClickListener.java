/*
 * Opens the detail screen for the tapped network row. It creates a WifiDetailFragment and gives it
 * the row's name and a reversed view of its wifi list. It then swaps the fragment into the
 * container with custom animations and adds the change to the back stack, so back returns to the
 * list.
 */
package ixlanex.gmc.adapter2;

import android.view.View;

import java.util.AbstractList;
import java.util.List;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.place.shareinfo.WifiDetailFragment;

final class WifiPassClickListener implements View.OnClickListener {

    final WifiListAdapter adapter;

    WifiPassClickListener(WifiListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        int position = (Integer) v.getTag();

        // The fragment receives a reversed view; the shared list keeps its order, and entries
        // merged into it later still reach the fragment through refreshShareInfo.

        adapter.mShareInfoFragment = new WifiDetailFragment();

        adapter.mShareInfoFragment.setTitle(adapter.getShareInfo(position).getName());
        adapter.mShareInfoFragment.setUserShareInfos(reversedView(adapter.getShareInfo(position).getListWifi()));
        adapter.activity.getSupportFragmentManager().
        beginTransaction()
        .setCustomAnimations(R.anim.anim_enter,R.anim.anim_exit, R.anim.anim_pop_enter, R.anim.anim_pop_exit)
        .replace(R.id.ll_container_wifi, adapter.mShareInfoFragment)
        .addToBackStack(null)
        .commit();
    }

    /**
     * Returns a read-only view that maps index i to size-1-i and reads size on every call; for
     * three entries, get(0) returns the last one. AbstractList makes add and set throw
     * UnsupportedOperationException.
     */
    private static <T> List<T> reversedView(final List<T> list) {
        return new AbstractList<T>() {
            @Override
            public T get(int index) {
                return list.get(list.size() - 1 - index);
            }

            @Override
            public int size() {
                return list.size();
            }
        };
    }
}
