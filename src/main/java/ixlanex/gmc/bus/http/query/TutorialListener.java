/*
 * Receives the parsed recipe detail on the thread that built TutorialBus.
 */
package ixlanex.gmc.bus.http.query;

import ixlanex.gmc.dto.TutorialDTO;

public interface TutorialListener {
	public void onTutorialLoaded(TutorialDTO tutorialDTO);
}
