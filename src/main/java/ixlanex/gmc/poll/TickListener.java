/*
 * Callback receiving the timer's current tick count on each run.
 */
package ixlanex.gmc.poll;

public interface TickListener {
	void onTick(int tick);
}
