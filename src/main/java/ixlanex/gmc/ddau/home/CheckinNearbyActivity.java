/*
 * Sets up a screen that lists nearby places. It fills the header with the places-list title and
 * the nearby topic, hides the follow label, and sends the back button to the normal back action.
 * The list itself is the fragment declared in the layout: onCreate clears it, gives it a
 * PlaceListLoader bound to that fragment and this activity, and then starts it with
 * onPlacesLoaded.
 */
package ixlanex.gmc.ddau.home;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.ddau.list.PlaceListLoader;
import ixlanex.gmc.ddau.place.ListPlaceFragment;

public class CheckinNearbyActivity extends TrackedActivity implements
		OnClickListener {
	private View v_button_back_place_related;
	private TextView tv_header_topic,tv_follow_topic,tv_topic_name;
	private ListPlaceFragment placeFragment;

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.v_button_back_place_related:
			onBackPressed();
			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.checkin_nearby_activity);

		this.v_button_back_place_related = findViewById(R.id.v_button_back_place_related);
		this.tv_header_topic = (TextView) findViewById(R.id.tv_header_topic);
		this.tv_follow_topic = (TextView) findViewById(R.id.tv_follow_topic);
		this.tv_topic_name = (TextView) findViewById(R.id.tv_topic_name);
		FragmentManager fragmentManager = this.getSupportFragmentManager();
		// The fragment comes from the inflated layout, so setContentView must run first; a null
		// result skips all list setup.
		this.placeFragment = (ListPlaceFragment) fragmentManager
				.findFragmentById(R.id.fragment_list_related_place);

		this.v_button_back_place_related.setOnClickListener(this);
		
		tv_header_topic.setText(this.getResources().getString(R.string.str_places_list));
		tv_follow_topic.setVisibility(View.INVISIBLE);
		tv_topic_name.setText(this.getResources().getString(R.string.str_places_nearby));
		if (placeFragment != null) {
			// Resetting before the loader is attached means the first load starts from an empty
			// list; the call then passes 10 and true to onPlacesLoaded.
			this.placeFragment.resetList();
			this.placeFragment.loadController = new PlaceListLoader(
					this.placeFragment, this);
			this.placeFragment.onPlacesLoaded(10,
					true);
		}

	}
}
