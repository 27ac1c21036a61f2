/*
 * Share button handler that passes the current topic's share link to the owning activity's
 * shareLink.
 */
package ixlanex.gmc.ddau;

import android.view.View;

final class ShareClickListener implements View.OnClickListener {
	final TopicContentFragment fragment;

	ShareClickListener(TopicContentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View p1) {
		fragment.activity.shareLink(fragment.topic.getLinkShare());
	}
}
