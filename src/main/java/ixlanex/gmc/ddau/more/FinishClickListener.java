package ixlanex.gmc.ddau.more;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {

    /**
     * The activity instance.
     */
    final AddReviewActivity activity;

    /**
     * Creates an instance of FinishClickListener.
     *
     * @param activity The activity instance.
     */
    FinishClickListener(AddReviewActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        activity.finish();
    }

}
