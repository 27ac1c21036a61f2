/*
 * Runnable posted by DoResultCallback; passes owner.result to resultListener, skipping the call
 * when none is set.
 */
package ixlanex.gmc.bus.request;

final class DoResultNotifier
  implements Runnable
{
  final DoResultBus owner;

  DoResultNotifier(DoResultBus owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    if (this.owner.resultListener != null)
    {
      this.owner.resultListener.onResult(this.owner.result);
    }
  }
}
