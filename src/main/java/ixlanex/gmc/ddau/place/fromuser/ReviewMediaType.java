/*
 * Enumerates two media kinds, IMAGE and REVIEW, with ordinals 0 and 1.
 */
package ixlanex.gmc.ddau.place.fromuser;

enum ReviewMediaType {
	IMAGE, REVIEW
}
