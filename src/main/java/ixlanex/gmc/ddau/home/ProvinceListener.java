/*
 * Callback contract for province picking: a selected or updated province reported with a tag name,
 * plus clear and refresh events.
 */
package ixlanex.gmc.ddau.home;

import ixlanex.gmc.dto.Distric_ProvinceDTO;

public interface ProvinceListener {
	public void onProvinceSelected(String tagName, Distric_ProvinceDTO province);
	public void onProvinceUpdated(String tagName, Distric_ProvinceDTO province);
	public void onClear();
	public void onRefresh();
}
