package ixlanex.gmc.customview.stringpicker;

final class WheelScrollHandler implements ScrollListener
{
  final WheelView wheel;

  WheelScrollHandler(WheelView paramWheelView)
  {
    this.wheel = paramWheelView;
  }

  @Override
  public final void onScrollStart()
  {
    // The flag lets onScrollEnd send the finished notification once per started scroll.
    this.wheel.isScrollingPerformed = true;
    this.wheel.notifyScrollingStarted();
  }

  @Override
  public final void onScrolled(int paramInt)
  {
    this.wheel.scrollBy(paramInt);
    int i = this.wheel.getHeight();
    // Clamp the offset to one wheel height in either direction
    if (this.wheel.scrollingOffset > i)
    {
      this.wheel.scrollingOffset = i;
      // Stopping the scroller ends a fling that has run past the clamp.
      this.wheel.scroller.finish();
    }
    else if (this.wheel.scrollingOffset < -i)
    {
      this.wheel.scrollingOffset = -i;
      this.wheel.scroller.finish();
    }
  }

  @Override
  public final void onScrollEnd()
  {
    if (this.wheel.isScrollingPerformed)
    {
      this.wheel.notifyScrollingFinished();
      this.wheel.isScrollingPerformed = false;
    }
    // Offset returns to 0 after any notification, then the wheel redraws.
    this.wheel.scrollingOffset = 0;
    this.wheel.invalidate();
  }

  @Override
  public final void settle()
  {
    // Offsets of 0 or ±1 are left alone; larger ones animate back to 0 over 400 ms.
    if (Math.abs(this.wheel.scrollingOffset) > 1)
    {
      WheelScroller localWheelScroller = this.wheel.scroller;
      int i = this.wheel.scrollingOffset;
      // Any running motion is stopped before the settle animation replaces it.
      localWheelScroller.scroller.forceFinished(true);
      localWheelScroller.lastScrollY = 0;
      localWheelScroller.scroller.startScroll(0, 0, 0, i, 400);
      localWheelScroller.setNextMessage(0);
      localWheelScroller.startScrolling();
    }
  }
}
