/*
 * Callback with one no-argument method, so it carries no result data.
 */
package ixlanex.gmc.bus.request2;

public interface PhotoListener {
  public void onComplete();
}
