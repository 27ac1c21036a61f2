/*
 * Holds one report type's ID, name and description. The string getters return an empty string
 * instead of null, and the setters store values as given.
 */
package ixlanex.gmc.dto;

public class ReportTypeDTO {

    private int ID;
    private String Name;
    private String Description;

    public String getDescription() {
        if (Description == null)
            return "";
        return Description;
    }

    public int getID() {
        return ID;
    }

    public String getName() {
        if (Name == null)
            return "";
        return Name;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setName(String name) {
        Name = name;
    }
}
