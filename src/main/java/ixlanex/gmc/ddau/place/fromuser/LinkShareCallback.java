package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.bus.fetch.LinkShareListener;
import ixlanex.gmc.dto.LinkShareDTO;

/**
 * Shows the loaded share link, or the share error when the loader passes null.
 */
final class LinkShareCallback implements LinkShareListener {
    final ReviewSuccessRunnable parent;

    LinkShareCallback(ReviewSuccessRunnable success) {
      super();
      parent = success;
    }

    @Override
    public final void onLinkShareLoaded(LinkShareDTO l) {
      if (l != null) {
        parent.activity.showShareDialog(l);
        return;
      } else
        parent.activity.showShareError();
    }
}
