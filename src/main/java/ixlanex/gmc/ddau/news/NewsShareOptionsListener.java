/*
 * Acts on the option chosen in the news share dialog. Index 0 shares the web link through
 * Facebook, 1 opens UserShareActivity and 2 copies the link to the clipboard; any other index does
 * nothing. Both link options pass the link through FormatUtils.replaceDomain first.
 */
package ixlanex.gmc.ddau.news;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.user.share.UserShareActivity;
import ixlanex.gmc.util.FormatUtils;

final class NewsShareOptionsListener implements DialogInterface.OnClickListener {
  final NewsDetailActivity activity;

  NewsShareOptionsListener(NewsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface arg0, int which) {
    switch (which) {
      case 0:
        // If ShareDialog cannot show link content, the user only gets a long toast asking them to
        // install the Facebook app.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
          // The title comes from the news item, and the description is left empty.
          ShareLinkContent linkContent = new ShareLinkContent.Builder().setContentTitle(
              activity.news.getTitle()).setContentDescription("").setContentUrl(
              Uri.parse(FormatUtils.replaceDomain(activity.news.getLinkWeb()))).build();
          activity.shareDialog.show(linkContent);
        } else {
          Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(
              R.string.str_please_install_facebook_app_from_google_play_to_share_this_via_facebook),
              Toast.LENGTH_LONG).show();
        }
        break;
      case 1:
        Intent intent = new Intent(activity, UserShareActivity.class);
        // Share type 4 and request code 29 are passed as they are; Android returns the result to
        // the activity's onActivityResult with code 29.
        intent.putExtra("SHARE_TYPE", 4);
        intent.putExtra("OBJECT_NEWS", activity.news);
        activity.startActivityForResult(intent, 29);
        break;
      case 2:
        ClipboardManager clipboard =
            (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // "TextShare" is only the clip label; the copied text is the link after its domain has
        // been replaced.
        ClipData clip = ClipData.newPlainText("TextShare",
            FormatUtils.replaceDomain(activity.news.getLinkWeb()));
        clipboard.setPrimaryClip(clip);
        Toast.makeText(activity,
            "Link chia sẻ " + activity.getResources().getString(R.string.str_was_coppied_to_clipboard),
            Toast.LENGTH_SHORT).show();
        break;
      default:
        break;
    }
  }
}
