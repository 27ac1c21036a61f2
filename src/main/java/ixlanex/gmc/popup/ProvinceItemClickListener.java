/*
 * Handles a tap in the province list. It takes the province from whichever list the adapter shows,
 * marks it selected, notifies the listener and closes the dialog.
 */
package ixlanex.gmc.popup;

import android.view.View;
import android.widget.AdapterView;

final class ProvinceItemClickListener implements AdapterView.OnItemClickListener
{
	final ProvinceListDialog dialog;

	ProvinceItemClickListener(ProvinceListDialog owner)
	{
		super();
		dialog = owner;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// showingAll tells which list backs the adapter, so position indexes the rows the user
		// sees. For example, after filtering, position 0 is the first match, not the first
		// province.
		if(dialog.showingAll)
		{
			dialog.selectedProvince = dialog.allProvinces.get(position);
		}
		else
		{
			dialog.selectedProvince = dialog.filteredProvinces.get(position);
		}
		
		dialog.provinceAdapter.setSelectedId(dialog.selectedProvince.getID());
		
		if(dialog.selectListener != null)
			dialog.selectListener.onProvinceSelected(dialog.selectedProvince);
		
		dialog.dismiss();
	}
}
