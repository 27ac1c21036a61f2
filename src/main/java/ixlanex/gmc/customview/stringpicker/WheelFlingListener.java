/*
 * Turns a fling gesture into a vertical fling on the wheel scroller's inner scroller, with
 * inverted velocity and a y range of nearly the full int span, then calls setNextMessage(0); plain
 * scroll events are consumed and ignored.
 */
package ixlanex.gmc.customview.stringpicker;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener
{
  final WheelScroller scroller;

  WheelFlingListener(WheelScroller scroller)
  {
    this.scroller = scroller;
  }

  @Override
  public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
  {
    // Reset to 0 so the tracked position matches the start y passed to fling.
    this.scroller.lastScrollY = 0;
    this.scroller.scroller.fling(0, this.scroller.lastScrollY, 0, (int)(-velocityY), 0, 0, -2147483647, 2147483647);
    this.scroller.setNextMessage(0);
    return true;
  }

  @Override
  public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
  {
    return true;
  }
}
