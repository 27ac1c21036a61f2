/*
 * Stand-in for Google Maps' map view (com.google.android.gms.maps.MapView): an empty view holding
 * a stand-in map. Its create, resume, destroy and low-memory calls do nothing, as the stand-in
 * does not need them.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
	private final GoogleMap map = new GoogleMap();

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final GoogleMap getMap() {
		return map;
	}

	public final void onCreate(Bundle savedInstanceState) {
	}

	public final void onResume() {
	}

	public final void onDestroy() {
	}

	public final void onLowMemory() {
	}
}
