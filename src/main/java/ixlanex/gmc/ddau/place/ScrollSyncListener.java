/*
 * On every scroll change of the detail screen, shifts the background image up by the scroll offset
 * so it moves with the content, then passes the offset to the header.
 */
package ixlanex.gmc.ddau.place;

import android.view.ViewTreeObserver;

final class ScrollSyncListener implements ViewTreeObserver.OnScrollChangedListener {
  private final PlaceDetailActivity activity;
  
  ScrollSyncListener(PlaceDetailActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onScrollChanged() {
    int scrollY = activity.scrollView.getScrollY();
    activity.backgroundImage.setY(-scrollY);
    
    activity.scrollHeader(scrollY);
  }
}
