/*
 * Collects tutorial search filters and opens the tutorial list with them. A rating bar sets the
 * difficulty, a seek bar sets the maximum time in minutes, and a dialog sets the category. The
 * category options are requested from TutorialCategoryBus in onCreate and handled by
 * FilterCategoryCallback and FilterDialogListener, which read typeOptions, typeIds and categoryId.
 */
package ixlanex.gmc.ddau.tutorial;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import ixlanex.gmc.bus.http.query.TutorialCategoryBus;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.util.AppManager;

public class TutorialFilterActivity extends TrackedActivity implements
		View.OnClickListener, RatingBar.OnRatingBarChangeListener, SeekBar.OnSeekBarChangeListener {
	private TextView closeButton;
	private TextView findButton;
	private RatingBar levelBar;
	/**
	 * Starts at 0 and becomes 1 to 5 once the rating bar reports a change.
	 */
	private int difficulty;
	private SeekBar timeBar;
	private int maxTime;
	TextView typeTextView;
	int[] typeIds;
	/**
	 * -1 means no category and is also the value restored by reset.
	 */
	int categoryId = -1;
	CharSequence[] typeOptions;
	private Button resetButton;
	private TutorialCategoryBus categoryLoader;
	private TextView levelTextView;
	private TextView timeCountTextView;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_button_close:
			finish();
			break;
		// Sends the filter id -4 with the three current values and keeps this screen open, so back
		// returns to the filters.
		case R.id.tv_button_find:
			Intent listIntent = new Intent(this,
					TutorialListTutorialActivity.class);
		
			listIntent.putExtra("EXTRA_LIST_TUTORIAL_FILTER", -4);
			listIntent.putExtra("difficulty", difficulty);
			listIntent.putExtra("maxTime", maxTime);
			listIntent.putExtra("categoryID", categoryId);
			startActivity(listIntent);
			break;
			
		// Lists typeOptions in a dialog, and the chosen item is handled by FilterDialogListener.
		case R.id.tv_tutorial_type:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getResources().getString(R.string.str_options));
			builder.setItems(typeOptions, new FilterDialogListener(this));
			builder.show();
			break;
			
		// Resets the category here directly. The rating and time are reset through their bars, so
		// their listeners refresh difficulty, maxTime and the labels whenever a value actually
		// changes.
		case R.id.bt_reset_filter:
			typeTextView.setText(getResources().getString(R.string.str_all));
			categoryId = -1;
			levelBar.setRating(0);
			timeBar.setProgress(0);
			break;
			
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.tutorial_filter_activity);
		closeButton = (TextView) findViewById(R.id.tv_button_close);
		findButton = (TextView) findViewById(R.id.tv_button_find);
		levelTextView = (TextView) findViewById(R.id.tv_action_level);
		levelBar = (RatingBar) findViewById(R.id.rb_action_level);
		typeTextView = (TextView) findViewById(R.id.tv_tutorial_type);
		timeCountTextView = (TextView) findViewById(R.id.tv_time_count);
		timeBar = (SeekBar) findViewById(R.id.sb_time_count);
		resetButton = (Button) findViewById(R.id.bt_reset_filter);
		closeButton.setOnClickListener(this);
		findButton.setOnClickListener(this);
		typeTextView.setOnClickListener(this);
		levelBar.setOnRatingBarChangeListener(this);
		timeBar.setOnSeekBarChangeListener(this);
		resetButton.setOnClickListener(this);
		// Until the bar is touched, difficulty is 0 while the label already reads easy, so an
		// untouched search sends 0.
		difficulty = 0;
		maxTime = 0;
		levelTextView.setText(this.getResources().getString(R.string.str_easy));
		timeCountTextView.setText("0 "
				+ this.getResources().getString(R.string.str_minutes));

		// Categories are requested with the app version and secure key, and the dialog options
		// come from this reply.
		categoryLoader = new TutorialCategoryBus(this);
		categoryLoader.setListener(new FilterCategoryCallback(this));
		categoryLoader.loadCategories(AppManager.getInstance().getVersion(), AppManager.getInstance().getSecureKey());

	}

	/**
	 * Progress is taken directly as minutes. For example, progress 45 sets maxTime to 45 and the
	 * label to "45 " plus the minutes word.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		switch (seekBar.getId()) {
		case R.id.sb_time_count:
			maxTime = progress;
			timeCountTextView.setText(progress
					+ " "
					+ this.getResources().getString(
							R.string.str_minutes));
			break;

		default:
			break;
		}

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser) {
		switch (ratingBar.getId()) {
		case R.id.rb_action_level:
			// Ratings up to 1 give 1, (1,2] gives 2, up to (3,4] gives 4, and above 4 gives 5;
			// e.g. 2.5 gives 3. The label below uses the same upper-inclusive bounds, so a
			// rating of exactly 1.0 stores difficulty 1 and shows the label for difficulty 1.
			difficulty = rating >= 0 && rating <= 1 ? 1 : rating > 1
					&& rating <= 2 ? 2 : rating > 2 && rating <= 3 ? 3 : rating > 3
					&& rating <= 4 ? 4 : 5;
			levelTextView.setText(rating >= 0 && rating <= 1 ? this
					.getResources().getString(R.string.str_easy)
					: rating > 1 && rating <= 2 ? this.getResources()
							.getString(R.string.str_normal)
							: rating > 2 && rating <= 3 ? this.getResources()
									.getString(R.string.str_hard)
									: rating > 3 && rating <= 4 ? this
											.getResources().getString(
													R.string.str_rather_hard)
											: this.getResources().getString(
													R.string.str_hardest));
			break;

		default:
			break;
		}

	}

}
