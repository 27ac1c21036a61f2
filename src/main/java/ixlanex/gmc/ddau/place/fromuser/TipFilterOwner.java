/*
 * Empty marker type; TipListTipOfPlaceFragment keeps its loadMoreListener field as this type.
 */
package ixlanex.gmc.ddau.place.fromuser;

public abstract interface TipFilterOwner {
}
