package ixlanex.gmc.ddau.home;

import android.view.View;

/**
 * Invite row. Ignores the clicked view and calls openInviteFriend.
 */
final class InviteFriendClickListener
	implements android.view.View.OnClickListener
{

	@Override
	public final void onClick(View view)
	{
		fragment.openInviteFriend();
	}

	InviteFriendClickListener(MoreFragment morefragment)
	{
		fragment = morefragment;
	}

	final MoreFragment fragment;
}
