/*
 * Carries the outcome of an action: a success flag, a message, an ID, a banned-minutes count and
 * an ApproveStateDTO for the status change. getMessage returns "" for null.
 */
package ixlanex.gmc.dto;

import java.io.Serializable;

 public class DoResultDTO implements Serializable{
    private int BannedMinutes;
    private int Id;
    private String Message;
    private boolean Result;
    private ApproveStateDTO StatusChange;
	public int getBannedMinutes() {
		return BannedMinutes;
	}
	public int getId() {
		return Id;
	}
	public String getMessage() {
		return Message==null?"":Message;
	}
	public boolean getResult() {
		return Result;
	}
	public ApproveStateDTO getStatusChange() {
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
	 * Unboxes its Boolean, so null throws NullPointerException; the matching getter is getResult
	 * rather than isResult.
	 */
	public void setResult(Boolean result) {
		Result = result;
	}
	public void setStatusChange(ApproveStateDTO statusChange) {
		StatusChange = statusChange;
	}
    
    
}
