/*
 * Lets the user pick one of four opening-time presets for the FilterDTO from the launching intent,
 * then returns the filter with the chosen hours and label. Each preset view routes through onClick
 * to selectTimeRange, which moves the single check mark and records the hours. Done copies the
 * hours and the preset's text into the filter.
 */
package ixlanex.gmc.ddau.filter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.dto.filter.FilterDTO;

public class FilterTimeOpenActivity extends TrackedActivity implements OnClickListener {

	// Các control trong activity
	private View btBack;
	private TextView btDone;

	private TextView allDayText;
	private TextView morningText;
	private TextView afternoonText;
	private TextView eveningText;

	private Intent						intentValue;
	// Chi tiết đối tượng
	private FilterDTO filter;
	/**
	 * Defaults match the all-day preset, 7 to 23.
	 */
	private long startHour = 7;
	private long endHour = 23;
	private String timeLabel = "Cả ngày";
	
	private void selectTimeRange(TextView item, int start, int end) {
		// All four checks are cleared before the chosen one is set, so only one preset shows as
		// selected.
		allDayText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		morningText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		afternoonText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		eveningText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		item.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check_orange, 0);
		// The label sent back is the preset view's own text.
		timeLabel = item.getText().toString();
		startHour = start;
		endHour = end;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.v_button_back:
			setResult(RESULT_CANCELED, intentValue);
			onBackPressed();
			break;
		case R.id.v_button_done:
			filter.setTimeOpen(startHour);
			filter.setTimeClose(endHour);
			filter.setStrTimeService(timeLabel);
			intentValue.putExtra("EXTRA_FILTER_DTO", filter);
			setResult(RESULT_OK, intentValue);
			finish();
			break;
		case R.id.tv_filter_time_all_day:
			selectTimeRange(allDayText, 7, 23);
			break;
		case R.id.tv_filter_time_morning:
			selectTimeRange(morningText, 7, 11);
			break;
		case R.id.tv_filter_time_afternoon:
			selectTimeRange(afternoonText, 12, 17);
			break;
		case R.id.tv_filter_time_evening:
			selectTimeRange(eveningText, 18, 23);
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filter_time_open_activity);

		filter = (FilterDTO) getIntent().getSerializableExtra("EXTRA_FILTER_DTO");

		// Khởi tạo các control
		btBack = findViewById(R.id.v_button_back);
		btDone = (TextView) findViewById(R.id.v_button_done);
		allDayText = (TextView) findViewById(R.id.tv_filter_time_all_day);
		morningText = (TextView) findViewById(R.id.tv_filter_time_morning);
		afternoonText = (TextView) findViewById(R.id.tv_filter_time_afternoon);
		eveningText = (TextView) findViewById(R.id.tv_filter_time_evening);

		btBack.setOnClickListener(this);
		btDone.setOnClickListener(this);
		allDayText.setOnClickListener(this);
		morningText.setOnClickListener(this);
		afternoonText.setOnClickListener(this);
		eveningText.setOnClickListener(this);

		// The incoming hours preselect a preset by calling onClick with its view. Only exact pairs
		// match, so open 8 and close 11 falls back to all day.
		if (filter.getTimeOpen() == 7 && filter.getTimeClose() == 11) {
			onClick(morningText);
		} else if (filter.getTimeOpen() == 12 && filter.getTimeClose() == 17) {
			onClick(afternoonText);
		} else if (filter.getTimeOpen() == 18 && filter.getTimeClose() == 23) {
			onClick(eveningText);
		} else {
			onClick(allDayText);
		}

		// intentValue is created after the preselection; the preset branches of onClick do not use
		// it.
		intentValue = new Intent();
	}
}
