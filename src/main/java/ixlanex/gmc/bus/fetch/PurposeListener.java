/*
 * Type of PurposeFetcher.purposeListener; onResult takes a parsed FPurposeDTO.
 */
package ixlanex.gmc.bus.fetch;

import ixlanex.gmc.dto.FPurposeDTO;

public interface PurposeListener {

    public abstract void onResult(FPurposeDTO purpose);
}
