package ixlanex.gmc.bus.fetch;

import org.json.JSONObject;

/**
 * <b>PageListener class</b><br>
 * <b>Description:</b> This Listener receives the loaded page when loading is finished
 * 
 */
public interface PageListener
{
	/**
	 * Load page data to application
	 * 
	 * @param conconfig
	 *            page data
	 */
	void onPageLoaded(JSONObject conconfig);
}
