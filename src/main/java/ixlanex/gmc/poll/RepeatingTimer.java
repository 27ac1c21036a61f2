/*
 * Runs a TickRunnable on a Handler: the first tick comes 150 ms after construction, and later
 * ticks come every interval ms.
 */
package ixlanex.gmc.poll;

import android.os.Handler;

public final class RepeatingTimer {
    public TickListener listener;
    int interval;
    int tickCount;
    Handler handler = new Handler();

    private Runnable tickTask;

    /**
     * Handler() binds to the calling thread's Looper, so construct this on a thread that has one.
     */
    public RepeatingTimer() {
    	tickTask = new TickRunnable(this);
    	tickCount = 3;

        handler.postDelayed(tickTask, 150);
    }

    public final void setInterval(int interval) {
    	this.interval = interval;
        handler.removeCallbacks(tickTask);
        handler.postDelayed(tickTask, interval);
    }
}
