package ixlanex.gmc.customview.customedittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import java.util.ArrayList;

/**
 * Edit text that shows chosen names as bubbles. The text holds the bubbles' names in order, each
 * followed by a space ("An Binh "), and each name is drawn as its bubble; what follows is plain
 * typed text. A tap on a bubble goes to the BubbleRemoveListener.
 */
public class BubbleEditText extends EditText {
	private ArrayList<BubbleSpan> bubbles;
	private BubbleRemoveListener listener;
	private Drawable bubbleDrawableRight;

	public BubbleEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		bubbles = new ArrayList<BubbleSpan>();
	}

	public void setOnBubbleClickListener(BubbleRemoveListener listener) {
		this.listener = listener;
	}

	/** The icon drawn at the right end of bubbles added from now on. */
	public void setBubbleDrawableRight(int resId) {
		bubbleDrawableRight = getResources().getDrawable(resId);
	}

	/** Adds a bubble for the name; it shows once the name stands at its place in the text. */
	public void addBubble(CharSequence name) {
		bubbles.add(new BubbleSpan(name, bubbleDrawableRight));
		applyBubbles();
	}

	/** Removes every bubble and all the text. */
	public void clearBubbles() {
		bubbles.clear();
		setText("");
	}

	/** Removes the bubble together with its name and the space after it. */
	public void removeBubble(BubbleSpan span) {
		bubbles.remove(span);
		Editable text = getText();
		int start = text.getSpanStart(span);
		if (start >= 0) {
			int end = Math.min(text.length(), text.getSpanEnd(span) + 1);
			text.removeSpan(span);
			text.delete(start, end);
		}
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		// Runs from the super constructor too, before the bubble list exists.
		if (bubbles != null) {
			applyBubbles();
		}
	}

	/** Puts each bubble over its name, the names following one another with one space each. */
	private void applyBubbles() {
		Editable text = getText();
		for (BubbleSpan span : text.getSpans(0, text.length(), BubbleSpan.class)) {
			text.removeSpan(span);
		}
		int offset = 0;
		for (BubbleSpan bubble : bubbles) {
			int end = offset + bubble.text.length();
			if (end > text.length() || !text.subSequence(offset, end).toString().equals(bubble.text.toString())) {
				break;
			}
			text.setSpan(bubble, offset, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			offset = end + 1;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
			int offset = getOffsetForPosition(event.getX(), event.getY());
			Editable text = getText();
			for (BubbleSpan span : text.getSpans(offset, offset, BubbleSpan.class)) {
				if (offset >= text.getSpanStart(span) && offset <= text.getSpanEnd(span)) {
					listener.onBubbleRemoved(span);
					return true;
				}
			}
		}
		return super.onTouchEvent(event);
	}
}
