/*
 * Draws a span's text as a rounded bubble. getSize sets the width from the text, one icon as tall
 * as the text size, and three paddings of a third of the text size each. draw reuses that width
 * for the background, the text and the icon.
 */
package ixlanex.gmc.customview.customedittext;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

/**
 * Draws its text as a rounded bubble, with the remove icon (if any) at its right end.
 */
public class BubbleSpan extends ReplacementSpan {
	private static final int BUBBLE_COLOR = 0xFFD6E4F5;
	public final CharSequence text;
	private final Drawable icon;

	public BubbleSpan(CharSequence text, Drawable icon) {
		this.text = text;
		this.icon = icon;
	}

	private int padding(Paint paint) {
		return (int) (paint.getTextSize() / 3);
	}

	private int iconSize(Paint paint) {
		return icon == null ? 0 : (int) paint.getTextSize();
	}

	@Override
	public int getSize(Paint paint, CharSequence source, int start, int end, Paint.FontMetricsInt fm) {
		// Fills the line's metrics with the paint's own, so a bubble does not change the line
		// height.
		if (fm != null) {
			paint.getFontMetricsInt(fm);
		}
		// At text size 30: padding 10, icon 30, text width 100 gives 100 + 30 + 30 = 160.
		return (int) paint.measureText(source, start, end) + iconSize(paint) + 3 * padding(paint);
	}

	@Override
	public void draw(Canvas canvas, CharSequence source, int start, int end, float x, int top, int y,
			int bottom, Paint paint) {
		int width = getSize(paint, source, start, end, null);
		int color = paint.getColor();
		paint.setColor(BUBBLE_COLOR);
		float radius = (bottom - top) / 2f;
		// Ends half a padding short of the width (at 155 in that example), leaving a gap before
		// the next bubble.
		canvas.drawRoundRect(new RectF(x, top, x + width - padding(paint) / 2f, bottom), radius, radius, paint);
		paint.setColor(color);
		canvas.drawText(source, start, end, x + padding(paint), y, paint);
		if (icon != null) {
			int size = iconSize(paint);
			// In the example: x + 160 - 20 - 30 + 5 = x + 115, so the icon ends at x + 145.
			int left = (int) (x + width - 2 * padding(paint) - size + padding(paint) / 2);
			int iconTop = top + (bottom - top - size) / 2;
			icon.setBounds(left, iconTop, left + size, iconTop + size);
			icon.draw(canvas);
		}
	}
}
