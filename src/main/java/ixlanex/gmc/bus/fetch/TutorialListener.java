/*
 * Contract for receiving the FTutorialCookingDTO that TutorialNotifier passes on.
 */
package ixlanex.gmc.bus.fetch;

import ixlanex.gmc.dto.FTutorialCookingDTO;

public interface TutorialListener {

    public void onTutorialLoaded(final FTutorialCookingDTO tutorial);
}
