/*
 * Contract for receiving the FTopicDTO that TopicNotifier passes on.
 */
package ixlanex.gmc.bus.fetch;

import ixlanex.gmc.dto.FTopicDTO;

public interface TopicListener {

    public void onTopicLoaded(final FTopicDTO topic);
}
