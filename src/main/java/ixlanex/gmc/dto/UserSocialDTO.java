/*
 * Links a user id to a Facebook id and token, both returned as "" when unset so callers can test
 * with isEmpty instead of null.
 */
package ixlanex.gmc.dto;

import java.io.Serializable;

public class UserSocialDTO implements Serializable {
	private int UserID;
	private String FacebookID, FacebookToken;
	
	public UserSocialDTO() {
		super();
	}
	
	public String getFacebookID() {
		return FacebookID == null ? "" : FacebookID;
	}
	public String getFacebookToken() {
		return FacebookToken == null ? "" : FacebookToken;
	}
	public int getUserID() {
		return UserID;
	}
	public void setFacebookID(String facebookID) {
		FacebookID = facebookID;
	}
	public void setFacebookToken(String facebookToken) {
		FacebookToken = facebookToken;
	}
	public void setUserID(int userID) {
		UserID = userID;
	}
	
}
