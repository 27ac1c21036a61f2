/*
 * Lets the user set a minimum and maximum price for the FilterDTO from the launching intent using
 * two seek bars, each step worth priceRange (5000). The two bar listeners keep the minimum from
 * exceeding the maximum by moving the other bar, and the labels show formatted amounts. Done
 * writes both bounds and a display string to the filter and returns it.
 */
package ixlanex.gmc.ddau.filter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.dto.filter.FilterDTO;

public class FilterRangepriceActivity extends TrackedActivity implements OnClickListener {

	// Các control trong activity
	private View						btBack;
	private TextView					btDone;

	TextView							tvMinPrice, tvDeviver, tvMaxPrice;

	SeekBar								sbMinPrice, sbMaxPrice;

	private Intent						intentValue;

	private FilterDTO fil;

	// Danh sách các đối tượng
	double								minPrice;
	double								maxPrice;
	int									priceRange	= 5000;
	/**
	 * Cap at which a bar is treated as open-ended: values are clamped here and the label shows
	 * tvDeviver's text. At 5000 per step, the cap is reached at progress 200.
	 */
	int									maxRange	= 1000000;

	// các handle dữ liệu
	public final String formatPrice(int price) {
		// The progress is converted to an amount, then split into groups of three digits from the
		// right. For progress 2 the amount is 10000, giving groups "000" then "10" and the result
		// "10,000VND".
		price *= priceRange;
		String res = "";
		int lastValue = 0;
		while(price>0) {
			lastValue = price%1000;
			String str = lastValue+"";
			if(lastValue == 0) {
				str = "000";
			}
			res = ","+str+res;
			price /= 1000;
		}
		if(res.length()>0) {
			res = res.substring(1)+"VND";
		} else {
			res = "0 VND";
		}
		return res;
	}

	// Control
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.v_button_back:
				setResult(RESULT_CANCELED, intentValue);
				onBackPressed();
				break;
			case R.id.v_button_done:
				String pricerange = tvMinPrice.getText()+" - "+tvMaxPrice.getText();
				// When the minimum sits at the cap, the display string is tvDeviver's text alone
				// instead of a "min - max" pair.
				if(minPrice == maxRange) {
					pricerange = tvDeviver.getText().toString();
				}
				fil.setMinPrice(minPrice);
				fil.setMaxPrice(maxPrice);
				fil.setStrprice(pricerange);
				intentValue.putExtra("EXTRA_FILTER_DTO", fil);
				setResult(RESULT_OK, intentValue);
				finish();
				break;
			default:
				break;
		}

	}

	// Khởi tạo
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filter_range_price_activity);

		fil = (FilterDTO) getIntent().getSerializableExtra("EXTRA_FILTER_DTO");

		// Khởi tạo các control
		btBack = findViewById(R.id.v_button_back);
		btDone = (TextView) findViewById(R.id.v_button_done);
		tvMinPrice = (TextView) findViewById(R.id.tv_min_price);
		tvDeviver = (TextView) findViewById(R.id.tv_deviver);
		tvMaxPrice = (TextView) findViewById(R.id.tv_max_price);

		sbMinPrice = (SeekBar) findViewById(R.id.sb_min_price);
		sbMaxPrice = (SeekBar) findViewById(R.id.sb_max_price);

		btBack.setOnClickListener(this);
		btDone.setOnClickListener(this);

		sbMinPrice.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				minPrice = priceRange * progress;
				if(minPrice >= maxRange) {
					minPrice = maxRange;
					tvMinPrice.setText(tvDeviver.getText().toString());
					// Setting the other bar's progress runs that bar's listener, which updates
					// maxPrice and its label.
					if(minPrice>maxPrice) {
						sbMaxPrice.setProgress((int)(minPrice/priceRange));
					}
				} else {
					tvMinPrice.setText(formatPrice(progress));
					if(minPrice>maxPrice) {
						sbMaxPrice.setProgress((int)(minPrice/priceRange));
					}
				}
			}
		});
		sbMaxPrice.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				maxPrice = priceRange * progress;
				if(maxPrice >= maxRange) {
					maxPrice = maxRange;
					tvMaxPrice.setText(tvDeviver.getText().toString());
				} else {
					tvMaxPrice.setText(formatPrice(progress));
					if(maxPrice<minPrice) {
						sbMinPrice.setProgress((int)(maxPrice/priceRange));
					}
				}
			}
		});
		
		minPrice = fil.getMinPrice();
		maxPrice = fil.getMaxPrice();
		// Both price fields are set from the filter before either bar moves, so each listener
		// compares against the stored bound of the other side.
		sbMaxPrice.setProgress((int)(maxPrice/priceRange));
		sbMinPrice.setProgress((int)(minPrice/priceRange));
		
		intentValue = new Intent();
	}
}
