/*
 * Describes one level by a MinPoint and MaxPoint pair, a name, an icon, a description and a
 * deleted flag. The three string getters map null to an empty string, while the fields themselves
 * keep whatever the setters stored.
 */
package ixlanex.gmc.dto;

public class LevelDTO {
	private String Description;
	private int ID;
	private String Icon;
	private boolean IsDeleted;
	private int MaxPoint;
	private int MinPoint;
	private String Name;

	public String getDescription() {
		return Description == null ? "" : Description;

	}

	public int getID() {
		return ID;
	}

	public String getIcon() {
		return Icon == null ? "" : Icon;
	}

	public int getMaxPoint() {
		return MaxPoint;
	}

	public int getMinPoint() {
		return MinPoint;
	}

	public String getName() {
		return Name == null ? "" : Name;
	}

	/**
	 * The accessor name repeats "Is" because the bean-style prefix is added to a field already
	 * called IsDeleted.
	 */
	public boolean isIsDeleted() {
		return IsDeleted;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public void setIcon(String icon) {
		Icon = icon;
	}

	public void setIsDeleted(boolean isDeleted) {
		IsDeleted = isDeleted;
	}

	public void setMaxPoint(int maxPoint) {
		MaxPoint = maxPoint;
	}

	public void setMinPoint(int minPoint) {
		MinPoint = minPoint;
	}

	public void setName(String name) {
		Name = name;
	}

}
