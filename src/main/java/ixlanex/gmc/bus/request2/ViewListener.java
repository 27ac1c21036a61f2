/*
 * Interface declaring no methods; ViewManager keeps one as resultListener.
 */
package ixlanex.gmc.bus.request2;

public interface ViewListener {
}
