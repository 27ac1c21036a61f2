/*
 * Stand-in for the Facebook SDK's share types (com.facebook.share.Sharer).
 */
package com.facebook.share;

public interface Sharer {

	/** A finished share. */
	final class Result {
	}
}
