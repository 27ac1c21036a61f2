/*
 * Hosts the notification list fragment from its layout and starts the first load right after
 * setContentView, which needs the fragment's views to exist already; the back button goes to
 * NotificationBackClickListener.
 */
package ixlanex.gmc.ddau;

import android.os.Bundle;
import android.view.View;

public class NotificationActivity extends TrackedActivity{
	private NotificationListFragment listFragment;
	private View backButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.notification_activity);
		listFragment = (NotificationListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_list_notification);
		listFragment.loadNotifications();
		backButton = findViewById(R.id.v_button_back);
		backButton.setOnClickListener(new NotificationBackClickListener(this));
	}
}
