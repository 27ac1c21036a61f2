package ixlanex.gmc.ddau.place.fromuser;

import android.content.DialogInterface;

import ixlanex.gmc.dto.LinkShareDTO;

/**
 * Dialog button that opens the link from the LinkShareDTO captured when the listener was built.
 */
final class OpenLinkClickListener implements DialogInterface.OnClickListener {
    final ReviewCreate_EditReviewActivity activity;
    private final LinkShareDTO link;

    OpenLinkClickListener(ReviewCreate_EditReviewActivity activity, LinkShareDTO l) {
      super();
      this.activity = activity;
      link = l;
    }

    @Override
    public final void onClick(DialogInterface d, int which) {
      activity.shareToFacebook(link.getLink());
    }
}
