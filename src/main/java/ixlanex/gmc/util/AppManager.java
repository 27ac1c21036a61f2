/*
 * Process-wide holder that is built once through getOrCreate. Its constructor fills the static
 * fields with a new AesCipher and DdauDatabaseHelper, fetches a key string from ServerTimeService,
 * then installs the bundled database from assets. getInstance only returns what getOrCreate built,
 * so it yields null until getOrCreate has run once. initForActivity is independent of the instance
 * and warms other singletons from an Activity.
 */
package ixlanex.gmc.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

import ixlanex.gmc.adapter2.ChecksumCalculator;
import ixlanex.gmc.bus.ServerTimeService;

public final class AppManager
{
    private static AppManager instance;
    /**
     * Static, so code elsewhere can reach the cipher and database helper without an AppManager;
     * the constructor assigns them and later calls do not.
     */
    public static AesCipher keyStore;
    public static DdauDatabaseHelper databaseHelper = null;
    public static String deviceKey = "";
    public static String deviceSecret = "";
    private int version;
    private String secureKey = "";

    private AppManager(Context context)
    {
        try
        {
            // If any step in this block throws one of the two caught exceptions, the remaining
            // steps are skipped. databaseHelper may then stay null and secureKey empty, and the
            // instance is still stored.
            keyStore = new AesCipher();
            databaseHelper = new DdauDatabaseHelper(context);
            refreshKey(context);
            // Logs only whether a key was obtained, never the key itself.
            Log.e("refreshkey", ">>keySecure>> loaded: " + !TextUtils.isEmpty(secureKey));
            databaseHelper.copyDatabaseFromAssets();
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
        catch (NoSuchPaddingException e)
        {
            e.printStackTrace();
        }


    }

    public static AppManager getInstance()
    {
        return instance;
    }

    public static AppManager getOrCreate(Context context)
    {
        Log.e("mapi", ">>instance>>" + instance);
        // Only the first call's context is used; later contexts are ignored once the instance
        // exists.
        if (instance == null)
        {
            instance = new AppManager(context);
        }
        return instance;
    }



    /**
     * ScreenUtils and ChecksumCalculator receive the Activity itself, while the helpers that take
     * a Context get the application context.
     */
    public static void initForActivity(Activity activity)
    {
        ImageLoaderConfig.getInstance(activity.getApplicationContext());
        ScreenUtils.initScreenSize(activity);
        ChecksumCalculator.getInstance().computeValue(activity);
        UserAccountHelper.getInstance(activity.getApplicationContext());
        LocationHelper.getInstance(activity.getApplicationContext());

    }

    public static DdauDatabaseHelper getDatabaseHelper()
    {
        return databaseHelper;
    }

    public final String getSecureKey()
    {
        return secureKey;
    }

    public final void refreshKey(Context context)
    {
        // The key is whatever fetchServerTime returns; each call replaces the previous value.
        secureKey = (new ServerTimeService(context)).fetchServerTime();
    }

    public final int getVersion()
    {
        // Always returns 1; the field is reassigned on every call.
        version = 1;
        return version;
    }
}
