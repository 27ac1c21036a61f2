/*
 * Stand-in for the PullToRefresh library's base view (com.handmark.pulltorefresh.library). A
 * vertical layout: a label row, hidden until a pull, above the refreshable view. Dragging down
 * while the view is at its top shows the pull label; releasing past the threshold shows the
 * refreshing label and calls the refresh listener, and onRefreshComplete hides the row again.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public enum Mode { DISABLED, PULL_FROM_START }

	public enum State { RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING }

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnLastItemVisibleListener {
		void onLastItemVisible();
	}

	public interface OnPullEventListener<V extends View> {
		void onPullEvent(PullToRefreshBase<V> refreshView, State state, Mode direction);
	}

	private final LoadingLayoutProxy loadingLayout;
	final T refreshableView;
	private final int touchSlop;
	/** Pull distance past which a release starts a refresh. */
	private final int releaseDistance;
	private Mode mode = Mode.PULL_FROM_START;
	private State state = State.RESET;
	private OnRefreshListener<T> refreshListener;
	private OnPullEventListener<T> pullEventListener;
	private float downY;
	private boolean pulling;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// The padding from the layout belongs to the refreshable view, which gets the same attributes.
		setPadding(0, 0, 0, 0);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		releaseDistance = (int) (64 * getResources().getDisplayMetrics().density);
		loadingLayout = new LoadingLayoutProxy(context);
		addView(loadingLayout.view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		refreshableView = createRefreshableView(context, attrs);
		// A second view with the layout's id would clash with this one when view state is saved.
		refreshableView.setId(View.NO_ID);
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** True when the refreshable view shows its top, so a downward drag is a pull. */
	protected abstract boolean isReadyForPull();

	/** Children declared in the layout go into the refreshable view. */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		if (refreshableView == null || child == refreshableView) {
			super.addView(child, index, params);
		} else {
			((ViewGroup) refreshableView).addView(child, index, params);
		}
	}

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final LoadingLayoutProxy getLoadingLayoutProxy() {
		return loadingLayout;
	}

	public final void setMode(Mode mode) {
		this.mode = mode;
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		refreshListener = listener;
	}

	public final void setOnPullEventListener(OnPullEventListener<T> listener) {
		pullEventListener = listener;
	}

	/** Ends a refresh (or a pull) and hides the label row. */
	public final void onRefreshComplete() {
		setState(State.RESET);
	}

	private void setState(State newState) {
		if (state == newState) {
			return;
		}
		state = newState;
		loadingLayout.show(newState);
		if (pullEventListener != null) {
			pullEventListener.onPullEvent(this, newState, mode);
		}
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event) {
		if (mode == Mode.DISABLED || state == State.REFRESHING) {
			return false;
		}
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
			pulling = false;
		} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !pulling) {
			pulling = event.getY() - downY > touchSlop && isReadyForPull();
		}
		return pulling;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		if (!pulling) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			setState(event.getY() - downY > releaseDistance ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH);
			break;
		case MotionEvent.ACTION_UP:
			pulling = false;
			if (state == State.RELEASE_TO_REFRESH) {
				setState(State.REFRESHING);
				if (refreshListener != null) {
					refreshListener.onRefresh(this);
				}
			} else {
				setState(State.RESET);
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			pulling = false;
			setState(State.RESET);
			break;
		}
		return true;
	}
}
