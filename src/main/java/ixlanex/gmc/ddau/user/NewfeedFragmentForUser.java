/*
 * Adapts the shared newsfeed fragment for a user screen: touch setup, reload and the status
 * animation do nothing, and loadPage records the offset in page before passing it on.
 * setupListView sets the list's scroll position to y 5, adds scroll and touch listeners, and
 * builds the gesture detector from the listener made in the constructor.
 */
package ixlanex.gmc.ddau.user;

import android.view.GestureDetector;

import ixlanex.gmc.ddau.home.ServiceNewsfeedFragment;

public class NewfeedFragmentForUser extends ServiceNewsfeedFragment {
   ListActionListener listener;
   float lastOffset;
   private GestureDetector.SimpleOnGestureListener gestureListener;
   GestureDetector gestureDetector;

   public NewfeedFragmentForUser() {
      this.lastOffset = 0.0F;
      this.gestureListener = new NewfeedGestureListener(this);
   }

   @Override
   public final void setupTouch() {
   }

   @Override
   public final void loadPage(int offset, boolean forceRefresh) {
      this.page = offset;
      super.loadPage(this.page, forceRefresh);
   }

   public final void setListener(ListActionListener listener) {
      this.listener = listener;
   }

   @Override
   public final void reload() {
   }

   public final void setupListView() {
      this.listView.scrollTo(0, 5);
      this.listView.setOnScrollListener(new UserFeedScrollListener(this));
      // The detector is built from getActivity(), so setupListView must run while the fragment is
      // attached and after listView exists.
      this.gestureDetector = new GestureDetector(this.getActivity(), this.gestureListener);
      this.listView.setOnTouchListener(new UserFeedTouchListener(this));
   }

   @Override
   public final void animateUpdateStatus() {
   }
}
