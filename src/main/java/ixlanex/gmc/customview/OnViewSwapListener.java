package ixlanex.gmc.customview;

import android.view.View;

/**
 * Told when a dragged row trades places with another row.
 */
public interface OnViewSwapListener {
	void onItemsSwapped(View firstView, int firstPosition, View secondView, int secondPosition);
}
