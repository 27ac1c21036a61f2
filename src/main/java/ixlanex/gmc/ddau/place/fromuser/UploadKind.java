/*
 * Two kinds of upload, image and review.
 */
package ixlanex.gmc.ddau.place.fromuser;

enum UploadKind {
    IMAGE, REVIEW
}
