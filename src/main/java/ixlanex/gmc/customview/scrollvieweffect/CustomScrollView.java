/*
 * With scrolling off, this view neither intercepts nor handles touches, so a finger cannot move
 * it. Each scroll change moves the set image down by half the scroll offset.
 */
package ixlanex.gmc.customview.scrollvieweffect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ScrollView;

/**
 * ScrollView whose touch scrolling can be switched off, and which moves a header image at half
 * the scroll speed (parallax).
 */
public class CustomScrollView extends ScrollView {
	private boolean scrollingEnabled = true;
	private ImageView parallaxImage;

	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageViewToParallax(ImageView imageView) {
		parallaxImage = imageView;
	}

	public boolean isScrollingEnabled() {
		return scrollingEnabled;
	}

	public void setScrollingEnabled(boolean enabled) {
		scrollingEnabled = enabled;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// With scrolling off, the super call is skipped, so the scroll view sees none of these
		// events.
		return scrollingEnabled && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return scrollingEnabled && super.onTouchEvent(ev);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (parallaxImage != null) {
			// Moving the image down by half of t (40 at t = 80) makes it rise on screen at half
			// the speed of the content.
			parallaxImage.setTranslationY(t / 2f);
		}
	}
}
