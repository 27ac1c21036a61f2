/*
 * Click handler that starts NewsActivity from the owning section's activity with no extras, so
 * every click opens the same screen whichever row was tapped.
 */
package ixlanex.gmc.ddaunewfeed;

import android.content.Intent;
import android.view.View;

import ixlanex.gmc.ddau.news.NewsActivity;

final class NewsMoreClickListener implements View.OnClickListener{
    final NewFeedSectionBase owner;
    NewsMoreClickListener(NewFeedSectionBase mMain){
        this.owner = mMain;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(owner.activity, NewsActivity.class);
        owner.activity.startActivity(intent);
    }
}
