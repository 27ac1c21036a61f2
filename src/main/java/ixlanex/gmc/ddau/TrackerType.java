/*
 * Lists the three tracker kinds a caller can choose from.
 */
package ixlanex.gmc.ddau;

public enum TrackerType {
    APP_TRACKER,
    GLOBAL_TRACKER,
    ECOMMERCE_TRACKER,
}
