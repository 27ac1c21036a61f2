/*
 * Bundles a comment, its author's basic user data and a style link into one object; CommentInfo
 * and UserInfo are public fields, while CommentStyleLink is private.
 */
package ixlanex.gmc.dto;

public class DetailCommentDTO {
	public CommentDTO CommentInfo;
	private String CommentStyleLink;
	public UserBasicDTO UserInfo;
	
	public CommentDTO getCommentInfo() {
		return CommentInfo;
	}
	/**
	 * Returns null if the link was never set, since there is no "" fallback.
	 */
	public String getCommentStyleLink() {
		return CommentStyleLink;
	}
	public UserBasicDTO getUserInfo() {
		return UserInfo;
	}
	public void setCommentInfo(CommentDTO commentInfo) {
		CommentInfo = commentInfo;
	}
	public void setCommentStyleLink(String commentStyleLink) {
		CommentStyleLink = commentStyleLink;
	}
	public void setUserInfo(UserBasicDTO userInfo) {
		UserInfo = userInfo;
	}
}
