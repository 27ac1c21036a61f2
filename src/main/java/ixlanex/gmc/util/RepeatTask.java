/*
 * Runs one tick of a RepeatTimer. It counts the tick, then either reports onFinished and stops, or
 * schedules the next tick and reports onTick.
 */
package ixlanex.gmc.util;

final class RepeatTask implements Runnable
{
	final RepeatTimer timer;
	
	RepeatTask(RepeatTimer timer)
	{
		this.timer = timer;
	}
	
	public final void run()
	{
		timer.tickCount += 1;
		// Example with duration 1000 and interval 300: the first three ticks report onTick(1) to
		// onTick(3), and the fourth tick reaches 1200, which is at least 1000, so it reports
		// onFinished.
		if (timer.tickCount * timer.interval >= timer.totalDuration)
		{
			if (timer.listener != null)
				timer.listener.onFinished();
			
			timer.handler.removeCallbacks(timer.tickTask);
		}
		else
		{
			// The next tick is posted before the listener runs, so a listener that calls stop()
			// inside onTick cancels it.
			timer.handler.postDelayed(timer.tickTask, timer.interval);
			if (timer.listener != null)
				timer.listener.onTick(timer.tickCount);
		}
	}
}
