package ixlanex.gmc.bus.fetch;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.s;
import com.a.a.c.a_2;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.bus.dto.ConfigItemDTO;
import ixlanex.gmc.bus.dto.FConfigItemDTO;
import ixlanex.gmc.util.ApiEndpoints;
import ixlanex.gmc.util.AppManager;

/**
 * <b>ConfigLoader class</b><br>
 * <b>Description:</b> This class will be used to load the general information configuration for current application with ID and Key
 * 
 */
public final class ConfigLoader extends BaseService
{
	/**
	 * Assigned by ConfigCallback just before the dispatcher is posted. ConfigDispatcher reads it
	 * on the handler's thread.
	 */
	FConfigItemDTO config;
	final Handler handler;
	final Runnable dispatcher;

	/**
	 * Constructor. Set the default value for some variable
	 */
	public ConfigLoader(final Context context)
	{
		super(context);
		// The no-argument Handler binds to the looper of the constructing thread. So the loader
		// must be built on a looper thread, and configListener is called there.
		handler = new Handler();
		dispatcher = new ConfigDispatcher(this);
	}

	/**
	 * Check version of current application
	 * 
	 * @param conconfig
	 *            configuration information
	 * @param cont
	 *            context
	 * @return 1 if the configuration holds a higher version code than the installed one, else 0
	 */
	public static int checkVersionUpdate(final FConfigItemDTO conconfig, final Context cont)
	{
		int data = 0;
		int vCode = 0;
		// If several entries carry ID 25, the last one that parses wins. With none, vCode stays 0
		// and the result is 0.
		for (final ConfigItemDTO temp : conconfig.getList())
		{
			if (temp.getID() == 23)
			{
				temp.getValue();
			}
			if (temp.getID() == 25)
				try
				{
					vCode = Integer.parseInt(temp.getValue());
				}
				catch (Exception e)
				{
				}
		}
		// If the package lookup fails, the installed code stays 0, so any positive server code
		// returns 1.
		try
		{
			final PackageInfo manager = cont.getPackageManager().getPackageInfo(cont.getPackageName(), 0);
			data = manager.versionCode;
		}
		catch (Exception e)
		{
		}
		// Equal codes return 0. Only a strictly higher server code counts as an update.
		if (vCode > data)
		{
			return 1;
		}

		return 0;
	}

	/**
	 * Apply the values with IDs 29 and 30 from the configuration: device key and device secret.
	 * 
	 * @param conconfig
	 *            configuration information
	 */
	public static void applyConfigValues(final FConfigItemDTO conconfig)
	{
		// Later duplicates overwrite earlier ones. A missing ID leaves that AppManager field
		// unchanged.
		for (final ConfigItemDTO temp : conconfig.getList())
		{
			if (temp.getID() == 29)
				AppManager.deviceKey = temp.getValue();
			if (temp.getID() == 30)
				AppManager.deviceSecret = temp.getValue();
		}
	}

	/**
	 * Load Config
	 * 
	 * @param secureKey
	 *            secure key
	 */
	public void loadConfig(final String secureKey)
	{
		loading = true;
		// Key is the last parameter and is left empty here. requestUrl appends the key at send
		// time, so the logged URL and the retry URL never contain it.
		final String constr = ApiEndpoints.getBaseUrl() + ApiEndpoints.getConfig() + "Version=1&Key=";
		requestUrl(constr, secureKey);
	}

	/**
	 * Without a connection only a toast is shown and no listener is notified.
	 */
	public final void requestUrl(final String URL, final String secureKey)
	{
		Log.d("mapi", URL);
		if (!checkInternet())
			Toast.makeText(context, "Can't connect Internet", Toast.LENGTH_LONG).show();
		else
			a_2.a().a(new s(URL + secureKey, "GET"), new ConfigCallback(this, URL));
	}

	/**
	 * Set Listener for ConfigLoader
	 * 
	 * @param confListener
	 *            ConfigLoader listener
	 */
	public void setListener(final ConfigListener confListener)
	{
		// A null listener is ignored and the previous one is kept.
		if (confListener != null)
			configListener = confListener;
	}

	public ConfigListener configListener;
}
