/*
 * Receives FTopicDTO from TopicListNotifier on the bus handler's thread.
 */
package ixlanex.gmc.bus.fetch;

import ixlanex.gmc.dto.FTopicDTO;

public interface TopicListListener {
	void onTopicsLoaded(FTopicDTO topic);
}
