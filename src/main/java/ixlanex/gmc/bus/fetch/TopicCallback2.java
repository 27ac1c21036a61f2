package ixlanex.gmc.bus.fetch;

import ixlanex.gmc.dto.TopicDTO;

public interface TopicCallback2 {
	
	/**
	 * Called by TopicNotifier2 with the TopicDTO stored on the loader.
	 */
	public void onTopicLoaded(TopicDTO topic);
	
}
