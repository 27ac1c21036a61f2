/*
 * Callback that receives the province tapped in ProvinceListDialog, just before the dialog closes.
 */
package ixlanex.gmc.popup;

import ixlanex.gmc.dto.DDAUProvinceDTO;

public interface ProvinceSelectListener {
	public void onProvinceSelected(DDAUProvinceDTO province);
}
