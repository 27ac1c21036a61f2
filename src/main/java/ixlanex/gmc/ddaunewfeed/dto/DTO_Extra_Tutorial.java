/*
 * Holds a tutorial's difficulty, finish time and creation date; the finish time is kept as text
 * and reads as an empty string when absent.
 */
package ixlanex.gmc.ddaunewfeed.dto;

public class DTO_Extra_Tutorial {
	private String CreateDate;
	private int Difficulty;
	private String FinishTime;
	public String getCreateDate() {
		return CreateDate;
	}
	/**
	 * This is a plain int, so it is 0 when it was never set.
	 */
	public int getDifficulty() {
		return Difficulty;
	}
	public String getFinishTime() {
		return FinishTime == null ? "" : FinishTime;
	}
	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}
	public void setDifficulty(int difficulty) {
		Difficulty = difficulty;
	}
	public void setFinishTime(String finishTime) {
		FinishTime = finishTime;
	}
	
	
}
