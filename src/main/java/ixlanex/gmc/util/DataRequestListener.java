/*
 * DeviceTokenListener that keeps a reference to the UserAccountHelper whose sendRequest installed
 * it.
 */
package ixlanex.gmc.util;

import ixlanex.gmc.bus.fetch.DeviceTokenListener;

final class DataRequestListener implements DeviceTokenListener {
    final UserAccountHelper outer;

    DataRequestListener(UserAccountHelper outer) {
        this.outer = outer;
    }
}
