/*
 * Handles the report menu for another user's comment. The first item sends a spam report for the
 * comment at the stored position, and the second closes the dialog. The report is a UserLikeDTO
 * sent through LikeManager, and ReportResultCallback shows the outcome.
 */
package ixlanex.gmc.ddau.usercomment;

import android.content.DialogInterface;

import ixlanex.gmc.bus.request2.LikeManager;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.UserAccountHelper;
import ixlanex.gmc.dto.UserLikeDTO;

final class ReportDialogListener implements DialogInterface.OnClickListener {
    final ListCommentFragment fragment;
    private final int position;

    ReportDialogListener(ListCommentFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(which) {
            case 0:
                UserLikeDTO report = new UserLikeDTO();
                report.setObjectID(this.fragment.comments.get(this.position).getCommentInfo().getID());
                report.setObjectTypeID(4);
                report.setUserID(UserAccountHelper.getInstance(this.fragment.getActivity()).userId);
                report.setSpam(true);
                // A new LikeManager is made for each report. Its callback reaches the fragment
                // through this listener to show the result.
                LikeManager likeManager = new LikeManager(this.fragment.getActivity());
                likeManager.setListener(new ReportResultCallback(this));
                likeManager.sendLike(report, AppManager.getInstance().getSecureKey());
                break;
            case 1:
                dialog.dismiss();
        }

    }
}
