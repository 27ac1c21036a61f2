/*
 * Host side for ContactListLoader and ContactUserLoader. They read page index, size and activity
 * from it and hand it user lists. They call onPageLoaded when paging should stop, or onPageEmpty
 * when the first page has no list.
 */
package ixlanex.gmc.ddau.loader;

import android.app.Activity;

import java.util.List;

import ixlanex.gmc.dto.UserBasicWithFriendDTO;

public abstract interface UserListView {
	
	public abstract List<UserBasicWithFriendDTO> getUsers();
	
	public abstract void setUsers(List<UserBasicWithFriendDTO> users);
	
	public abstract void appendUsers(List<UserBasicWithFriendDTO> users);
	
	public abstract int getPageIndex();
	
	public abstract int getPageSize();
	
	public abstract Activity getHostActivity();
	
	public abstract void onPageLoaded();
	
	public abstract void onPageEmpty();
	
}
