/*
 * Receives the result of the Facebook share dialog for a news item. A cancel is ignored and an
 * error is toasted. A success counts the share locally and reports it to the server.
 */
package ixlanex.gmc.ddau.news;

import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import ixlanex.gmc.bus.callback.news.DoResultLoader;
import ixlanex.gmc.util.AppManager;

final class NewsShareCallback implements FacebookCallback<Object> {

  final NewsDetailActivity activity;

  NewsShareCallback(NewsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCancel() {
  }

  @Override
  public final void onError(FacebookException e) {
    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
  }

  @Override
  public final void onSuccess(Object arg0) {
    // The loader is created on the first successful share and then reused from the activity field.
    if (activity.shareRequest == null) {
      activity.shareRequest = new DoResultLoader(activity.getApplicationContext());
    }
    // The counter rises before the report is sent and does not wait for a reply, so 3 shares shows
    // 4 in both views right away.
    activity.news.setTotalShare(activity.news.getTotalShare() + 1);
    activity.shareCount.setText(activity.news.getTotalShare() + "");
    activity.shareCount2.setText(activity.news.getTotalShare() + "");
    // Report the share to the server
    activity.shareRequest.loadDoResult(activity.news.getID(),
        AppManager.getInstance().getSecureKey());
  }
}
