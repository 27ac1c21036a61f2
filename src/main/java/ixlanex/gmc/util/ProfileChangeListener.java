/*
 * Notified by ProfileUpdateListener after a newly loaded profile has been stored in
 * UserAccountHelper.
 */
package ixlanex.gmc.util;

public interface ProfileChangeListener {
    void onProfileChanged();
}
