/*
 * Bundles one full recipe record with a user's basic profile; each is held as a separate object
 * that stays null until its setter is called.
 */
package ixlanex.gmc.dto;

import java.io.Serializable;

public class TutorialDTO implements Serializable {

	private TutorialCookingDTO DishRecipe;
	private UserBasicWithFriendDTO UserBasicInfo;
	public TutorialCookingDTO getDishRecipe() {
		return DishRecipe;
	}
	public UserBasicWithFriendDTO getUserBasicInfo() {
		return UserBasicInfo;
	}
	public void setDishRecipe(TutorialCookingDTO DishRecipe) {
		this.DishRecipe = DishRecipe;
	}
	public void setUserBasicInfo(UserBasicWithFriendDTO UserBasicInfo) {
		this.UserBasicInfo = UserBasicInfo;
	}

}
