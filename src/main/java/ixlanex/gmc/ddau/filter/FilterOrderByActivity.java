/*
 * Offers eight sort choices, four fields each in descending or ascending order, and returns the
 * chosen one in the FilterDTO together with its visible label. Clicking an option stores a fixed
 * sort string in sortOrder. selectOption then clears every check, ticks the clicked view and
 * copies its text into sortLabel. onCreate replays a click on the option that matches the filter's
 * current sort string, so the initial state is set through the same path. Done writes sortOrder
 * into the filter and returns RESULT_OK, while Back returns RESULT_CANCELED and leaves the filter
 * unchanged.
 */
package ixlanex.gmc.ddau.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import ixlanex.gmc.ddau.AplicationDDAU;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.filter.FilterDTO;

public class FilterOrderByActivity extends FragmentActivity implements OnClickListener
{
	
	
	/*
	 * Params input
	 */
	private FilterDTO filter;
	/**
	 * Default sort string, paired with the label below. onCreate replays a click for the current
	 * sort, which overwrites both.
	 */
	private String sortOrder = "CreateDate%20desc";
	/**
	 * Read through the application context in a field initializer, so that context must already be
	 * available when this activity is constructed.
	 */
	private String sortLabel = AplicationDDAU.getAppContext().getResources().getString(R.string.str_lastest_create_date);
	
	// Views
	private View backButton;
	private TextView doneButton;
	private TextView createdDateDescView;
	private TextView createdDateAscView;
	private TextView ratingDescView;
	private TextView ratingAscView;
	private TextView nameDescView;
	private TextView nameAscView;
	private TextView distanceDescView;
	private TextView distanceAscView;
    
	// Result intent
	private Intent resultIntent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filter_order_by_activity);
		
		// Get params
		filter = (FilterDTO)getIntent().getSerializableExtra("EXTRA_FILTER_DTO");
		
		// Initialize views
		backButton			= findViewById(R.id.v_button_back);
		doneButton			= (TextView)findViewById(R.id.v_button_done);
		createdDateDescView	= (TextView)findViewById(R.id.tv_filter_created_date_des);
		createdDateAscView	= (TextView)findViewById(R.id.tv_filter_created_date_asc);
		ratingDescView		= (TextView)findViewById(R.id.tv_filter_rating_des);
		ratingAscView		= (TextView)findViewById(R.id.tv_filter_rating_asc);
		nameDescView		= (TextView)findViewById(R.id.tv_filter_name_des);
		nameAscView			= (TextView)findViewById(R.id.tv_filter_name_asc);
		distanceDescView	= (TextView)findViewById(R.id.tv_filter_distance_des);
		distanceAscView		= (TextView)findViewById(R.id.tv_filter_distance_asc);
		
		backButton.setOnClickListener(this);
		doneButton.setOnClickListener(this);
		
		createdDateDescView.setOnClickListener(this);
		createdDateAscView.setOnClickListener(this);
		ratingDescView.setOnClickListener(this);
		ratingAscView.setOnClickListener(this);
		nameDescView.setOnClickListener(this);
		nameAscView.setOnClickListener(this);
		distanceDescView.setOnClickListener(this);
		distanceAscView.setOnClickListener(this);
        
		// Initialize objects
		resultIntent = new Intent();
		
		// Mark the current sort order
		if(filter.getSortOrder().equals("CreateDate%20desc"))
		{
			// Calling onClick directly reuses the option branches, so sortOrder, the check mark
			// and sortLabel match the filter's existing order before the user touches anything.
			// The strings compared here must be spelled exactly as in onClick, including the
			// percent-encoded space.
			onClick(createdDateDescView);
		}
		else if(filter.getSortOrder().equals("CreateDate%20asc"))
		{
			onClick(createdDateAscView);
		}
		else if(filter.getSortOrder().equals("Rating%20desc"))
		{
			onClick(ratingDescView);
		}
		else if(filter.getSortOrder().equals("Rating%20asc"))
		{
			onClick(ratingAscView);
		}
		else if(filter.getSortOrder().equals("Name%20desc"))
		{
			onClick(nameDescView);
		}
		else if(filter.getSortOrder().equals("Name%20asc"))
		{
			onClick(nameAscView);
		}
		else if(filter.getSortOrder().equals("Distance%20desc"))
		{
			onClick(distanceDescView);
		}
		else
		{
			// Any sort string that matches none of the seven above is shown as distance ascending.
			onClick(distanceAscView);
		}
		
	}
	
	/**
	 * Keeps one option ticked. All eight checks are cleared before the chosen view gets the check
	 * drawable.
	 */
	private void selectOption(TextView selectOption)
	{
		// clear all
		createdDateDescView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		createdDateAscView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		
		ratingDescView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		ratingAscView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		
		nameDescView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		nameAscView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		
		distanceDescView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		distanceAscView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		
		// select
		selectOption.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check_orange, 0);
		// The label is taken from the ticked view's own text, so the caller receives what the user
		// saw selected.
		sortLabel = selectOption.getText().toString();
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Back
		case R.id.v_button_back:
			// Nothing is added to the intent on cancel, and the caller's filter is not modified.
			setResult(Activity.RESULT_CANCELED, resultIntent);
			
			onBackPressed();
			break;
		
		// Done
		case R.id.v_button_done:
			// Only Done commits sortOrder to the filter. Option clicks before it change only this
			// activity's fields.
			filter.setSortOrder(sortOrder);
			
			resultIntent.putExtra("EXTRA_FILTER_DTO", filter);
			resultIntent.putExtra("EXTRA_FILTER_ORDER_BY_STRING_SELECT", sortLabel);
			
			setResult(Activity.RESULT_OK, resultIntent);
			
			finish();
			break;
			
		case R.id.tv_filter_created_date_des:
			// Each option branch pairs a fixed sort string with its view. The string goes into the
			// filter and the view's text becomes the label.
			sortOrder = "CreateDate%20desc";
			selectOption(createdDateDescView);
			break;
			
		case R.id.tv_filter_created_date_asc:
			sortOrder = "CreateDate%20asc";
			selectOption(createdDateAscView);
			break;
			
		case R.id.tv_filter_rating_des:
			sortOrder = "Rating%20desc";
			selectOption(ratingDescView);
			break;
			
		case R.id.tv_filter_rating_asc:
			sortOrder = "Rating%20asc";
			selectOption(ratingAscView);
			break;
			
		case R.id.tv_filter_name_des:
			sortOrder = "Name%20desc";
			selectOption(nameDescView);
			break;
			
		case R.id.tv_filter_name_asc:
			sortOrder = "Name%20asc";
			selectOption(nameAscView);
			break;
			
		case R.id.tv_filter_distance_des:
			sortOrder = "Distance%20desc";
			selectOption(distanceDescView);
			break;
			
		case R.id.tv_filter_distance_asc:
			sortOrder = "Distance%20asc";
			selectOption(distanceAscView);
			break;
		}
	}
}
