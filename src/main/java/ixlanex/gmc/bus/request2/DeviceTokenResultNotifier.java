/*
 * Runnable that, when run, hands owner.result to the registrar's resultListener, and does nothing
 * when no listener is set.
 */
package ixlanex.gmc.bus.request2;

final class DeviceTokenResultNotifier
    implements Runnable
{

    final DeviceTokenRegistrar owner;

    DeviceTokenResultNotifier(DeviceTokenRegistrar devicetokenregistrar)
    {
        super();
        owner = devicetokenregistrar;
    }

    @Override
    public final void run()
    {
        if(owner.resultListener != null)
            owner.resultListener.onResult(owner.result);
    }
}
