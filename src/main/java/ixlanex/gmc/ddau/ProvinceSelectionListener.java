/*
 * Callback that receives the province chosen in the province list.
 */
package ixlanex.gmc.ddau;

import ixlanex.gmc.dto.DDAUProvinceDTO;

public interface ProvinceSelectionListener {

	void onProvinceSelected(DDAUProvinceDTO dto);

}
