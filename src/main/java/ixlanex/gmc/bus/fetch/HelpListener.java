/*
 * Gets the FHelpDTO that HelpNotifier delivers after a successful parse.
 */
package ixlanex.gmc.bus.fetch;

import ixlanex.gmc.dto.FHelpDTO;

public interface HelpListener {

    public abstract void onResult(FHelpDTO help);
}
