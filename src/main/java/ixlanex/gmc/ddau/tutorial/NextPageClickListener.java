/*
 * Puts the search results footer into its loading state, then asks for the next page of search
 * results. TutorialPageCallback, for a nonzero page, appends the results and restores this footer.
 */
package ixlanex.gmc.ddau.tutorial;

import android.view.View;

import ixlanex.gmc.ddau.R;

final class NextPageClickListener implements View.OnClickListener {

    final TutorialActivity activity;

    NextPageClickListener(TutorialActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		activity.footerProgress.setVisibility(View.VISIBLE);
		activity.footerText.setText(activity.getResources()
				.getString(R.string.str_loading));
		activity.pageIndex++;
		activity.searchTutorials(activity.pageIndex);		
	}

}
