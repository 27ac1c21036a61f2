/*
 * Opens a help entry when its row is tapped: looks the entry up by the index in the view tag, then
 * asks HelpFetcher for its content, which HelpPhotoCallback shows in a slider.
 */
package ixlanex.gmc.ddau;

import android.view.View;

import ixlanex.gmc.bus.fetch.HelpFetcher;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.CommentTypeManager;

final class HelpItemClickListener implements View.OnClickListener {
    final HelpActivity activity;

    HelpItemClickListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // the view's tag holds the index of the help entry
        int index = ((Integer) view.getTag()).intValue();
        // featuredHelp must still hold the list the row indexes came from, and the tag must be an
        // Integer or the cast fails.
        HelpFetcher helpFetcher = new HelpFetcher(activity);
        helpFetcher.setListener(new HelpPhotoCallback(this));
        helpFetcher.loadHelp(CommentTypeManager.hardLevel, activity.featuredHelp.getList().get(index).getID(), AppManager.getInstance().getSecureKey());
    }

}
