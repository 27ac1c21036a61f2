/*
 * Receives the parsed token JSON once TokenDispatcher runs after a successful reply.
 */
package ixlanex.gmc.bus.fetch;

import org.json.JSONObject;

public interface TokenListener
{
	void onTokenLoaded(JSONObject token);
}
