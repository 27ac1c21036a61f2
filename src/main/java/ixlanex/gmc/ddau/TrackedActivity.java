/*
 * Base activity that reports start and stop to Google Analytics and keeps the signed-in user's id
 * and profile in saved instance state. On restore it writes them back into UserAccountHelper.
 * onCreate also asks the application object for the app tracker.
 */
package ixlanex.gmc.ddau;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import ixlanex.gmc.dto.UserProfileDTO;
import ixlanex.gmc.util.UserAccountHelper;

public class TrackedActivity extends FragmentActivity {
	/**
	 * Bundle keys; saving and restoring read the same fields, so the two stay in step.
	 */
	String userIdKey = "abc";
	String userProfileKey = "def";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate( savedInstanceState );
		
		((AplicationDDAU) getApplication()).getTracker( TrackerType.APP_TRACKER );
    }
	
	@Override
    protected void onRestoreInstanceState( Bundle savedInstanceState ) {
    	super.onRestoreInstanceState( savedInstanceState );
    	// Any exception is ignored, so a failed restore leaves the helper unchanged; a missing id
    	// key gives 0 rather than an error.
    	try {
    		UserAccountHelper.getInstance( this ).userId = savedInstanceState.getInt( userIdKey );
    		UserAccountHelper.getInstance( this ).profile = (UserProfileDTO) savedInstanceState.getSerializable( userProfileKey );
    	} catch (Exception e) {}
    }
    
    @Override
    protected void onSaveInstanceState( Bundle outState ) {
    	super.onSaveInstanceState( outState );
    	// Errors here are ignored, and super has already saved the view state.
    	try {
    		outState.putInt( userIdKey, UserAccountHelper.getInstance( this ).userId );
    		outState.putSerializable( userProfileKey, UserAccountHelper.getInstance( this ).profile );
    	} catch (Exception e) {}
    }

	@Override
    protected void onStart() {
        super.onStart();
        // Paired with reportActivityStop in onStop, so every started activity is also reported as
        // stopped.
        com.google.android.gms.analytics.GoogleAnalytics.getInstance( this ).reportActivityStart( this );
    }

    @Override
    protected void onStop() {
        super.onStop();
        com.google.android.gms.analytics.GoogleAnalytics.getInstance( this ).reportActivityStop( this );
    }
}
