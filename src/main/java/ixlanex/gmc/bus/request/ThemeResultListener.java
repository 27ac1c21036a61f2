/*
 * Receives the decoded DoResultThemeDTO from a ThemeRequest.
 */
package ixlanex.gmc.bus.request;

import ixlanex.gmc.dto.DoResultThemeDTO;

public interface ThemeResultListener {

    void onResult(DoResultThemeDTO result);
}
