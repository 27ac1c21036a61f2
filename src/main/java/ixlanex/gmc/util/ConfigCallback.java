/*
 * Callback with a single no-argument method; ConfigHolder exposes one through its public field.
 */
package ixlanex.gmc.util;

public interface ConfigCallback {
    void onReady();
}
