/*
 * Receives the fetched configuration, applies its values, then stores the version-update check
 * result as the splash screen's update status. A null config gives -1, as a failed request does.
 */
package ixlanex.gmc.ddau;

import ixlanex.gmc.bus.dto.FConfigItemDTO;
import ixlanex.gmc.bus.fetch.ConfigListener;
import ixlanex.gmc.bus.fetch.ConfigLoader;

final class ConfigLoadListener implements ConfigListener {
	final SplashScreenActivity activity;

	ConfigLoadListener(SplashScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfigLoaded(FConfigItemDTO config) {
		if (config != null) {
			ConfigLoader.applyConfigValues(config);
			activity.updateStatus = ConfigLoader.checkVersionUpdate(config, activity);
		} else {
			activity.updateStatus = -1;
		}
	}
}
