/*
 * Serializable holder for extra details of a place, tied to a PlaceID and an AreaID, with every
 * detail kept as free text.
 */
package ixlanex.gmc.dto;

import java.io.Serializable;

public class PlaceMoreInfoDTO implements Serializable {
	/**
	 * The int ids read as 0 until their setters are called.
	 */
	private int ID;
	private int AreaID;
	private int PlaceID;
	private String WaitingTime;
	private String Capacity;
	private String Direction;
	private String NearArea;
	private String Holidays;
	private String TimeServed;

	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public int getAreaID() {
		return AreaID;
	}

	public void setAreaID(int areaID) {
		AreaID = areaID;
	}

	public int getPlaceID() {
		return PlaceID;
	}

	public void setPlaceID(int placeID) {
		PlaceID = placeID;
	}

	/**
	 * Each String getter returns "" when its field is null, so unset details read as empty text.
	 * The setters store null unchanged.
	 */
	public String getWaitingTime() {
		return WaitingTime == null ? "" : WaitingTime;
	}

	public void setWaitingTime(String waitingTime) {
		WaitingTime = waitingTime;
	}

	public String getCapacity() {
		return Capacity == null ? "" : Capacity;
	}

	public void setCapacity(String capacity) {
		Capacity = capacity;
	}

	public String getDirection() {
		return Direction == null ? "" : Direction;
	}

	public void setDirection(String direction) {
		Direction = direction;
	}

	public String getNearArea() {
		return NearArea == null ? "" : NearArea;
	}

	public void setNearArea(String nearArea) {
		NearArea = nearArea;
	}

	public String getHolidays() {
		return Holidays == null ? "" : Holidays;
	}

	public void setHolidays(String holidays) {
		Holidays = holidays;
	}

	public String getTimeServed() {
		return TimeServed == null ? "" : TimeServed;
	}

	public void setTimeServed(String timeServed) {
		TimeServed = timeServed;
	}	
}
