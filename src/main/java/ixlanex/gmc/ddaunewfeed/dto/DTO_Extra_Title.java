/*
 * Holds the title line of a feed action: the action text, the action type ID, the total count and
 * the users involved, each with an ID and a name.
 */
package ixlanex.gmc.ddaunewfeed.dto;

import java.util.List;

public class DTO_Extra_Title {
	private String ActionText;

	private int ExtraActionTypeID;

	/**
	 * Despite the name, this holds User objects with both an ID and a name, not bare IDs.
	 */
	private List<User> ListUserID;

	private int TotalAction;

	public String getActionText() {
		return ActionText == null ? "" : ActionText;
	}

	/**
	 * The accessor is named ...Id while the field is ExtraActionTypeID; data keys match the field
	 * name, not the accessor.
	 */
	public int getExtraActionTypeId() {
		return ExtraActionTypeID;
	}

	/**
	 * No fallback: this returns null when the list was never set.
	 */
	public List<User> getListUserID() {
		return ListUserID;
	}

	public int getTotalAction() {
		return TotalAction;
	}

	public void setActionText(String actionText) {
		ActionText = actionText;
	}

	public void setExtraActionTypeId(int extraActionTypeId) {
		ExtraActionTypeID = extraActionTypeId;
	}

	public void setListUserID(List<User> listUserID) {
		ListUserID = listUserID;
	}

	public void setTotalAction(int totalAction) {
		TotalAction = totalAction;
	}

	/**
	 * A non-static inner class; a missing Name reads as an empty string.
	 */
	public class User {
		private int ID;
		private String Name;

		public int getID() {
			return ID;
		}

		public String getName() {
			return Name == null ? "" : Name;
		}

		public void setID(int iD) {
			ID = iD;

		}

		public void setName(String name) {
			Name = name;
		}

	}
}
