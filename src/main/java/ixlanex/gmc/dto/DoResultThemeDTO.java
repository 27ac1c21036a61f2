/*
 * Has the same outcome fields as DoResultDTO, but StatusChange is a plain boolean, the boolean
 * getters use the is prefix, getMessage may return null, and the class is not Serializable.
 */
package ixlanex.gmc.dto;

 public class DoResultThemeDTO {
	private int BannedMinutes;
	private int Id;
	private String Message;
	private boolean Result;
	private boolean StatusChange;

	public int getBannedMinutes() {
		return BannedMinutes;
	}



	public int getId() {
		return Id;
	}



	public String getMessage() {
		return Message;
	}



	public boolean isResult() {
		return Result;
	}



	public boolean isStatusChange() {
		return StatusChange;
	}



	public void setBannedMinutes(int bannedMinutes) {
		BannedMinutes = bannedMinutes;
	}



	public void setId(int id) {
		Id = id;
	}



	public void setMessage(String message) {
		Message = message;
	}



	/**
	 * Takes a primitive boolean, so no null can reach the field.
	 */
	public void setResult(boolean result) {
		Result = result;
	}



	public void setStatusChange(boolean statusChange) {
		StatusChange = statusChange;
	}

}
