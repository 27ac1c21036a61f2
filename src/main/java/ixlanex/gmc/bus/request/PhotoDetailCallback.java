/*
 * Declares a no-argument callback signalled when a photo detail request finishes.
 */
package ixlanex.gmc.bus.request;

public interface PhotoDetailCallback {

    void onComplete();
}
