/*
 * Watches the province search box. After each edit it either filters by the full current text and
 * shows the clear button, or, when the box is empty, hides the button and restores the full list.
 */
package ixlanex.gmc.popup;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class ProvinceSearchWatcher implements TextWatcher
{
	final ProvinceListDialog dialog;
	
	ProvinceSearchWatcher(ProvinceListDialog owner)
	{
		super();
		dialog = owner;
	}
	
	@Override
	public final void afterTextChanged(Editable editable) {
		if(dialog.searchInput.getText().toString().length() > 0)
		{
			dialog.clearButton.setVisibility(View.VISIBLE);
			dialog.filterProvinces(dialog.searchInput.getText().toString());
		}
		else
		{
			dialog.clearButton.setVisibility(View.GONE);
			dialog.updateList(true);
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
		//Do nothing
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		//Do nothing
	}
}
