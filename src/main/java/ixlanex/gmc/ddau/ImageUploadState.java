/*
 * Mutable holder pairing an upload's completion flag, false at first, with a url string.
 */
package ixlanex.gmc.ddau;

public final class ImageUploadState {
	public boolean done = false;
	public String url;
}
