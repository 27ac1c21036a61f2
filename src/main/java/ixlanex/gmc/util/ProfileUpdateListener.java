/*
 * Takes a loaded profile and writes it into the owning UserAccountHelper. It then clears the
 * loading flag and notifies any ProfileChangeListener, and only after that marks the fetcher as no
 * longer busy.
 */
package ixlanex.gmc.util;

import ixlanex.gmc.bus.request.UserProfileListener;
import ixlanex.gmc.dto.UserProfileDTO;

final class ProfileUpdateListener implements UserProfileListener {
    final UserAccountHelper outer;

    ProfileUpdateListener(UserAccountHelper outer) {
        this.outer = outer;
    }

    @Override
    public final void onLoaded(UserProfileDTO userProfileDTO) {
        outer.profile = userProfileDTO;
        outer.profileLoading = false;
        if (outer.profileChangeListener != null) outer.profileChangeListener.onProfileChanged();
        outer.profileRequest.busy = false;
    }
}
