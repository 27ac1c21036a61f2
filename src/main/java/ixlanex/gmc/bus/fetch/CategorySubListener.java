/*
 * Receives the parsed FCategorySubDTO from CategorySubNotifier on the fetcher's handler thread.
 */
package ixlanex.gmc.bus.fetch;

import ixlanex.gmc.dto.FCategorySubDTO;

public interface CategorySubListener {

    public abstract void onResult(FCategorySubDTO categorysub);
}
