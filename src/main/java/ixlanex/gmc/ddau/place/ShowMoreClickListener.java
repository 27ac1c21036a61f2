/*
 * Handles the show-more button. If a listener is set, it requests more places and puts the button
 * into its loading state; otherwise the tap does nothing.
 */
package ixlanex.gmc.ddau.place;

import android.view.View;

final class ShowMoreClickListener implements View.OnClickListener {
  private final PlaceMapFragment fragment;

  ShowMoreClickListener(PlaceMapFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View clickedView) {
    if (fragment.showMoreListener != null) {
      fragment.showMoreListener.onShowMore();
      fragment.showLoading();
    }
  }

}
