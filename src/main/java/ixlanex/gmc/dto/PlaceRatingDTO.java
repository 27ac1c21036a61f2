/*
 * Serializable set of float scores with a text Class and a level. Its plain getters and setters
 * apply no range checks and no null handling.
 */
package ixlanex.gmc.dto;

import java.io.Serializable;

public class PlaceRatingDTO implements Serializable {

	private int ID;
	private float Food;
	private float Price;
	private float Space;
	private float Service;
	private float Position;
	private float Avg;
	private String Class;
	private float _Level;
	
	public int getID() {
		return ID;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public float getFood() {
		return Food;
	}
	public void setFood(float food) {
		Food = food;
	}
	public float getPrice() {
		return Price;
	}
	public void setPrice(float price) {
		Price = price;
	}
	public float getSpace() {
		return Space;
	}
	public void setSpace(float space) {
		Space = space;
	}
	public float getService() {
		return Service;
	}
	public void setService(float service) {
		Service = service;
	}
	public float getPosition() {
		return Position;
	}
	public void setPosition(float position) {
		Position = position;
	}
	public float getAvg() {
		return Avg;
	}
	public void setAvg(float avg) {
		Avg = avg;
	}
	/**
	 * Named getClass1 because Object.getClass() is final and cannot be overridden by a getter
	 * returning String. The setter can keep the name setClass because Object declares no such
	 * method.
	 */
	public String getClass1() {
		return Class;
	}
	public void setClass(String _class) {
		Class = _class;
	}
	public float get_Level() {
		return _Level;
	}
	public void set_Level(float _Level) {
		this._Level = _Level;
	}
}
