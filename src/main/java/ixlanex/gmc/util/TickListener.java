/*
 * Callback for RepeatTimer: onTick receives the count of ticks so far starting at 1, and
 * onFinished fires once when the duration is reached.
 */
package ixlanex.gmc.util;

public interface TickListener
{
    public void onTick(int tickCount);

    public void onFinished();
}
