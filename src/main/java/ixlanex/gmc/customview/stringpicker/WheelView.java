package ixlanex.gmc.customview.stringpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import java.util.ArrayList;

/**
 * Vertical picker wheel: the current item sits in the middle row between two lines, with
 * visibleItems rows shown. Dragging or flinging moves the rows by scrollingOffset; whole rows
 * scrolled past change the current item, and the wheel then settles on a row.
 */
public class WheelView extends ViewGroup {
	private WheelAdapter viewAdapter;
	private final WheelDataObserver dataObserver = new WheelDataObserver(this);
	final WheelScroller scroller;
	private final ArrayList<View> recycled = new ArrayList<View>();
	private final Paint linePaint = new Paint();
	private int visibleItems = 5;
	private int currentItem;
	private int itemHeight;
	boolean isScrollingPerformed;
	int scrollingOffset;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new WheelScroller(context, new WheelScrollHandler(this));
		linePaint.setColor(Color.LTGRAY);
		linePaint.setStrokeWidth(2);
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setViewAdapter(WheelAdapter adapter) {
		if (viewAdapter != null) {
			viewAdapter.unregisterObserver(dataObserver);
		}
		viewAdapter = adapter;
		if (adapter != null) {
			adapter.registerObserver(dataObserver);
		}
		updateItems(true);
	}

	private int getItemsCount() {
		return viewAdapter == null ? 0 : viewAdapter.getItemCount();
	}

	/** Keeps the current item within the data; an invalidated data set starts again at the top. */
	void updateItems(boolean invalidated) {
		if (invalidated) {
			currentItem = 0;
			scrollingOffset = 0;
		}
		currentItem = Math.max(0, Math.min(currentItem, getItemsCount() - 1));
		fillItems();
		requestLayout();
		invalidate();
	}

	void notifyScrollingStarted() {
		// The wheel keeps the gesture, so an enclosing scroll view does not take it over.
		if (getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
	}

	void notifyScrollingFinished() {
		sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
	}

	/**
	 * Moves the rows by delta pixels (down is positive). Each whole row, rounded, moves the
	 * current item up or down within the data; the rest stays in scrollingOffset.
	 */
	void scrollBy(int delta) {
		scrollingOffset += delta;
		int count = getItemsCount();
		if (itemHeight == 0 || count == 0) {
			return;
		}
		int rows = Math.round(scrollingOffset / (float) itemHeight);
		int target = Math.max(0, Math.min(count - 1, currentItem - rows));
		if (target != currentItem) {
			scrollingOffset -= (currentItem - target) * itemHeight;
			currentItem = target;
			fillItems();
			placeItems();
		}
		invalidate();
	}

	/** Row views for the current item and the rows around it that can show. */
	private void fillItems() {
		for (int i = 0; i < getChildCount(); i++) {
			recycled.add(getChildAt(i));
		}
		removeAllViewsInLayout();
		int half = visibleItems / 2 + 1;
		int last = Math.min(getItemsCount() - 1, currentItem + half);
		for (int index = Math.max(0, currentItem - half); index <= last; index++) {
			View convert = recycled.isEmpty() ? null : recycled.remove(recycled.size() - 1);
			View view = viewAdapter.getItemView(index, convert, this);
			LayoutParams params = view.getLayoutParams();
			addViewInLayout(view, -1, params != null ? params
					: new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT), true);
		}
	}

	private int centerTop() {
		return (getHeight() - itemHeight) / 2;
	}

	private void placeItems() {
		int width = getWidth();
		int first = Math.max(0, currentItem - (visibleItems / 2 + 1));
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int top = centerTop() + (first + i - currentItem) * itemHeight;
			child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
			child.layout(0, top, width, top + itemHeight);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
			itemHeight = height / Math.max(1, visibleItems);
		} else {
			// Rows take the height of the tallest row view.
			itemHeight = 0;
			for (int i = 0; i < getChildCount(); i++) {
				View child = getChildAt(i);
				int rowHeight = child.getLayoutParams().height;
				child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), rowHeight >= 0
						? MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY)
						: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
				itemHeight = Math.max(itemHeight, child.getMeasuredHeight());
			}
			int wanted = itemHeight * visibleItems + getPaddingTop() + getPaddingBottom();
			height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST
					? Math.min(height, wanted) : wanted;
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		placeItems();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		canvas.save();
		canvas.translate(0, scrollingOffset);
		super.dispatchDraw(canvas);
		canvas.restore();
		int top = centerTop();
		canvas.drawLine(0, top, getWidth(), top, linePaint);
		canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || getItemsCount() == 0) {
			return false;
		}
		return scroller.onTouchEvent(event);
	}
}
