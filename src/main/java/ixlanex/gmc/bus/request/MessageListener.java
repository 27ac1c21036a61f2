/*
 * Callback that receives the decoded FMessageDTO from MessageNotifier.
 */
package ixlanex.gmc.bus.request;

import ixlanex.gmc.dto.FMessageDTO;

public interface MessageListener {
	void onMessageLoaded(FMessageDTO message);
}
