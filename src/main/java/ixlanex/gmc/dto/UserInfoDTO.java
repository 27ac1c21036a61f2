/*
 * Holds a user's personal profile details. Every String getter maps null to an empty string so
 * callers can display the values directly. Birthday, a java.sql.Date, is returned as stored and
 * may be null.
 */
package ixlanex.gmc.dto;

import java.io.Serializable;
import java.sql.Date;

public class UserInfoDTO implements Serializable {
	private int ID;
	private String Name;
	private String FirstName;
	private String LastName;
	private String City;
	/**
	 * The only reference-typed field whose getter has no default, so getBirthday can return null.
	 */
	private Date Birthday;
	private String Address;
	private boolean Gender;
	private String Description;
	private String Contact;
	private String Hobby;
	/**
	 * Stored as a plain int code with no values defined here; an unset status reads as 0.
	 */
	private int MaritalStatus;
	public String getAddress() {
		return Address==null ? "" : Address;
	}

	public Date getBirthday() {
		return Birthday;
	}

	public String getCity() {
		return City==null ? "" : City;
	}

	public String getContact() {
		return Contact==null ? "" : Contact;
	}

	public String getDescription() {
		return Description==null ? "" : Description;
	}

	public String getFirstName() {
		return FirstName==null ? "" : FirstName;
	}

	public boolean getGender() {
		return Gender;
	}

	public String getHobby() {
		return Hobby==null ? "" : Hobby;
	}

	public int getID() {
		return ID;
	}

	public String getLastName() {
		return LastName==null ? "" : LastName;
	}

	public int getMaritalStatus() {
		return MaritalStatus;
	}

	public String getName() {
		return Name==null ? "" : Name;
	}

	public void setAddress(String Address) {
		this.Address = Address;
	}

	public void setBirthday(Date Birthday) {
		this.Birthday = Birthday;
	}

	public void setCity(String City) {
		this.City = City;
	}

	public void setContact(String Contact) {
		this.Contact = Contact;
	}

	public void setDescription(String Description) {
		this.Description = Description;
	}

	public void setFirstName(String FirstName) {
		this.FirstName = FirstName;
	}

	/**
	 * Unboxes the Boolean argument into the primitive field, so passing null throws
	 * NullPointerException.
	 */
	public void setGender(Boolean Gender) {
		this.Gender = Gender;
	}

	public void setHobby(String Hobby) {
		this.Hobby = Hobby;
	}

	public void setID(int ID) {
		this.ID = ID;
	}

	public void setLastName(String LastName) {
		this.LastName = LastName;
	}

	public void setMaritalStatus(int MaritalStatus) {
		this.MaritalStatus = MaritalStatus;
	}

	public void setName(String Name) {
		this.Name = Name;
	}

}
