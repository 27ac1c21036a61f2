/*
 * Receives the featured help list, keeps it on the activity for later taps, and builds one row
 * plus divider per entry, or hides the help container when there is none.
 */
package ixlanex.gmc.ddau;

import android.view.View;

import ixlanex.gmc.bus.fetch.HelpListener;
import ixlanex.gmc.dto.FHelpDTO;

final class HelpLoadCallback implements HelpListener {
    final HelpActivity activity;

    HelpLoadCallback(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(FHelpDTO fhelp) {
        // Stored before the check so HelpItemClickListener can resolve tapped rows by index.
        activity.featuredHelp = fhelp;
        // A null result or an empty list hides the container; featuredHelp still keeps what
        // arrived.
        if(activity.featuredHelp == null || activity.featuredHelp.getList().size() == 0) {
            activity.helperContainer.setVisibility(View.GONE);
        } else {
            for(int i = 0; i < activity.featuredHelp.getList().size(); i++) {
                HelpActivity.addHelpItem(activity, activity.featuredHelp.getList().get(i), i);
                // A divider follows every row. Each row gets its list position as its index.
                HelpActivity.addDivider(activity);
            }

        }
    }

}
