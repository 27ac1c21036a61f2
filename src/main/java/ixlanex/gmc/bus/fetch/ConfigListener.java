package ixlanex.gmc.bus.fetch;

import ixlanex.gmc.bus.dto.FConfigItemDTO;

/**
 * <b>ConfigListener class</b><br>
 * <b>Description:</b> This Listener receives the general information configuration for current application when loading is finished
 * 
 */
public interface ConfigListener
{
	/**
	 * Load configuration data to application
	 * 
	 * @param conconfig
	 *            configuration data
	 */
	void onConfigLoaded(FConfigItemDTO conconfig);
}
