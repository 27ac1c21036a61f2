/*
 * Describes one action type with its point values, rules text, name and description; a plain bean
 * whose string getters return "" instead of null and whose int fields default to 0.
 */
package ixlanex.gmc.dto;

public class ActionTypeDTO {
    private String ActionRules;
    private int BasicPoint;
    private String Description;
    private int ID;
    private int MaxActionPoint;
    private String Name;

    public String getActionRules() {
        // ActionRules is kept as one string; nothing here parses it.
        return ActionRules == null ? "" : ActionRules;
    }

    public int getBasicPoint() {
        return BasicPoint;
    }

    public String getDescription() {
        return Description == null ? "" : Description;
    }

    public int getID() {
        return ID;
    }

    public int getMaxActionPoint() {
        return MaxActionPoint;
    }

    public String getName() {
        return Name == null ? "" : Name;
    }

    public void setActionRules(String value) {
        this.ActionRules = value;
    }

    public void setBasicPoint(int value) {
        this.BasicPoint = value;
    }

    public void setDescription(String value) {
        this.Description = value;
    }

    public void setID(int value) {
        this.ID = value;
    }

    public void setMaxActionPoint(int value) {
        this.MaxActionPoint = value;
    }

    public void setName(String value) {
        this.Name = value;
    }
}
