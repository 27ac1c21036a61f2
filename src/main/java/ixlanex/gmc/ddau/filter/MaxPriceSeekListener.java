/*
 * Tracks the maximum-price seek bar of FilterRangepriceActivity: it shows the formatted step,
 * pulls the minimum bar down when it would exceed the maximum, and stores the price as step times
 * priceRange in maxPrice.
 */
package ixlanex.gmc.ddau.filter;

import android.widget.SeekBar;

final class MaxPriceSeekListener implements SeekBar.OnSeekBarChangeListener {

	MaxPriceSeekListener(FilterRangepriceActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(final SeekBar seekBar, int progress, boolean fromUser) {
		this.activity.tvMaxPrice.setText(this.activity.formatPrice(progress));
		// Keeps min at or below max; for example, moving max to 2 while min is 4 sets min to 2,
		// which also fires the min bar's listener.
		if (progress < this.activity.sbMinPrice.getProgress()) {
			this.activity.sbMinPrice.setProgress(progress);
		}
		// For example, progress 3 with priceRange 500 stores 1500.
		this.activity.maxPrice = this.activity.priceRange * progress;
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {

	}

	final FilterRangepriceActivity activity;

}
