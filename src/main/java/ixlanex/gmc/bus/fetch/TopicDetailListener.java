package ixlanex.gmc.bus.fetch;

import ixlanex.gmc.dto.TopicDTO;

public interface TopicDetailListener {
	
	/**
	 * Called by TopicDetailNotifier with the TopicDTO stored on the loader.
	 */
	public void onTopicLoaded(TopicDTO topic);
	
}
