/*
 * Empty type for DoResultLoader's listener field; it declares no callback.
 */
package ixlanex.gmc.bus.callback.news;

public abstract interface DoResultListener
{
}
