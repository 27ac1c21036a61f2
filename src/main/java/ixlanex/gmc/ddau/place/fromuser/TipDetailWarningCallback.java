package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.bus.request2.CommentListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.UserAccountHelper;

final class TipDetailWarningCallback implements CommentListener {
    final TipDetailActivity activity;

    TipDetailWarningCallback(TipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(DoResultDTO result) {
        // A positive ban duration means the account is blocked: show the server's message and
        // reset the stored account. Zero or fewer minutes just reload the comments.
        if (result.getBannedMinutes() > 0) {
            DialogHelper.showMessageDialog(activity,
                    activity.getResources()
                            .getString(R.string.str_warning), result.getMessage());
            UserAccountHelper.getInstance(activity.getApplicationContext()).reset();
            UserAccountHelper.getInstance(activity.getApplicationContext());
            activity.getApplicationContext();
        } else {
            activity.loadComments();
        }
    }
}
