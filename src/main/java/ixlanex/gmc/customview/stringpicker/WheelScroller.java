package ixlanex.gmc.customview.stringpicker;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Scroller;

/**
 * Turns drags and flings on the wheel into scroll steps for a ScrollListener. Message 0 runs a
 * scroll or fling, message 1 the settle animation; each step hands the Y delta to onScrolled.
 */
public final class WheelScroller implements Handler.Callback {
	final ScrollListener listener;
	final Scroller scroller;
	private final GestureDetector gestureDetector;
	private final Handler handler = new Handler(this);
	int lastScrollY;
	private float lastTouchedY;
	private boolean isScrollingPerformed;

	public WheelScroller(Context context, ScrollListener listener) {
		this.listener = listener;
		this.scroller = new Scroller(context);
		this.gestureDetector = new GestureDetector(context, new WheelFlingListener(this));
		this.gestureDetector.setIsLongpressEnabled(false);
	}

	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchedY = event.getY();
			scroller.forceFinished(true);
			handler.removeMessages(0);
			handler.removeMessages(1);
			break;
		case MotionEvent.ACTION_MOVE:
			int distanceY = (int) (event.getY() - lastTouchedY);
			if (distanceY != 0) {
				startScrolling();
				listener.onScrolled(distanceY);
				lastTouchedY = event.getY();
			}
			break;
		default:
			break;
		}
		// A release that is no fling settles the wheel on the nearest row.
		if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
			justify();
		}
		return true;
	}

	/** Stops the running scroll or fling; the next step then settles the wheel. */
	void finish() {
		scroller.forceFinished(true);
	}

	void setNextMessage(int message) {
		handler.removeMessages(0);
		handler.removeMessages(1);
		handler.sendEmptyMessage(message);
	}

	void startScrolling() {
		if (!isScrollingPerformed) {
			isScrollingPerformed = true;
			listener.onScrollStart();
		}
	}

	private void justify() {
		listener.settle();
		setNextMessage(1);
	}

	@Override
	public boolean handleMessage(Message msg) {
		scroller.computeScrollOffset();
		int currY = scroller.getCurrY();
		int delta = lastScrollY - currY;
		lastScrollY = currY;
		if (delta != 0) {
			listener.onScrolled(delta);
		}
		if (Math.abs(currY - scroller.getFinalY()) < 1) {
			scroller.forceFinished(true);
		}
		if (!scroller.isFinished()) {
			// The next step comes after about a frame.
			handler.sendEmptyMessageDelayed(msg.what, 16);
		} else if (msg.what == 0) {
			justify();
		} else if (isScrollingPerformed) {
			listener.onScrollEnd();
			isScrollingPerformed = false;
		}
		return true;
	}
}
