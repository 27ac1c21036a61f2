package ixlanex.gmc.ddau.user.messagechat;

import ixlanex.gmc.dto.UserBasicDTO;

/**
 * Chat send listener. onTextReceived updates an existing row. onUserMessageReceived adds a row for
 * a user or updates that user's row.
 */
public interface MessageCallback {
	void onTextReceived(String text);

	void onUserMessageReceived(UserBasicDTO user, String createDate);
}
