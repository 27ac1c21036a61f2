/*
 * Holds the editable profile fields sent in an update, keyed by ID: names, contact, description,
 * hobby, address, city, birthday, marital status and gender. Text getters return "" for null, so
 * an unset text field cannot be told apart from one cleared to empty.
 */
package ixlanex.gmc.dto;

public class UserUpdateDTO {

	private String  Name, FirstName, LastName, Contact, Description, Hobby, 
					Address, City;
	/**
	 * Birthday and MaritalStatus are boxed, so unlike the other fields they stay null when unset,
	 * and their getters return that null. Birthday is a Long here, whereas the profile holder
	 * keeps it as a string.
	 */
	private Long Birthday;
	private int ID;
	private Integer MaritalStatus;
	/**
	 * Gender is a primitive that defaults to false, so an update built without setGender carries
	 * false rather than no value.
	 */
	private boolean Gender;
	
	public String getAddress() {
		
		return Address == null ? "" : Address;
	}

	public Long getBirthday() {
		return Birthday;
	}

	public String getCity() {
		return City == null ? "" : City;
	}

	public String getContact() {
		return Contact == null ? "" : Contact;
	}

	public String getDescription() {
		return Description == null ? "" : Description;
	}

	public String getFirstName() {
		return FirstName == null ? "" : FirstName;
	}

	public String getHobby() {
		return Hobby == null ? "" : Hobby;
	}

	public int getID() {
		return ID;
	}

	public String getLastName() {
		return LastName == null ? "" : LastName;
	}	

	public Integer getMaritalStatus() {
		return MaritalStatus;
	}

	public String getName() {
		return Name == null ? "" : Name;
	}

	public boolean isGender() {
		return Gender;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public void setBirthday(Long birthday) {
		Birthday = birthday;
	}

	public void setCity(String city) {
		City = city;
	}

	public void setContact(String contact) {
		Contact = contact;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public void setFirstName(String firstName) {
		FirstName = firstName;
	}

	public void setGender(boolean gender) {
		Gender = gender;
	}

	public void setHobby(String hobby) {
		Hobby = hobby;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public void setLastName(String lastName) {
		LastName = lastName;
	}

	public void setMaritalStatus(Integer maritalStatus) {
		MaritalStatus = maritalStatus;
	}

	public void setName(String name) {
		Name = name;
	}

}
