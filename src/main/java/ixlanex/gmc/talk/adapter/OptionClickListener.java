/*
 * Reports a tap on a talk's option button to the adapter's listener. It passes the row position
 * from the button's tag, the talk at that position and the button's vertical position on screen.
 */
package ixlanex.gmc.talk.adapter;

import android.view.View;

final class OptionClickListener implements View.OnClickListener {
	// Instant variables ============================================
	
	private final TalkListAdapter adapter;

	// Methods =====================================================

	OptionClickListener(TalkListAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	// Override methods ==================================================

	@Override
	public void onClick(View v) {
		// Current location on screen
		int[] location = new int[2];
		v.getLocationOnScreen(location);
		// Index 1 of the array filled by getLocationOnScreen is the view's top edge in screen
		// pixels; index 0 is x.
		int y = location[1];

		// Notify listener
		if (adapter.listener != null) {
			adapter.listener.onOptionClicked((int) v.getTag(), adapter.talks.get((int) v.getTag()), y);
		}
	}
}
