/*
 * Callback that receives the parsed FProductGroupDTO from ProductGroupNotifier.
 */
package ixlanex.gmc.bus.fetch2;

import ixlanex.gmc.dto.FProductGroupDTO;

public interface ProductGroupListener {
    void onProductGroupLoaded(FProductGroupDTO fProductGroupDTO);
}
