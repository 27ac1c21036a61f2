/*
 * Stand-in for PagerSlidingTabStrip (com.astuetz): a row of tabs bound to a ViewPager, one tab per
 * page (the page's icon when the adapter is an IconTabProvider, else its title), with an indicator
 * line under the current tab that follows the pager's scrolling. Clicking a tab shows its page.
 */
package com.astuetz;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PagerSlidingTabStrip extends HorizontalScrollView {

	public interface IconTabProvider {
		int getPageIconResId(int position);
	}

	private final LinearLayout tabsContainer;
	private final Paint indicatorPaint = new Paint();
	private int indicatorHeight;
	ViewPager pager;
	d pageListener;
	int currentPosition;
	float currentOffset;

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFillViewport(true);
		setWillNotDraw(false);
		tabsContainer = new LinearLayout(context);
		addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		indicatorHeight = (int) (3 * getResources().getDisplayMetrics().density);
		indicatorPaint.setColor(0xFF666666);
	}

	/** Builds the tabs from the pager's adapter and follows the pager from then on. */
	public final void setViewPager(ViewPager pager) {
		this.pager = pager;
		pager.addOnPageChangeListener(new TabPageListener(this));
		tabsContainer.removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			View tab;
			if (adapter instanceof IconTabProvider) {
				ImageView icon = new ImageView(getContext());
				icon.setScaleType(ImageView.ScaleType.CENTER);
				icon.setImageResource(((IconTabProvider) adapter).getPageIconResId(i));
				tab = icon;
			} else {
				TextView title = new TextView(getContext());
				title.setGravity(Gravity.CENTER);
				title.setText(adapter.getPageTitle(i));
				tab = title;
			}
			tab.setFocusable(true);
			tab.setOnClickListener(new TabClickListener(this, i));
			tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
		}
		select(pager.getCurrentItem());
	}

	public final void setIndicatorColor(int color) {
		indicatorPaint.setColor(color);
		invalidate();
	}

	/** Height of the indicator line in pixels. */
	public final void setIndicatorHeight(int height) {
		indicatorHeight = height;
		invalidate();
	}

	/** Sets the listener told of each newly selected page. */
	public final void a(d listener) {
		pageListener = listener;
	}

	final void select(int position) {
		currentPosition = position;
		currentOffset = 0;
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			tabsContainer.getChildAt(i).setSelected(i == position);
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (currentPosition >= tabsContainer.getChildCount()) {
			return;
		}
		View tab = tabsContainer.getChildAt(currentPosition);
		float left = tab.getLeft();
		float right = tab.getRight();
		// Between two pages the line slides towards the next tab.
		if (currentOffset > 0 && currentPosition + 1 < tabsContainer.getChildCount()) {
			View next = tabsContainer.getChildAt(currentPosition + 1);
			left += currentOffset * (next.getLeft() - left);
			right += currentOffset * (next.getRight() - right);
		}
		canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
	}
}
