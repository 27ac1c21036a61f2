/*
 * Declares onResult, which receives one parsed FProductKindDTO.
 */
package ixlanex.gmc.bus.fetch;

import ixlanex.gmc.dto.FProductKindDTO;

public interface ProductKindListener {

    public abstract void onResult(FProductKindDTO productkind);
}
