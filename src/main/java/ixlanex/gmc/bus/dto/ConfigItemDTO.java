/*
 * Holds an int ID and three strings (AttributeName, Value and Description) behind plain getters
 * and setters. The setters do no checks, so an unset string reads as null and an unset ID reads as
 * 0.
 */
package ixlanex.gmc.bus.dto;

public class ConfigItemDTO {
    private int ID;
    private String AttributeName;
    private String Value;
    private String Description;

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setAttributeName(String attributeName) {
        AttributeName = attributeName;
    }

    public void setValue(String value) {
        Value = value;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getID() {
        return ID;
    }

    public String getAttributeName() {
        return AttributeName;
    }

    public String getValue() {
        return Value;
    }

    public String getDescription() {
        return Description;
    }


}
