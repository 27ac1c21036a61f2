/*
 * Declares a single no-argument completion callback.
 */
package ixlanex.gmc.bus.request;

public interface SimpleCallback {

    void onComplete();
}
