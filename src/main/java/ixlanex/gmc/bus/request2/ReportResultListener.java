/*
 * Callback interface whose onResult takes a single DoResultDTO.
 */
package ixlanex.gmc.bus.request2;

import ixlanex.gmc.dto.DoResultDTO;

public interface ReportResultListener
{

    public abstract void onResult(DoResultDTO doresultdto);

}
