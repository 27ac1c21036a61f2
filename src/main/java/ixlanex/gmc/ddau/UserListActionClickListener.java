/*
 * Click handler whose only job is to ask the user list fragment for more users through loadMore.
 */
package ixlanex.gmc.ddau;

import android.view.View;

final class UserListActionClickListener implements android.view.View.OnClickListener {
	final ListUserFragment fragment;
	UserListActionClickListener(ListUserFragment listuserfragment) {
		super();
		fragment = listuserfragment;
	}

	@Override
	public final void onClick(View view) {
		fragment.loadMore();
	}
}
