/*
 * Empty marker type; the review list fragment's itemListener is declared with it.
 */
package ixlanex.gmc.ddau.user;

public interface ReviewMarker {
}
