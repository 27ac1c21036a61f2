/*
 * Retries loading the next page of a ListPlaceFragment, first switching the footer to its loading
 * text and spinner; does nothing once hasMore reports no further pages.
 */
package ixlanex.gmc.ddau.place;

import android.view.View;

import ixlanex.gmc.ddau.R;

final class RetryClickListener implements View.OnClickListener {
    final ListPlaceFragment fragment;

    RetryClickListener(ListPlaceFragment listplacefragment) {
        super();
        fragment = listplacefragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.hasMore()) {
            fragment.footerText.setText(fragment.getResources().getString(R.string.str_loading));
            fragment.footerProgress.setVisibility(View.VISIBLE);
            fragment.loadNextPage();
        }
    }
}
