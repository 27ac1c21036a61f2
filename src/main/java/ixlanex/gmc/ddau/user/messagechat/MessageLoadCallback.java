package ixlanex.gmc.ddau.user.messagechat;

import android.view.View;

import ixlanex.gmc.adapter.MessageAdapter;
import ixlanex.gmc.bus.request.MessageListener;
import ixlanex.gmc.dto.FMessageDTO;

final class MessageLoadCallback implements MessageListener {
	final UserListGroupMessageActivity activity;

	MessageLoadCallback(UserListGroupMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onMessageLoaded(FMessageDTO dto) {
		// Saved first so LastItemListener compares the row count against the latest total.
		activity.totalCount = dto.getCountAllResult();
		if (activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		// The first page-0 result builds the adapter. firstPage flips only if rows came back, so
		// an empty result rebuilds the adapter on each refresh and shows the no-data view.
		if (activity.page == 0 && activity.firstPage) {
			activity.messageAdapter = new MessageAdapter(dto.getLstItem(), activity);
			activity.listView.setAdapter(activity.messageAdapter);
			if (dto != null && dto.getLstItem().size() > 0) {
				activity.firstPage = false;
			} else {
				activity.noDataView.setVisibility(View.VISIBLE);
			}
		} else {
			// A later page 0 (a refresh) replaces all rows; any other page is appended.
			if (activity.page == 0 && !activity.firstPage) {
				activity.messageAdapter.replaceMessages(dto.getLstItem());
			} else {
				activity.messageAdapter.addMessages(dto.getLstItem());
			}
		}
		// Ends the refresh spinner and clears loading so the next page can be requested.
		activity.listView.onRefreshComplete();
		activity.loading = false;
	}
}
