/*
 * Countdown timer driven by an Android Handler. start posts a RepeatTask after one interval, and
 * each run reposts itself until tickCount times interval reaches totalDuration. Fields are
 * package-private so that RepeatTask can read and update them directly.
 */
package ixlanex.gmc.util;

import android.os.Handler;

public final class RepeatTimer
{
    int totalDuration;
    int interval;
    int tickCount;

    public TickListener listener;

    Handler handler;
    Runnable tickTask;

    public RepeatTimer(int duration, int refreshDelay)
    {
        this.totalDuration = duration;
        this.interval = refreshDelay;
        this.tickCount = 0;
        // Handler() binds to the constructing thread's Looper, so the timer must be built on a
        // thread that has one, and ticks run on that thread.
        this.handler = new Handler();

        this.tickTask = new RepeatTask(this);
    }


    public final void start()
    {
        handler.postDelayed(tickTask, interval);
    }

    public final void stop()
    {
        handler.removeCallbacks(tickTask);
        // Resetting the count makes a later start() begin again from zero.
        tickCount = 0;
    }
}
