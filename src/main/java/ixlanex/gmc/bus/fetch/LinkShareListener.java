package ixlanex.gmc.bus.fetch;

import ixlanex.gmc.dto.LinkShareDTO;

/**
 * <b>LinkShareListener class</b><br>
 * <b>Description:</b> This Listener receives the link share information of an object when loading is finished
 * 
 */
public interface LinkShareListener
{
	/**
	 * Load link share data to application
	 * 
	 * @param data
	 *            link share data
	 */
	void onLinkShareLoaded(LinkShareDTO data);
}
