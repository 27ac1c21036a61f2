package ixlanex.gmc.customview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import java.util.HashMap;

/**
 * Vertical list of rows that can be reordered by dragging. Each row is added with a handle view;
 * once enableDrag has been called (on a long press of the handle), moving the finger that
 * pressed the handle drags the row. Crossing the middle of a neighbour swaps the two rows and
 * tells the OnViewSwapListener. Releasing ends the drag and turns dragging off again.
 */
public class DragLinearLayout extends LinearLayout {
	private final HashMap<View, View> handles = new HashMap<View, View>();
	private final int touchSlop;
	private OnViewSwapListener swapListener;
	private boolean dragEnabled;
	private boolean dragging;
	private View dragView;
	private float downY;
	/** Top of the dragged row when the drag began, and where layout puts it after the swaps. */
	private int startTop;
	private int expectedTop;
	/** Where the dragged row is drawn. */
	private int dragTop;

	public DragLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnViewSwapListener(OnViewSwapListener listener) {
		swapListener = listener;
	}

	/** Adds the row at the end; only a press on dragHandle can start dragging it. */
	public void addDragView(View child, View dragHandle) {
		addView(child);
		handles.put(child, dragHandle);
	}

	public void enableDrag() {
		dragEnabled = true;
	}

	public boolean isDragEnabled() {
		return dragEnabled;
	}

	public boolean isDragging() {
		return dragging;
	}

	@Override
	public void onViewRemoved(View child) {
		super.onViewRemoved(child);
		handles.remove(child);
	}

	/** The row whose handle is under the point, or null. */
	private View rowAt(float x, float y) {
		Rect rect = new Rect();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			View handle = handles.get(child);
			if (handle != null) {
				handle.getDrawingRect(rect);
				offsetDescendantRectToMyCoords(handle, rect);
				if (rect.contains((int) x, (int) y)) {
					return child;
				}
			}
		}
		return null;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			dragView = rowAt(ev.getX(), ev.getY());
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (dragEnabled && dragView != null && Math.abs(ev.getY() - downY) > touchSlop) {
				startDrag();
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			endDrag();
			break;
		default:
			break;
		}
		return dragging;
	}

	private void startDrag() {
		dragging = true;
		startTop = dragView.getTop();
		expectedTop = startTop;
		dragTop = startTop;
		if (getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
	}

	private void endDrag() {
		if (dragView != null) {
			dragView.setTranslationY(0);
		}
		dragging = false;
		dragEnabled = false;
		dragView = null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// When no row view takes the gesture, its moves come here without the intercept.
		if (!dragging) {
			onInterceptTouchEvent(ev);
		}
		if (!dragging) {
			return dragView != null || super.onTouchEvent(ev);
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			int top = startTop + (int) (ev.getY() - downY);
			int index = indexOfChild(dragView);
			View below = getChildAt(index + 1);
			View above = getChildAt(index - 1);
			if (below != null && top + dragView.getHeight() / 2 > expectedTop + dragView.getHeight() + below.getHeight() / 2) {
				swap(index, below, index + 1);
				expectedTop += below.getHeight();
			} else if (above != null && top + dragView.getHeight() / 2 < expectedTop - above.getHeight() / 2) {
				swap(index, above, index - 1);
				expectedTop -= above.getHeight();
			}
			dragTop = top;
			dragView.setTranslationY(top - dragView.getTop());
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			endDrag();
			break;
		default:
			break;
		}
		return true;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// The dragged row stays under the finger wherever layout puts it.
		if (dragging) {
			dragView.setTranslationY(dragTop - dragView.getTop());
		}
	}

	/** Moves the other row to the dragged row's index and reports the two indexes. */
	private void swap(int dragIndex, View other, int otherIndex) {
		View handle = handles.get(other);
		removeViewInLayout(other);
		addViewInLayout(other, dragIndex, other.getLayoutParams(), true);
		handles.put(other, handle);
		requestLayout();
		if (swapListener != null) {
			swapListener.onItemsSwapped(dragView, dragIndex, other, otherIndex);
		}
	}
}
