/*
 * Declares no methods; ShareNotifier only reads an instance of it.
 */
package ixlanex.gmc.bus.fetch;

public interface ShareListener {
}
