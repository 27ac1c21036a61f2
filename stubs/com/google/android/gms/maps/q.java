/*
 * Stand-in for Google Maps' initializer (com.google.android.gms.maps, short name q). The stand-in
 * needs no set-up.
 */
package com.google.android.gms.maps;

import android.content.Context;

public final class q {

	public static void a(Context context) {
	}
}
