/*
 * Tracks the minimum-price seek bar, pushing the maximum bar up when needed and storing minPrice
 * as step times priceRange. When that price reaches maxRange, the labels switch to an open-ended
 * form that shows only a prefix and the minimum.
 */
package ixlanex.gmc.ddau.filter;

import android.view.View;
import android.widget.SeekBar;

final class MinPriceSeekListener implements SeekBar.OnSeekBarChangeListener {

	MinPriceSeekListener(FilterRangepriceActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(final SeekBar seekBar, int progress, boolean fromUser) {
		// Raising max first keeps max at or above min; setProgress on the other bar runs
		// MaxPriceSeekListener too.
		if (this.activity.sbMaxPrice.getProgress() < progress) {
			this.activity.sbMaxPrice.setProgress(progress);
		}
		this.activity.tvMinPrice.setText(this.activity.formatPrice(progress));

		// For example, with priceRange 500 and maxRange 5000, step 10 gives 5000, so the divider
		// shows the prefixed price, the min label is cleared and the max label hidden; step 9
		// gives 4500 and restores the divider and max label.
		if (this.activity.priceRange * progress >= this.activity.maxRange) {
			this.activity.tvDeviver.setText("Trên " + this.activity.formatPrice(progress));
			this.activity.tvMinPrice.setText("");
			this.activity.tvMaxPrice.setVisibility(View.INVISIBLE);
		} else {
			this.activity.tvDeviver.setText(" - ");
			this.activity.tvMaxPrice.setVisibility(View.VISIBLE);
		}
		this.activity.minPrice = this.activity.priceRange * progress;
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {

	}

	final FilterRangepriceActivity activity;

}
