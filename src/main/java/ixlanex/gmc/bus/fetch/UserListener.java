/*
 * Declares no methods; UserNotifier only reads an instance of it.
 */
package ixlanex.gmc.bus.fetch;

public interface UserListener {
}
