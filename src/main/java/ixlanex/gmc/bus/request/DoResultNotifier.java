package ixlanex.gmc.bus.request;

final class DoResultNotifier
  implements Runnable
{
  final DoResultBus owner;

  DoResultNotifier(DoResultBus paramDoResultBus)
  {
    this.owner = paramDoResultBus;
  }

  /**
   * Runs on the Handler's thread and passes result as it is at that moment, which may be null.
   */
  @Override
  public final void run()
  {
    if (this.owner.resultListener != null)
    {
      DoResultBus localDoResultBus = this.owner;
      localDoResultBus.resultListener.onResult(localDoResultBus.result);
    }
  }
}
