/*
 * Holds one approval state with a name, description, icon and int Color; unlike most beans here,
 * every getter returns the stored value unchanged, so the strings may be null.
 */
package ixlanex.gmc.dto;

import java.io.Serializable;

public class ApproveStateDTO implements Serializable {

    /**
     * A plain int; this class applies no colour format or range check.
     */
    private int Color;
    private String Description;
    private int ID;
    private String Icon;
    private String Name;

    public int getColor() {
        return Color;
    }

    public String getDescription() {
        return Description;
    }

    public int getID() {
        return ID;
    }

    public String getIcon() {
        return Icon;
    }

    public String getName() {
        return Name;
    }

    public void setColor(int value) {
        this.Color = value;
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

    public void setName(String value) {
        this.Name = value;
    }
}
