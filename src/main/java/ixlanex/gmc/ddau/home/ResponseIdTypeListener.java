/*
 * When a page response arrives, closes the progress dialog and opens the detail view using the
 * integer "Id" and "Type" fields of the JSON.
 */
package ixlanex.gmc.ddau.home;

import ixlanex.gmc.bus.fetch.PageListener;
import ixlanex.gmc.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

final class ResponseIdTypeListener implements PageListener {
    /** The owning fragment. */
	final NewsfeedFragment owner;

	/**
	 * Constructor.
	 * @param owner the owning fragment
	 */
    ResponseIdTypeListener(NewsfeedFragment owner) {
		this.owner = owner;
	}

    @Override
	public final void onPageLoaded(JSONObject response) {
		try {
			DialogHelper.setProgressCancelable(false);
			DialogHelper.dismissProgressDialog();
			// If either key is missing or not numeric, getInt throws and the detail is not opened,
			// but the dialog is already closed.
			owner.openDetail(response.getInt("Id"), response.getInt("Type"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
