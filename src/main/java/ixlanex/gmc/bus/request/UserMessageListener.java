/*
 * Callback that receives the decoded FUserMessageDTO from UserMessageNotifier.
 */
package ixlanex.gmc.bus.request;

import ixlanex.gmc.dto.FUserMessageDTO;

public interface UserMessageListener {
	void onUserMessageLoaded(FUserMessageDTO result);
}
