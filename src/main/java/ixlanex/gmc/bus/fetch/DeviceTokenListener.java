/*
 * Declares no methods; DeviceTokenNotifier only reads an instance of it.
 */
package ixlanex.gmc.bus.fetch;

public interface DeviceTokenListener {
}
