/*
 * Callback that ShareObjectResultNotifier calls with a ShareObjectSubmitter's DoResultDTO.
 */
package ixlanex.gmc.bus.request2;

import ixlanex.gmc.dto.DoResultDTO;

public interface ShareObjectResultListener
{

    public abstract void onResult(DoResultDTO doresultdto);

}
