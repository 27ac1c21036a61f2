/*
 * Completion callback with no arguments, invoked by ShareInfoResultNotifier.
 */
package ixlanex.gmc.bus.request2;

public interface ShareDoneListener
{

    public abstract void onComplete();

}
