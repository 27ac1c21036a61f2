/*
 * Stand-in for Google Analytics' tracker (com.google.android.gms.b, short name j). The stand-in
 * tracks nothing.
 */
package com.google.android.gms.b;

public final class j {

	j() {
	}
}
