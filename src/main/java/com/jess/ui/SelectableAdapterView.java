package com.jess.ui;

import android.content.Context;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewDebug;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * Base for adapter-backed views that keeps a selected position and item id, plus an anchor used to
 * restore the selection after the data changes. The vertical flag decides whether offsets and
 * extents use top and height or left and width.
 */
public abstract class SelectableAdapterView<T extends Adapter> extends ViewGroup {
	protected Context context = null;
	protected boolean vertical = true;

	@ViewDebug.ExportedProperty
	int firstVisiblePosition = 0;

	/**
	 * The offset in pixels from the top (or left) of the AdapterView to the
	 * anchor view at the time the anchor was saved.
	 */
	int childOffset;

	/**
	 * The id of the anchor item at the time the anchor was saved.
	 */
	long anchorItemId = Long.MIN_VALUE;

	/**
	 * The position of the anchor item at the time the anchor was saved.
	 */
	int anchorPosition;

	/**
	 * The height (vertical) or width of this view when the anchor was saved.
	 */
	long extentSize;

	/**
	 * 0 when the anchor is the selected item, 1 when it is the first visible
	 * child.
	 */
	int anchorType;

	/**
	 * When set, showing the empty state lays out this view again.
	 */
	boolean needsLayout;

	ItemClickListener itemClickListener;

	/**
	 * Register a callback to be invoked when an item in this AdapterView has been
	 * clicked.
	 * 
	 * @param listener
	 *        The callback that will be invoked.
	 */
	public void setOnItemClickListener(ItemClickListener listener) {
		itemClickListener = listener;
	}

	ItemLongClickListener itemLongClickListener;

	/**
	 * Register a callback to be invoked when an item in this AdapterView has been
	 * clicked and held
	 * 
	 * @param listener
	 *        The callback that will run
	 */
	public void setOnItemLongClickListener(ItemLongClickListener listener) {
		// The long-click listener only fires on a long-clickable view, so long clicks are turned
		// on here if needed.
		if (!isLongClickable()) {
			setLongClickable(true);
		}
		itemLongClickListener = listener;
	}

	ItemSelectedListener itemSelectedListener;

	/**
	 * Register a callback to be invoked when an item in this AdapterView has been
	 * selected.
	 * 
	 * @param listener
	 *        The callback that will run
	 */
	public void setOnItemSelectedListener(ItemSelectedListener listener) {
		itemSelectedListener = listener;
	}

	/**
	 * The position of the item that received the user's selection gesture.
	 */
	@ViewDebug.ExportedProperty
	int selectedPosition = -1;

	/**
	 * The item id of the item that received the user's selection gesture.
	 */
	long selectedItemId = Long.MIN_VALUE;

	/**
	 * The position of the next item that will receive the user's selection
	 * gesture.
	 */
	@ViewDebug.ExportedProperty
	int requestedPosition = -1;

	/**
	 * The item id of the next item that will receive the user's selection
	 * gesture.
	 */
	long requestedItemId = Long.MIN_VALUE;

	/**
	 * The position of the item previously selected.
	 */
	int notifiedPosition = -1;

	/**
	 * The item id of the item previously selected.
	 */
	long notifiedItemId = Long.MIN_VALUE;

	/**
	 * The view to show when there is no data.
	 */
	private View emptyView;

	/**
	 * The number of items managed.
	 */
	@ViewDebug.ExportedProperty
	int itemCount;

	/**
	 * The size of this view at the last layout.
	 */
	private int viewHeight;
	private int viewWidth;

	/**
	 * Posts deferred selection notifications.
	 */
	private SelectionNotifier selectionNotifier;

	/**
	 * If the notification will be on the next frame.
	 */
	boolean deferNotify = false;

	/**
	 * Whether the selection should be restored from the saved anchor.
	 */
	boolean syncPending = false;

	/**
	 * When set, selection notifications are posted rather than sent immediately.
	 */
	boolean suppressNotify = false;

	int pendingLayout;

	/**
	 * Whether we should focus views or not.
	 */
	private boolean focusableWanted;

	/**
	 * Whether we should focus views in touch mode or not.
	 */
	private boolean focusableInTouchModeWanted;

	public SelectableAdapterView(Context context) {
		super(context);
		this.context = context;
	}

	public SelectableAdapterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public SelectableAdapterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	/**
	 * Returns Long.MIN_VALUE, the "no id" marker used by the selection and anchor fields, when
	 * there is no adapter or the position is negative.
	 */
	private long getItemIdAt(int position) {
		T adapter = getAdapter();
		return adapter == null || position < 0 ? Long.MIN_VALUE : adapter.getItemId(position);
	}

	void dispatchItemSelected() {
		if (itemSelectedListener != null) {
			int position = getSelectedItemPosition();
			if (position >= 0) {
				itemSelectedListener.onItemSelected(getSelectedView(), position,
						getAdapter().getItemId(position));
			}
		}
	}

	/**
	 * With an empty view set, this view is hidden and the empty view shown. Without one, this view
	 * stays visible. A layout pass runs only when needsLayout is set.
	 */
	private void updateEmptyVisibility(boolean emptyWanted) {
		if (emptyWanted) {
			if (emptyView != null) {
				emptyView.setVisibility(View.VISIBLE);
				setVisibility(View.GONE);
			} else {
				setVisibility(View.VISIBLE);
			}
			if (needsLayout) {
				onLayout(false, getLeft(), getTop(), getRight(), getBottom());
			}
		} else {
			if (emptyView != null) {
				emptyView.setVisibility(View.GONE);
			}
			setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Children come only from the adapter, so every direct add or remove call throws.
	 */
	public void addView(View child) {
		throw new UnsupportedOperationException("addView(View) is not supported in AdapterView");
	}

	public void addView(View child, int index) {
		throw new UnsupportedOperationException("addView(View, int) is not supported in AdapterView");
	}

	public void addView(View child, int index, LayoutParams params) {
		throw new UnsupportedOperationException(
						"addView(View, int, LayoutParams) is not supported in AdapterView");
	}

	public void addView(View child, LayoutParams params) {
		throw new UnsupportedOperationException(
						"addView(View, LayoutParams) is not supported in AdapterView");
	}

	/**
	 * Returns the position within the adapter's data set for the view, where view
	 * is a an adapter item or a descendant of an adapter item.
	 * 
	 * @param view
	 *        an adapter item, or a descendant of an adapter item. This must be
	 *        visible in this AdapterView at the time of the call.
	 * @return the position within the adapter's data set of the view, or -1 if
	 *         the view does not correspond to a list item (or it is not
	 *         currently visible).
	 */
	public final int getPositionForView(View view) {
		View item = view;
		try {
			View v;
			// Reaching a parent that is not a View throws ClassCastException, which ends the walk
			// with -1.
			while (!(v = (View) item.getParent()).equals(this)) {
				item = v;
			}
		} catch (ClassCastException e) {
			// We made it up to the window without find this list view
			return -1;
		}

		// Search the children for the list item
		final int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			if (getChildAt(i).equals(item)) {
				// A child index becomes an adapter position by adding firstVisiblePosition. For
				// example, first visible 10 and child 3 give position 13.
				return firstVisiblePosition + i;
			}
		}

		// Child not found!
		return -1;
	}

	/**
	 * Plays the click sound and returns true only when a click listener is set. Otherwise it does
	 * nothing and returns false.
	 */
	public final boolean clickItemAt(int position) {
		boolean handled = false;
		if (itemClickListener != null) {
			playSoundEffect(SoundEffectConstants.CLICK);
			itemClickListener.onItemClick(position);
			handled = true;
		}
		return handled;
	}

	@Override
	protected boolean canAnimate() {
		// No layout animation while there are no items.
		return super.canAnimate() && itemCount > 0;
	}

	/**
	 * Hook for moving a position to a selectable one. This default returns it unchanged, and
	 * restoreSelection accepts a synced position only when it comes back unchanged.
	 */
	int adjustPosition(int position) {
		return position;
	}

	@Override
	protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
		// Only this view's own state is saved and restored. Child state is not dispatched because
		// the adapter rebuilds the children.
		dispatchThawSelfOnly(container);
	}

	@Override
	protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
		dispatchFreezeSelfOnly(container);
	}

	public final void shiftChildrenVertically(int yOffset) {
		final int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			getChildAt(i).offsetTopAndBottom(yOffset);
		}
	}

	public final void shiftChildrenHorizontally(int xOffset) {
		final int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			getChildAt(i).offsetLeftAndRight(xOffset);
		}
	}

	/**
	 * Get the adapter associated with this view.
	 * 
	 * @return
	 */
	public abstract T getAdapter();

	/**
	 * The number of items in the adapter.
	 * 
	 * @return
	 */
	@ViewDebug.CapturedViewProperty
	public int getCount() {
		return itemCount;
	}

	/**
	 * Get the view to show when the list is empty. Could be null if there is no
	 * emtpy view.
	 * 
	 * @return
	 */
	public View getEmptyView() {
		return emptyView;
	}

	public int getFirstVisiblePosition() {
		return firstVisiblePosition;
	}

	public int getLastVisiblePosition() {
		// With no children this returns firstVisiblePosition - 1.
		return firstVisiblePosition + getChildCount() - 1;
	}

	public final ItemClickListener getOnItemClickListener() {
		return itemClickListener;
	}

	public final ItemLongClickListener getOnItemLongClickListener() {
		return itemLongClickListener;
	}

	public final ItemSelectedListener getOnItemSelectedListener() {
		return itemSelectedListener;
	}

	public Object getSelectedItem() {
		T adapter = getAdapter();
		int selection = getSelectedItemPosition();
		if (adapter != null && adapter.getCount() > 0 && selection >= 0) {
			return adapter.getItem(selection);
		} else {
			return null;
		}
	}

	/**
	 * Return the id of the get item that is currently selected.
	 * 
	 * @return
	 */
	@ViewDebug.CapturedViewProperty
	public long getSelectedItemId() {
		return selectedItemId;
	}

	/**
	 * Returns the position of the currently selected item, or -1 if none is
	 * selected.
	 * 
	 * @return
	 */
	@ViewDebug.CapturedViewProperty
	public int getSelectedItemPosition() {
		return selectedPosition;
	}

	/**
	 * Get the view current selected in the AdapterView.
	 * 
	 * @return
	 */
	public abstract View getSelectedView();

	/**
	 * Tries the saved anchor first when syncPending is set. Otherwise the old selection is clamped
	 * into 0..count-1: selection 7 with 5 items becomes 4, and -1 becomes 0. With no items, or
	 * when nothing can be placed, both selected and requested state are cleared and a change is
	 * reported.
	 */
	void restoreSelection() {
		int count = itemCount;
		boolean restored = false;
		if (count > 0) {
			if (syncPending) {
				syncPending = false;

				int syncPosition = findSyncedPosition();

				if (syncPosition >= 0) {
					// Update our saved selection and retry
					if (adjustPosition(syncPosition) == syncPosition) {
						setNextSelectedPositionInt(syncPosition);
						restored = true;
					}
				}
			}

			if (!restored) {
				int sel = getSelectedItemPosition();

				// Clamp selection to new values
				if (sel >= count) {
					sel = count - 1;
				}
				if (sel < 0) {
					sel = 0;
				}

				// Try to restore selection
				int adjustedSel = adjustPosition(sel);
				if (adjustedSel < 0) {
					adjustedSel = adjustPosition(sel);
				}
				if (adjustedSel >= 0) {
					setNextSelectedPositionInt(adjustedSel);
					notifyIfSelectionChanged();
					restored = true;
				}
			}
		}
		if (!restored) {
			// Nothing selected
			requestedPosition = -1;
			requestedItemId = Long.MIN_VALUE;
			selectedPosition = -1;
			selectedItemId = Long.MIN_VALUE;
			syncPending = false;
			notifyIfSelectionChanged();
		}
	}

	/**
	 * Make sure the focusability of this view matches its current state based on
	 * the emptiness of the backing data.
	 */
	final void updateFocusability() {
		// The wanted flags are kept apart from the real focusability, so focus returns once data
		// arrives. Empty means no adapter or a count of zero.
		T adapter = getAdapter();
		boolean empty = adapter == null || adapter.getCount() == 0;

		super.setFocusableInTouchMode(!empty && focusableInTouchModeWanted);
		super.setFocusable(!empty && focusableWanted);
		if (emptyView != null) {
			updateEmptyVisibility(adapter == null || adapter.isEmpty());
		}
	}

	/**
	 * Notifies the listener that the selection has changed, if it has. While
	 * notifications are deferred or suppressed, the notification is posted for
	 * later.
	 */
	final void notifyIfSelectionChanged() {
		// Compares the requested pair, not the selected pair, with the last notified pair. The
		// notified pair is updated even without a listener, so the same change is never reported
		// twice. A deferred or suppressed report goes through a SelectionNotifier that is created
		// on first use.
		if (requestedPosition != notifiedPosition || requestedItemId != notifiedItemId) {
			if (itemSelectedListener != null && !(deferNotify || suppressNotify)) {
				dispatchItemSelected();
			} else if (itemSelectedListener != null && (deferNotify || suppressNotify)) {
				if (selectionNotifier == null) {
					selectionNotifier = new SelectionNotifier(this);
				}
				selectionNotifier.post(selectionNotifier);
			}
			notifiedPosition = requestedPosition;
			notifiedItemId = requestedItemId;
		}
	}

	/**
	 * Find the new position for the anchor item from the stored anchor data.
	 * Looks for an item with the anchor's id, starting at the anchor position.
	 * 
	 * @return The new position in the adapter for the same item, if found;
	 *         otherwise -1.
	 */
	final int findSyncedPosition() {
		// Searches outward from the clamped anchor position, alternating below and above. Seed 5
		// among 10 items checks 5, 4, 6, 3, 7 and so on. Once one end is reached, only the other
		// direction continues. The search stops after 100 ms of uptime. Returns -1 for no items,
		// no anchor id, no adapter, no match or timeout.
		int count = itemCount;

		if (count == 0) {
			return -1;
		}

		long idToMatch = anchorItemId;
		int seed = anchorPosition;

		if (idToMatch == Long.MIN_VALUE) {
			// Optimization: Don't bother finding a position since we
			// won't be syncing
			return -1;
		}

		// Look at the seed value, then in a growing radius from it,
		// alternating up and down.

		seed = Math.min(count - 1, Math.max(0, seed));

		long end = SystemClock.uptimeMillis() + 100;

		int first = seed;
		int last = seed;
		boolean next = false;

		T adapter = getAdapter();
		if (adapter == null) {
			return -1;
		}

		while (SystemClock.uptimeMillis() <= end) {
			long temp = adapter.getItemId(seed);
			if (temp == idToMatch) {
				// Found it!
				return seed;
			}

			boolean hitFirst = first == 0;
			boolean hitLast = last == count - 1;

			if (hitFirst && hitLast) {
				// Looks like we've exhaustively searched the sync'able items
				// of the adapter
				break;
			} else if (!hitFirst && (!next || hitLast)) {
				seed = --first;
				next = true;
			} else {
				seed = ++last;
				next = false;
			}
		}

		return -1;
	}

	/**
	 * Remember enough information to restore the screen state when the data has
	 * changed.
	 */
	final void saveAnchorState() {

		// Nothing is saved when there are no children. Otherwise the extent along the scrolling
		// axis is recorded.
		if (getChildCount() > 0) {

			syncPending = true;

			if (vertical) {
				extentSize = viewHeight;
			} else {
				extentSize = viewWidth;
			}

			// Remember the selected view
			if (requestedPosition >= 0) {
				// getChildAt returns null for an index outside the children. In that case
				// childOffset keeps its previous value.
				View v = getChildAt(requestedPosition - firstVisiblePosition);

				anchorItemId = selectedItemId;

				anchorPosition = selectedPosition;

				if (v != null) {
					if (vertical) {
						childOffset = v.getTop();
					} else {
						childOffset = v.getLeft();
					}
				}

				// Type 0 anchors on the selected item, with id and position taken from the
				// selected fields.
				anchorType = 0;

			} else {
				// Remember the frontmost child
				View v = getChildAt(0);

				T adapter = getAdapter();

				if (firstVisiblePosition >= 0 && firstVisiblePosition < adapter.getCount()) {
					anchorItemId = adapter.getItemId(firstVisiblePosition);
				} else {
					anchorItemId = Long.MIN_VALUE;
				}

				anchorPosition = firstVisiblePosition;

				if (v != null) {
					if (vertical) {
						childOffset = v.getTop();
					} else {
						childOffset = v.getLeft();
					}
				}

				// Type 1 anchors on the first visible child.
				anchorType = 1;
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Only records the size that saveAnchorState reads. Placing children is left to
		// subclasses.
		viewHeight = getHeight();
		viewWidth = getWidth();
	}

	public void removeAllViews() {
		throw new UnsupportedOperationException(
						"removeAllViews() is not supported in AdapterView");
	}

	public void removeView(View child) {
		throw new UnsupportedOperationException(
						"removeView(View) is not supported in AdapterView");
	}

	public void removeViewAt(int index) {
		throw new UnsupportedOperationException(
						"removeViewAt(int) is not supported in AdapterView");
	}

	public abstract void setAdapter(T adapter);

	/**
	 * Sets the view to show if the adapter is empty
	 */
	public void setEmptyView(View emptyView) {
		// Applies the empty state immediately. Empty means no adapter or an adapter reporting
		// isEmpty.
		this.emptyView = emptyView;

		final T adapter = getAdapter();
		final boolean empty = ((adapter == null) || adapter.isEmpty());
		updateEmptyVisibility(empty);
	}

	/**
	 * Control whether this view is focusable. In general, use this only if you do
	 * not need to handle arrow key events. If this view contains focusable items,
	 * disable the view such that the items are addressable while the view is not.
	 * 
	 * @param focusable
	 *        If true, this view can receive the focus.
	 * @see #setFocusableInTouchMode(boolean)
	 */
	public @Override
	void setFocusable(boolean focusable) {
		// The request is stored and takes effect only while there is data. Turning focus off also
		// clears the touch-mode wish.
		T adapter = getAdapter();
		boolean empty = adapter == null || adapter.getCount() == 0;

		focusableWanted = focusable;
		if (!focusable) {
			focusableInTouchModeWanted = false;
		}
		super.setFocusable(focusable && !empty);
	}

	/**
	 * Control whether this view is focusable while in touch mode. If this view
	 * contains focusable items, make this view focusable and disable the view such
	 * that the items are addressable while the view is not.
	 * 
	 * @param focusable
	 *        If true, this view can receive the focus while in touch mode.
	 * @see #setFocusable(boolean)
	 */
	public @Override
	void setFocusableInTouchMode(boolean focusable) {
		T adapter = getAdapter();
		boolean empty = adapter == null || adapter.getCount() == 0;

		// Turning touch-mode focus on also turns on plain focus.
		focusableInTouchModeWanted = focusable;
		if (focusable) {
			focusableWanted = true;
		}
		super.setFocusableInTouchMode(focusable && !empty);
	}

	protected void setIsVertical(boolean isVertical) {
		vertical = isVertical;
	}

	/**
	 * Sets the selected fields. While a sync is pending with the selected item as anchor, the
	 * anchor follows, so a later restore finds this item.
	 */
	void setNextSelectedPositionInt(int position) {
		selectedPosition = position;
		selectedItemId = getItemIdAt(position);
		// If we are selecting the anchor, set the anchor id too
		if (syncPending && anchorType == 0 && position >= 0) {
			anchorPosition = position;
			anchorItemId = selectedItemId;
		}
	}

	/**
	 * Not supported; use setOnItemClickListener instead.
	 */
	@Override
	public void setOnClickListener(OnClickListener l) {
		// Always throws. Item clicks go through setOnItemClickListener.
		throw new RuntimeException("Don't call setOnClickListener for an AdapterView. "
						+ "You probably want setOnItemClickListener instead");
	}

	/**
	 * Move the selection to the given position.
	 * 
	 * @param position
	 */
	public abstract void setSelection(int position);

	/**
	 * Sets the requested fields, which notifyIfSelectionChanged compares with the last notified
	 * pair.
	 */
	void setSelectedPositionInt(int position) {
		requestedPosition = position;
		requestedItemId = getItemIdAt(position);
	}
}
