/*
 * Application subclass that, on creation, initializes the Facebook SDK, applies a fresh
 * Configuration to the base resources, publishes itself through a static context, and installs a
 * process-wide crash handler. It also caches analytics trackers per TrackerType and can relaunch
 * the splash screen and end the process after a failure.
 */
package ixlanex.gmc.ddau;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.facebook.FacebookSdk;

import java.util.HashMap;

public class AplicationDDAU extends Application {
    
    public static int launchCount = 0;
    
    /**
     * Null until onCreate runs, so getAppContext returns null before the application is created.
     */
    private static Context appContext;
    
    public static Context getAppContext() {
        return AplicationDDAU.appContext;
    }
    
    /**
     * Guarded by the synchronized getTracker, which is the only code shown touching it; each key
     * holds at most one tracker.
     */
    HashMap<TrackerType, com.google.android.gms.analytics.Tracker> trackers = new HashMap<TrackerType, com.google.android.gms.analytics.Tracker>();

    // Creates each tracker only once per application instance
    synchronized public final com.google.android.gms.analytics.Tracker getTracker(TrackerType trackerId) {
        // On a miss the tracker is built and stored, so later calls for the same type return the
        // cached instance.
        if (!trackers.containsKey(trackerId)) {

            com.google.android.gms.analytics.GoogleAnalytics analytics = com.google.android.gms.analytics.GoogleAnalytics.getInstance(this);
            com.google.android.gms.analytics.Tracker t;
            // APP_TRACKER and every other type share the same call; only GLOBAL_TRACKER gets a
            // tracker from newTracker with the fixed id.
            if (trackerId == TrackerType.APP_TRACKER) {
                t = analytics.d();
            } else if (trackerId == TrackerType.GLOBAL_TRACKER) {
                t = analytics.newTracker("UX-XXXXXXXX-X");
            } else {
                t = analytics.d();
            }
            trackers.put(trackerId, t);
            
        }
        return trackers.get(trackerId);
    }
    
    public final void restartAfterCrash(Throwable ex) {
        ex.printStackTrace();
        Intent intent = new Intent(this, SplashScreenActivity.class);
        // The start comes from the application context rather than an activity, so NEW_TASK is
        // needed for startActivity to accept it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // The splash start is requested before exit(1) ends the current process.
        System.exit(1);
    }

    
    @Override
    public void onCreate() {
        super.onCreate();
        FacebookSdk.sdkInitialize(this);

        Configuration config = new Configuration();
        getBaseContext().getResources().updateConfiguration(config,
                        null);
        
        appContext = this;
        // Installed after appContext is set, so the handler runs with the static context already
        // available.
        Thread.setDefaultUncaughtExceptionHandler( new CrashHandler(this) );  
    }
}
