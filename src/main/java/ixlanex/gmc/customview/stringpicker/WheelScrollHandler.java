/*
 * Applies scroll callbacks to a WheelView. On start it sets isScrollingPerformed and notifies;
 * each delta goes through scrollBy, with scrollingOffset then kept within one wheel height; on end
 * it notifies once and resets the offset; settle runs a 400 ms scroll over the leftover offset.
 */
package ixlanex.gmc.customview.stringpicker;

final class WheelScrollHandler implements ScrollListener
{
  final WheelView wheel;

  WheelScrollHandler(WheelView wheel)
  {
    this.wheel = wheel;
  }

  @Override
  public final void onScrollStart()
  {
    this.wheel.isScrollingPerformed = true;
    this.wheel.notifyScrollingStarted();
  }

  @Override
  public final void onScrolled(int delta)
  {
    this.wheel.scrollBy(delta);
    int height = this.wheel.getHeight();
    // Clamp the offset to one wheel height in either direction
    if (this.wheel.scrollingOffset > height)
    {
      this.wheel.scrollingOffset = height;
      // Example: with height 300, an offset of 350 becomes 300, and the running scroll is finished
      // at that point.
      this.wheel.scroller.finish();
    }
    else if (this.wheel.scrollingOffset < -height)
    {
      this.wheel.scrollingOffset = -height;
      this.wheel.scroller.finish();
    }
  }

  @Override
  public final void onScrollEnd()
  {
    // The flag makes the finish notice fire only if onScrollStart ran since the last end, and only
    // once.
    if (this.wheel.isScrollingPerformed)
    {
      this.wheel.notifyScrollingFinished();
      this.wheel.isScrollingPerformed = false;
    }
    this.wheel.scrollingOffset = 0;
    this.wheel.invalidate();
  }

  @Override
  public final void settle()
  {
    // Offsets of -1, 0 and 1 are left as they are; otherwise any running scroll is stopped, and a
    // new one over the offset's distance starts from y=0.
    if (Math.abs(this.wheel.scrollingOffset) > 1)
    {
      WheelScroller wheelScroller = this.wheel.scroller;
      int offset = this.wheel.scrollingOffset;
      wheelScroller.scroller.forceFinished(true);
      wheelScroller.lastScrollY = 0;
      wheelScroller.scroller.startScroll(0, 0, 0, offset, 400);
      wheelScroller.setNextMessage(0);
      wheelScroller.startScrolling();
    }
  }
}
