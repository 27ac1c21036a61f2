/*
 * On a list item click, shows a cancelable progress dialog and builds a feed item from the clicked
 * adapter row. Links that contain a fixed forum address open in the fragment's web view and the
 * dialog is closed. Any other link is cut down to its path and passed to loadDetail, and the
 * dialog stays up.
 */
package ixlanex.gmc.ddau.home;

import android.view.View;
import android.widget.AdapterView;

import ixlanex.gmc.bus.dto.NewfeedFacebookDTO;
import ixlanex.gmc.util.DialogHelper;

final class NewsfeedItemClickListener implements AdapterView.OnItemClickListener {
    /** The owning fragment. */
	final NewsfeedFragment owner;

	/**
	 * Constructor.
	 * @param owner the owning fragment
	 */
    NewsfeedItemClickListener(NewsfeedFragment owner) {
		this.owner = owner;
	}

    @Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		DialogHelper.showProgressDialog(owner.getActivity(), "", "Đang tải...");
		DialogHelper.setProgressCancelable(true);

		// Header rows come before data rows, so subtracting their count turns the clicked position
		// into an adapter index; position 3 with one header reads item 2.
		NewfeedFacebookDTO item = new NewfeedFacebookDTO(
				owner.adapter.getItems().get(
						position - owner.listView.getRefreshableView().getHeaderViewsCount()));

		String out = item.getLink();

		if (out.indexOf("http://forum.foodsite.example/") >= 0) {
			owner.openWebView(out);
			DialogHelper.dismissProgressDialog();
		} else {
			// Strip the scheme and host, keep the path
			out = out.substring(out.indexOf("//") + 2);
			out = out.substring(out.indexOf("/") + 1);
			owner.loadDetail(out);
		}
	}
}
