/*
 * Contract for receiving the FLevelDTO that LevelNotifier passes on.
 */
package ixlanex.gmc.bus.fetch;

import ixlanex.gmc.dto.FLevelDTO;

public interface LevelListener {

    public void onLevelLoaded(final FLevelDTO level);
}
