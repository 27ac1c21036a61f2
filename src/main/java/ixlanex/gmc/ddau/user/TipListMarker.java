/*
 * Empty marker type; TipListTipOfUserFragment holds one in placeLoader.
 */
package ixlanex.gmc.ddau.user;

public interface TipListMarker {
}
