/*
 * Lists the product groups of a place's menu as tappable rows. The place name arrives as ResName
 * and the groups as a serialized FProductGroupDTO. With no groups the data area is swapped for the
 * no-data view; otherwise each group becomes a TextView preceded by a thin divider inside
 * productLayout. Rows carry their list index as a tag and each gets its own MenuItemClickListener.
 */
package ixlanex.gmc.ddau.place;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.dto.FProductGroupDTO;
import ixlanex.gmc.dto.ProductGroupWithProductDTO;
import ixlanex.gmc.util.ScreenUtils;

public class PlaceDetailMenuActivity extends TrackedActivity implements
		View.OnClickListener {
	private View noDataView;
	private LinearLayout dataLayout;
	private LinearLayout backLayout;
	private LinearLayout productLayout;
	private TextView titleView;
	FProductGroupDTO menuInfo;
	PlaceSubMenuFragment menuAdapter;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_menu_info_back:
			onBackPressed();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.place_detail_menu_activity);

		noDataView = findViewById(R.id.v_nodata);
		dataLayout = (LinearLayout) findViewById(R.id.ll_data);
		backLayout = (LinearLayout) findViewById(R.id.ll_menu_info_back);
		productLayout = (LinearLayout) findViewById(R.id.ll_product_of_place);
		titleView = (TextView) findViewById(R.id.tv_menu_title);

		// Get place name and product group from the previous activity
		titleView.setText(getIntent().getExtras().getString("ResName"));

		// The extra must be present; a null menuInfo would fail at the getItems() call below.
		menuInfo = (FProductGroupDTO) getIntent().getSerializableExtra(
				"EXTRA_DETAIL_MENU_INFO");
		// Null and empty item lists are treated alike.
		if ((menuInfo.getItems() == null)
				|| (menuInfo.getItems().size() == 0)) {
			dataLayout.setVisibility(View.GONE);
			noDataView.setVisibility(View.VISIBLE);
		} else {
			for (int i = 0; i < menuInfo.getItems().size(); i++) {
				// add divider line.
				View divider = new View(this);
				// A full-width view 1 pixel high, filled with a fixed color, serves as the
				// separator; one is added before every row, so the first row also has a line above
				// it.
				divider.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 1));
				divider.setBackgroundColor(0xFFD4D5D8);
				productLayout.addView(divider);

				ProductGroupWithProductDTO menuItemInfo = menuInfo
						.getItems().get(i);
				TextView menuItem = new TextView(getApplicationContext());
				menuItem.setLayoutParams(new LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				menuItem.setText(menuItemInfo.getName());
				menuItem.setLines(1);
				menuItem
						.setTextColor(getResources() 
								.getColorStateList(
										R.color.highlight_normal_text_press));
				menuItem
						.setBackgroundDrawable(getResources()
								.getDrawable(
										R.drawable.sl_highlight_normal_button_press));
				menuItem.setGravity(Gravity.CENTER);
				menuItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
				// 5dp above and below, converted to pixels for the current screen density.
				menuItem.setPadding(0, ScreenUtils.dpToPx(5,
						getApplicationContext()), 0, ScreenUtils.dpToPx(5,
								getApplicationContext()));
				// The tag is the row's position in menuInfo.getItems(); for example, the third
				// group gets 2.
				menuItem.setTag(i);
				menuItem.setOnClickListener(new MenuItemClickListener(this));
				productLayout.addView(menuItem);
				backLayout.setOnClickListener(this);
			}
		}
		// Also set here so the back row works when the list is empty.
		backLayout.setOnClickListener(this);
	}
}
