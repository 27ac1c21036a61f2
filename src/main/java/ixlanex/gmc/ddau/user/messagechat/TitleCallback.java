package ixlanex.gmc.ddau.user.messagechat;

/**
 * Lets a chat fragment set the header title of its hosting screen.
 */
public interface TitleCallback {
	void onTitleChanged(String title);
}
