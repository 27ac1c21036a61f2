/*
 * Holds the extra info of one newfeed item: an action message, an avatar object, a main object,
 * related objects, photos and an action total. JointClickListener fills it with Gson from the
 * item's extra mobile info and opens user details for the avatar object's ID.
 */
package ixlanex.gmc.ddaunewfeed.dto;

import java.util.List;

public class DTO_Newfeed_Extra_Info {
	private String ActionMessage;
	private DTO_Object AvatarObjectInfo;
	private List<DTO_Object> ListObjectInfo;
	private List<DTO_Photo> ListPhoto;
	private DTO_Object MainObjectInfo;
	private int TotalAction;

	public String getActionMessage() {
		return ActionMessage == null ? "" : ActionMessage;
	}

	/**
	 * Has no fallback, so it returns null when the avatar key is missing. The click handler calls
	 * getObjectID on the result directly.
	 */
	public DTO_Object getAvatarObjectInfo() {
		return AvatarObjectInfo;
	}

	/**
	 * This list and the photo list below have no default and are null when absent.
	 */
	public List<DTO_Object> getListObjectInfo() {
		return ListObjectInfo;
	}

	public List<DTO_Photo> getListPhoto() {
		return ListPhoto;
	}

	public DTO_Object getMainObjectInfo() {
		return MainObjectInfo;
	}

	public int getTotalAction() {
		return TotalAction;
	}

	public void setActionMessage(String actionMessage) {
		ActionMessage = actionMessage;
	}

	public void setAvatarObjectInfo(DTO_Object avatarObjectInfo) {
		AvatarObjectInfo = avatarObjectInfo;
	}

	public void setListObjectInfo(List<DTO_Object> listObjectInfo) {
		ListObjectInfo = listObjectInfo;
	}

	public void setListPhoto(List<DTO_Photo> listPhoto) {
		ListPhoto = listPhoto;
	}

	public void setMainObjectInfo(DTO_Object mainObjectInfo) {
		MainObjectInfo = mainObjectInfo;
	}

	public void setTotalAction(int totalAction) {
		TotalAction = totalAction;
	}
}
