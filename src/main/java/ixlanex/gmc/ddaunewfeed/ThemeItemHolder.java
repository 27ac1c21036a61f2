/*
 * Caches one followed-topic row's child views for ThemeFeedAdapter. position indexes the store's
 * feed items for row taps, and imageUrl holds the last requested photo URL, which lets binds skip
 * repeat loads.
 */
package ixlanex.gmc.ddaunewfeed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ThemeItemHolder {
    public LinearLayout itemLayout;

    public LinearLayout titleLayout;
    public TextView titleText;

    public TextView timeText;

    public LinearLayout contentLayout;
    public ImageView imageView;
    public TextView themeTitle;
    public TextView placeText;
    public TextView followText;
    public TextView viewCountText;


    //update
    public int position;
    String imageUrl;
    final ThemeFeedAdapter owner;

    public ThemeItemHolder(ThemeFeedAdapter adapter) {
        owner = adapter;
    }

}
