package ixlanex.gmc.customview.customedittext;

/**
 * Told when the user taps a bubble of a BubbleEditText to remove it.
 */
public interface BubbleRemoveListener {
	void onBubbleRemoved(BubbleSpan span);
}
