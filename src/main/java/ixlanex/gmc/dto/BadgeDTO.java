/*
 * Holds one badge; the string getters turn null into "", while ID and IsDeleted default to 0 and
 * false.
 */
package ixlanex.gmc.dto;

import java.io.Serializable;

public class BadgeDTO implements Serializable {
    private String Description;
    private int ID;
    private String Icon;
    private boolean IsDeleted;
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

    public String getName() {
        return Name == null ? "" : Name;
    }

    /**
     * The boolean getter uses the is prefix, giving the doubled name isIsDeleted, and the setter
     * takes a primitive, so null cannot reach the field.
     */
    public boolean isIsDeleted() {
        return IsDeleted;
    }

    public void setDescription(String value) {
        this.Description = value;
    }

    public void setID(int value) {
        this.ID = value;
    }

    public void setIcon(String value) {
        this.Icon = value;
    }

    public void setIsDeleted(boolean value) {
        this.IsDeleted = value;
    }

    public void setName(String value) {
        this.Name = value;
    }
}
