/*
 * Shows extra facts about a place: a list of advantages, a block of fixed fields, and facilities
 * fetched from the server. onCreate reads a serialized FPlaceFullMoreInfoDTO, fills
 * advantageLayout through pairs of addDivider and addInfoItem calls, and starts a
 * FacilityRequester whose FacilityCallback receives this activity. The fixed fields come only from
 * the first entry of getListMoreInfo(), and they keep their layout values when that list is empty.
 */
package ixlanex.gmc.ddau.place;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import ixlanex.gmc.bus.fetch2.FacilityRequester;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.FPlaceFullMoreInfoDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.ScreenUtils;

public class PlaceDetailMoreInfoActivity extends ixlanex.gmc.ddau.TrackedActivity
        implements
        View.OnClickListener {
    private LinearLayout backLayout;
    LinearLayout placeLayout;
    private LinearLayout advantageLayout;
    private TextView capacityView;
    private TextView nearbyView;
    private TextView navigationView;
    private TextView closingTimeView;
    private TextView holidayView;
    private TextView preparingTimeView;
    private FPlaceFullMoreInfoDTO moreInfo;

    /**
     * Appends a separator 1 pixel high; -1 is LayoutParams.MATCH_PARENT, and the signed color
     * -2828840 is the same ARGB value as the 0xFFD4D5D8 used for menu dividers.
     */
    final void addDivider(LinearLayout layout) {
        // add divider line.
        View divider = new View(this);
        divider.setLayoutParams(new LayoutParams(-1, 1));
        divider.setBackgroundColor(-2828840);
        layout.addView(divider);
    }

    /**
     * Appends one line of text in black (-16777216 is Color.BLACK) at 15sp, full width and wrapped
     * height (-1, -2), with 5dp vertical padding and the check_orange drawable 3dp to its left.
     */
    final void addInfoItem(String info, LinearLayout layout) {
        TextView advantageItem = new TextView(getApplicationContext());
        advantageItem.setLayoutParams(new LayoutParams(-1, -2));
        advantageItem.setText(info);
        advantageItem.setTextColor(-16777216);
        advantageItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        advantageItem.setPadding(0, ScreenUtils.dpToPx(5,
                getApplicationContext()), 0, ScreenUtils.dpToPx(5,
                getApplicationContext()));

        advantageItem.setCompoundDrawablesWithIntrinsicBounds(getResources()
                .getDrawable(R.drawable.check_orange), null, null, null);
        advantageItem.setCompoundDrawablePadding(ScreenUtils
                .dpToPx(3f, getApplicationContext()));
        layout.addView(advantageItem);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_more_info_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.place_detail_more_info_activity);

        // Controls
        backLayout = (LinearLayout) findViewById(R.id.ll_more_info_back);
        placeLayout = (LinearLayout) findViewById(R.id.ll_more_info_place);
        advantageLayout = (LinearLayout) findViewById(R.id.ll_advantage);
        capacityView = (TextView) findViewById(R.id.tv_capacity);
        nearbyView = (TextView) findViewById(R.id.tv_nearby);
        navigationView = (TextView) findViewById(R.id.tv_navigation);
        closingTimeView = (TextView) findViewById(R.id.tv_closing_time);
        holidayView = (TextView) findViewById(R.id.tv_holiday);
        preparingTimeView = (TextView) findViewById(R.id.tv_preparing_time);

        // Required extra: moreInfo and both of its lists are dereferenced without null checks.
        moreInfo = (FPlaceFullMoreInfoDTO) getIntent().getSerializableExtra(
                "EXTRA_PLACE_MORE_INFO");

        // Each advantage gets a divider before it, so a list of n entries adds 2n views; an empty
        // list adds none.
        for (int i = 0; i < moreInfo.getListProsInfo().size(); i++) {
            addDivider(advantageLayout);
            addInfoItem(moreInfo.getListProsInfo().get(i).getValue(),
                    advantageLayout);
        }

        // Fetching Facility Places
        FacilityRequester placeFacilityRequester = new FacilityRequester(this);
        // The place id comes from the ResID int extra, and Bundle.getInt yields 0 when that extra
        // is missing. The fetch is sent with the app's secure key, and its result goes to
        // FacilityCallback.
        placeFacilityRequester.setListener(new FacilityCallback(this));
        placeFacilityRequester.fetchFacility(getIntent().getExtras().getInt(
                        "ResID"),
                AppManager.getInstance().getSecureKey());

        // Only index 0 is read; any further entries are ignored.
        if (moreInfo.getListMoreInfo().size() > 0) {
            capacityView.setText(moreInfo.getListMoreInfo().get(0)
                    .getCapacity());
            nearbyView.setText(moreInfo.getListMoreInfo().get(0).getNearArea());
            navigationView.setText(moreInfo.getListMoreInfo().get(0)
                    .getDirection());
            closingTimeView.setText(moreInfo.getListMoreInfo().get(0)
                    .getTimeServed());
            holidayView
                    .setText(moreInfo.getListMoreInfo().get(0).getHolidays());
            preparingTimeView.setText(moreInfo.getListMoreInfo().get(0)
                    .getWaitingTime());
        }

        backLayout.setOnClickListener(this);
    }
}
