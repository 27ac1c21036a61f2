/*
 * Opens the user detail screen through NewFeedAdapter.openUserDetail. The id is passed to the
 * constructor and held by IdClickListener, so it is fixed when the listener is created.
 */
package ixlanex.gmc.ddaunewfeed;

import android.view.View;

import ixlanex.gmc.customview.IdClickListener;

final class ObjectClickListener extends IdClickListener {

    /*********************************************************** OUTER_CLASS **/
    final NewFeedAdapter adapter;

    /*********************************************************** CONSTRUCTOR **/
    ObjectClickListener(NewFeedAdapter adapter, int userID) {
        super(userID);
        this.adapter = adapter;
    }

    /*********************************************************** CALLBACK: onClick **/
    @Override
    public void onClick(View v) {
        adapter.openUserDetail(id);
    }

}
