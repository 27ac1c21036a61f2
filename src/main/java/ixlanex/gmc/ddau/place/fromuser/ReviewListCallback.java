/*
 * Interface with no methods, used as the type of the fragment's refreshListener field.
 */
package ixlanex.gmc.ddau.place.fromuser;

public interface ReviewListCallback {
}
