/*
 * Describes one opening-hours entry for a place, pairing an open time and a close time held as
 * TimeDTO objects with a name and an extra state text. Name and OtherState read as empty strings
 * when null, but getTimeOpen and getTimeClose return null when unset. Callers must check them
 * before reading hour or minute parts.
 */
package ixlanex.gmc.dto;

import java.io.Serializable;

public class TimeOpenDTO implements Serializable {
    private int ID;
    private String Name;
    private String OtherState;
    private int PlaceID;
    private TimeDTO TimeClose;
    private TimeDTO TimeOpen;

    public int getID() {
        return ID;
    }

    public String getName() {
        if (Name == null)
            return "";
        return Name;
    }

    public String getOtherState() {
        if (OtherState == null)
            return "";
        return OtherState;
    }

    public int getPlaceID() {
        return PlaceID;
    }

    public TimeDTO getTimeClose() {
        return TimeClose;
    }

    public TimeDTO getTimeOpen() {
        return TimeOpen;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setOtherState(String otherState) {
        OtherState = otherState;
    }

    public void setPlaceID(int placeID) {
        PlaceID = placeID;
    }

    public void setTimeClose(TimeDTO timeClose) {
        TimeClose = timeClose;
    }

    public void setTimeOpen(TimeDTO timeOpen) {
        TimeOpen = timeOpen;
    }
}
