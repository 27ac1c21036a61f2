/*
 * Callback that hands an edited photo description to whoever is waiting for it.
 */
package ixlanex.gmc.ddau;

public interface DescriptionChangeListener {

	public void onDescriptionChanged( String description );
}
