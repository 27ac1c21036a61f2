package com.jess.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.OverScroller;

import java.util.ArrayList;

/**
 * Grid of equal cells from a ListAdapter that scrolls vertically (rows of numColumns cells, the
 * default) or horizontally (columns of numRows cells). Only the visible cells have views. Set in
 * XML through android:orientation (horizontal scrolls horizontally), android:numColumns,
 * android:rowCount, android:horizontalSpacing and android:verticalSpacing. A tap on a cell whose
 * view does not take the touch itself goes to the item click listener.
 */
public class TwoWayGridView extends SelectableAdapterView<ListAdapter> {
	/** In ascending id order, as obtainStyledAttributes needs them. */
	private static final int[] ATTRS = { android.R.attr.orientation, android.R.attr.horizontalSpacing,
			android.R.attr.verticalSpacing, android.R.attr.numColumns, android.R.attr.rowCount };

	private ListAdapter adapter;
	private final GridDataObserver observer = new GridDataObserver(this);
	private final ArrayList<View> scrap = new ArrayList<View>();
	private int numColumns = 1;
	private int numRows = 1;
	private int horizontalSpacing;
	private int verticalSpacing;
	private int cellWidth;
	private int cellHeight;
	/** Scrolled distance in pixels along the scrolling axis. */
	private int scrollPos;
	private final OverScroller scroller;
	private VelocityTracker tracker;
	private final int touchSlop;
	private final int minFling;
	private final int maxFling;
	private float downPos;
	private float lastPos;
	private boolean dragging;

	public TwoWayGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
		setIsVertical(a.getInt(0, 1) == 1);
		horizontalSpacing = a.getDimensionPixelSize(1, 0);
		verticalSpacing = a.getDimensionPixelSize(2, 0);
		numColumns = Math.max(1, a.getInt(3, 1));
		numRows = Math.max(1, a.getInt(4, 1));
		a.recycle();
		scroller = new OverScroller(context);
		ViewConfiguration config = ViewConfiguration.get(context);
		touchSlop = config.getScaledTouchSlop();
		minFling = config.getScaledMinimumFlingVelocity();
		maxFling = config.getScaledMaximumFlingVelocity();
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter newAdapter) {
		if (adapter != null) {
			adapter.unregisterDataSetObserver(observer);
		}
		// Views of another adapter class are not handed to the new one.
		if (adapter == null || newAdapter == null || adapter.getClass() != newAdapter.getClass()) {
			removeAllViewsInLayout();
			scrap.clear();
		}
		adapter = newAdapter;
		itemCount = newAdapter == null ? 0 : newAdapter.getCount();
		if (newAdapter != null) {
			newAdapter.registerDataSetObserver(observer);
		}
		scroller.forceFinished(true);
		scrollPos = 0;
		needsLayout = true;
		setSelectedPositionInt(-1);
		setNextSelectedPositionInt(-1);
		updateFocusability();
		requestLayout();
	}

	/** The adapter's data changed: count again and lay out anew. */
	void onDataChanged() {
		itemCount = adapter.getCount();
		needsLayout = true;
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		return getChildAt(selectedPosition - firstVisiblePosition);
	}

	/** Selects the item and scrolls its row (or column) into view. */
	@Override
	public void setSelection(int position) {
		setSelectedPositionInt(position);
		setNextSelectedPositionInt(position);
		if (position >= 0) {
			scrollPos = position / perLine() * lineSize();
		}
		notifyIfSelectionChanged();
		requestLayout();
	}

	private int perLine() {
		return vertical ? numColumns : numRows;
	}

	private int lineSize() {
		return vertical ? cellHeight + verticalSpacing : cellWidth + horizontalSpacing;
	}

	private int lines() {
		return (itemCount + perLine() - 1) / perLine();
	}

	/** Length of all rows (vertical) or columns, spacing included. */
	private int contentLength() {
		return Math.max(0, lines() * lineSize() - (vertical ? verticalSpacing : horizontalSpacing));
	}

	private int maxScroll() {
		int viewport = vertical ? getHeight() - getPaddingTop() - getPaddingBottom()
				: getWidth() - getPaddingLeft() - getPaddingRight();
		return Math.max(0, contentLength() - viewport);
	}

	private static int childSpec(int size) {
		return size >= 0 ? MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
	}

	/** A view for the position, reusing a spare one. */
	private View obtainView(int position) {
		View convert = scrap.isEmpty() ? null : scrap.remove(scrap.size() - 1);
		View child = adapter.getView(position, convert, this);
		if (child.getLayoutParams() == null) {
			child.setLayoutParams(generateDefaultLayoutParams());
		}
		return child;
	}

	/** Keeps a view for reuse, when the adapter's views are all of one type. */
	private void recycle(View view) {
		if (adapter != null && adapter.getViewTypeCount() == 1 && !scrap.contains(view)) {
			scrap.add(view);
		}
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		int padH = getPaddingLeft() + getPaddingRight();
		int padV = getPaddingTop() + getPaddingBottom();
		boolean exactW = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY;
		boolean exactH = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY;
		// The cross axis is shared out among the cells; the first item's view gives the other side.
		View sample = null;
		if (itemCount > 0) {
			sample = getChildCount() > 0 && !needsLayout ? getChildAt(0) : obtainView(0);
			if (sample.getParent() == null) {
				recycle(sample);
			}
		}
		LayoutParams lp = sample == null ? null : sample.getLayoutParams();
		if (vertical) {
			cellWidth = Math.max(0, (width - padH - horizontalSpacing * (numColumns - 1)) / numColumns);
			cellHeight = 0;
			if (sample != null) {
				sample.measure(childSpec(cellWidth), childSpec(lp.height >= 0 ? lp.height : -1));
				cellHeight = sample.getMeasuredHeight();
			}
			// A cell with no height of its own (an empty image) is square.
			if (cellHeight == 0) {
				cellHeight = cellWidth;
			}
			if (!exactH) {
				int wanted = padV + contentLength();
				height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(height, wanted) : wanted;
			}
		} else {
			cellHeight = 0;
			if (exactH) {
				cellHeight = Math.max(0, (height - padV - verticalSpacing * (numRows - 1)) / numRows);
			} else if (sample != null) {
				sample.measure(childSpec(lp.width >= 0 ? lp.width : -1), childSpec(lp.height >= 0 ? lp.height : -1));
				cellHeight = sample.getMeasuredHeight();
				int wanted = padV + numRows * cellHeight + verticalSpacing * (numRows - 1);
				height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(height, wanted) : wanted;
			}
			cellWidth = 0;
			if (sample != null) {
				sample.measure(childSpec(lp.width >= 0 ? lp.width : -1), childSpec(cellHeight));
				cellWidth = sample.getMeasuredWidth();
			}
			if (cellWidth == 0) {
				cellWidth = cellHeight;
			}
			if (!exactW) {
				int wanted = padH + contentLength();
				width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(width, wanted) : wanted;
			}
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		itemCount = adapter == null ? 0 : adapter.getCount();
		scrollPos = Math.min(scrollPos, maxScroll());
		fillCells();
		needsLayout = false;
	}

	/**
	 * Keeps a view for each visible position (views of positions still visible are kept as they
	 * are unless the data changed) and places each in its cell, shifted back by the scroll.
	 */
	private void fillCells() {
		int first = 0;
		int last = -1;
		int line = lineSize();
		if (adapter != null && itemCount > 0 && line > 0) {
			int viewport = vertical ? getHeight() - getPaddingTop() - getPaddingBottom()
					: getWidth() - getPaddingLeft() - getPaddingRight();
			first = Math.min(itemCount, scrollPos / line * perLine());
			last = Math.min(itemCount - 1, ((scrollPos + viewport) / line + 1) * perLine() - 1);
		}
		int count = getChildCount();
		if (needsLayout || first != firstVisiblePosition || last - first + 1 != count) {
			View[] old = new View[count];
			for (int i = 0; i < count; i++) {
				old[i] = getChildAt(i);
			}
			int oldFirst = firstVisiblePosition;
			removeAllViewsInLayout();
			for (int i = 0; i < count; i++) {
				int position = oldFirst + i;
				if (needsLayout || position < first || position > last) {
					recycle(old[i]);
					old[i] = null;
				}
			}
			for (int position = first; position <= last; position++) {
				int i = position - oldFirst;
				View child = i >= 0 && i < count && old[i] != null ? old[i] : obtainView(position);
				scrap.remove(child);
				addViewInLayout(child, -1, child.getLayoutParams(), true);
			}
			firstVisiblePosition = first;
		}
		int per = perLine();
		for (int i = 0; i < getChildCount(); i++) {
			int position = firstVisiblePosition + i;
			int col = vertical ? position % per : position / per;
			int row = vertical ? position / per : position % per;
			int left = getPaddingLeft() + col * (cellWidth + horizontalSpacing) - (vertical ? 0 : scrollPos);
			int top = getPaddingTop() + row * (cellHeight + verticalSpacing) - (vertical ? scrollPos : 0);
			View child = getChildAt(i);
			child.measure(childSpec(cellWidth), childSpec(cellHeight));
			child.layout(left, top, left + cellWidth, top + cellHeight);
		}
	}

	private void scrollTo(int position) {
		int clamped = Math.max(0, Math.min(position, maxScroll()));
		if (clamped != scrollPos) {
			scrollPos = clamped;
			fillCells();
			invalidate();
		}
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX());
			postInvalidateOnAnimation();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return handleTouch(ev, false);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		handleTouch(ev, true);
		// Without a click listener and nothing to scroll, touches go on to the views behind.
		return itemClickListener != null || maxScroll() > 0;
	}

	/**
	 * Drags past the touch slop scroll the grid and a release flings it; a tap that reaches the
	 * grid itself (own is true) clicks the cell under it. Returns whether a drag is on.
	 */
	private boolean handleTouch(MotionEvent ev, boolean own) {
		float pos = vertical ? ev.getY() : ev.getX();
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			scroller.forceFinished(true);
			downPos = pos;
			lastPos = pos;
			dragging = false;
			if (tracker != null) {
				tracker.recycle();
			}
			tracker = VelocityTracker.obtain();
			tracker.addMovement(ev);
			break;
		case MotionEvent.ACTION_MOVE:
			if (tracker != null) {
				tracker.addMovement(ev);
			}
			if (!dragging && Math.abs(pos - downPos) > touchSlop && maxScroll() > 0) {
				dragging = true;
				lastPos = pos;
				if (getParent() != null) {
					getParent().requestDisallowInterceptTouchEvent(true);
				}
			}
			if (dragging) {
				scrollTo(scrollPos + (int) (lastPos - pos));
				lastPos = pos;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (dragging && tracker != null) {
				tracker.addMovement(ev);
				tracker.computeCurrentVelocity(1000, maxFling);
				int velocity = (int) (vertical ? tracker.getYVelocity() : tracker.getXVelocity());
				if (Math.abs(velocity) > minFling) {
					scroller.fling(scrollPos, 0, -velocity, 0, 0, maxScroll(), 0, 0);
					postInvalidateOnAnimation();
				}
			} else if (own && !dragging) {
				Rect hit = new Rect();
				for (int i = 0; i < getChildCount(); i++) {
					getChildAt(i).getHitRect(hit);
					if (hit.contains((int) ev.getX(), (int) ev.getY())) {
						clickItemAt(firstVisiblePosition + i);
						break;
					}
				}
			}
			// fall through
		case MotionEvent.ACTION_CANCEL:
			boolean wasDragging = dragging;
			dragging = false;
			if (tracker != null) {
				tracker.recycle();
				tracker = null;
			}
			return wasDragging;
		default:
			break;
		}
		return dragging;
	}
}
