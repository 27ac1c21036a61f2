/*
 * Fragment with three quick-action buttons, for check-in, add place and add review, each of which
 * opens its own screen. onCreateView inflates the layout and registers the fragment as the click
 * listener of all three. onClick dispatches on the view id, and each branch first passes through
 * isLoggedIn, which shows a toast and blocks the action when no user id is stored.
 */
package ixlanex.gmc.ddaunewfeed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.more.AddReviewActivity;
import ixlanex.gmc.ddau.place.shareinfo.PlaceAddActivity;
import ixlanex.gmc.ddau.talk.TalkActivity;
import ixlanex.gmc.util.UserAccountHelper;

/**
 * Quick actions fragment for newsfeed screen.
 */
public class NewsfeedQuickActionFragment extends Fragment implements View.OnClickListener {
    /** Root view. */
    private View rootView;

    /** New place button. */
    private LinearLayout addPlaceButton;

    /** New review button. */
    private LinearLayout reviewButton;

    /** Checkin button. */
    private LinearLayout checkinButton;

    /**
     * Checks if the current user is logged in.
     *
     * @return true - if the current user is logged in, otherwise false.
     */
    private boolean isLoggedIn() {
        // The user counts as logged in unless the stored user id is -1. In that case a short toast
        // is shown as a side effect, so callers only need to skip their action.
        boolean loggedIn = true;

        if (UserAccountHelper.getInstance(getActivity()).userId == -1) {
            Toast.makeText(getActivity(),
                    getResources().getString(R.string.str_you_need_logging_in_to_use_this_function),
                    Toast.LENGTH_SHORT).show();

            loggedIn = false;
        }

        return loggedIn;
    }

    /**
     * Handles click events on the fragment views.
     *
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        // Ids other than the three buttons match no case, so nothing happens.
        switch (v.getId()) {
            case R.id.ll_quick_checkin:
                if (isLoggedIn()) {
                    intent = new Intent(getActivity(), TalkActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_quick_add_place:
                if (isLoggedIn()) {
                    intent = new Intent(getActivity(), PlaceAddActivity.class);
                    // The add-place screen is opened with type extra 1.
                    intent.putExtra("EXTRA_TYPE", 1);
                    startActivity(intent);
                }
                break;
            case R.id.ll_quick_review:
                if (isLoggedIn()) {
                    intent = new Intent(getActivity(), AddReviewActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Setup for the layout, views and different listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout_ attributes on the root are not resolved against
        // the container; the fragment manager attaches the returned view.
        rootView = inflater.inflate(R.layout.newsfeed_quick_action, null);

        addPlaceButton = (LinearLayout) rootView.findViewById(R.id.ll_quick_add_place);
        reviewButton = (LinearLayout) rootView.findViewById(R.id.ll_quick_review);
        checkinButton = (LinearLayout) rootView.findViewById(R.id.ll_quick_checkin);

        addPlaceButton.setOnClickListener(this);
        reviewButton.setOnClickListener(this);
        checkinButton.setOnClickListener(this);

        return rootView;
    }
}
