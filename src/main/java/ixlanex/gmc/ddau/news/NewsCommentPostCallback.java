package ixlanex.gmc.ddau.news;

import android.app.Activity;
import android.widget.Toast;

import ixlanex.gmc.bus.request2.CommentListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.UserAccountHelper;

final class NewsCommentPostCallback implements CommentListener {
  final NewsDetailActivity activity;

  NewsCommentPostCallback(NewsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(DoResultDTO result) {
    // A ban takes priority: no counters change and no toast appears.
    if (result.getBannedMinutes() > 0) {
      // The account is banned: warn the user and reset the stored account
      DialogHelper.showMessageDialog(activity,
          activity.getResources().getString(R.string.str_warning),
          DialogHelper.accountBlockedMessage);
      UserAccountHelper.getInstance(activity.getApplicationContext()).reset();
      UserAccountHelper.getInstance(activity.getApplicationContext());
      activity.getApplicationContext();
    } else {
      // Handles a server reply to a posted news comment. A banned reply shows a warning and resets
      // the stored account. Any other reply toasts the server message, and on success also updates
      // the news shown by NewsDetailActivity.
      if (result.getResult()) {
        activity.loadComments();
        // The total is incremented locally rather than refetched, so 7 becomes 8, and both counter
        // views show that same value.
        activity.news.setTotalComment(activity.news.getTotalComment() + 1);
        activity.commentCount.setText(activity.news.getTotalComment() + "");
        activity.commentCount2.setText(activity.news.getTotalComment() + "");
        // Storing the updated news with RESULT_OK lets the screen that opened this one read the
        // new count once it finishes.
        activity.intent.putExtra("EXTRA_NEWS_INFO", activity.news);
        activity.setResult(Activity.RESULT_OK, activity.intent);
      }
      Toast.makeText(activity.getApplicationContext(), result.getMessage(), Toast.LENGTH_SHORT)
          .show();
    }
  }
}
