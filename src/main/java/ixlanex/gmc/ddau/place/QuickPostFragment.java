/*
 * Small panel of three post actions (review, tip, check-in) whose clicks are forwarded to a
 * PlaceActionListener set by the host. The fragment keeps no state of its own beyond its views and
 * that listener.
 */
package ixlanex.gmc.ddau.place;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ixlanex.gmc.ddau.R;

public class QuickPostFragment extends Fragment implements View.OnClickListener {
    private View rootView;
    private LinearLayout reviewLayout;
    private LinearLayout tipLayout;
    private LinearLayout checkinLayout;
    private TextView bookmarkView;
    /**
     * May be null; until setListener is called, every click is ignored.
     */
    private PlaceActionListener listener;

    public final void setListener(PlaceActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Mapping as coded: the review row calls hideSubFragment, the tip row
        // showSubFragmentIfLoggedIn, and the check-in row reloadPlaceList.
        switch (v.getId()) {
            case R.id.ll_post_review:
                if (this.listener != null) {
                    listener.hideSubFragment();
                }
                break;
            case R.id.ll_post_tip:
                if (listener != null) {
                    listener.showSubFragmentIfLoggedIn();
                }
                break;
            case R.id.ll_post_checkin:
                if (listener != null) {
                    listener.reloadPlaceList();
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Controls
        rootView = inflater.inflate(R.layout.place_quick_post, null);
        reviewLayout = (LinearLayout) rootView
                .findViewById(R.id.ll_post_review);
        tipLayout = (LinearLayout) rootView.findViewById(R.id.ll_post_tip);
        checkinLayout = (LinearLayout) rootView
                .findViewById(R.id.ll_post_checkin);
        bookmarkView = (TextView) rootView.findViewById(R.id.tv_bookmark);

        // Bind event
        reviewLayout.setOnClickListener(this);
        tipLayout.setOnClickListener(this);
        checkinLayout.setOnClickListener(this);
        return rootView;
    }
}
