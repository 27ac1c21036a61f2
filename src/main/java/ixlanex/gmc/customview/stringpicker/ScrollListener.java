/*
 * Callbacks fired as a wheel scroll starts, moves by a distance, ends, and settles.
 */
package ixlanex.gmc.customview.stringpicker;

public abstract interface ScrollListener
{
  public abstract void onScrollStart();

  public abstract void onScrolled(int distance);

  public abstract void onScrollEnd();

  public abstract void settle();
}
