/*
 * Holds a theme's follower count and place count, both 0 when unset.
 */
package ixlanex.gmc.ddaunewfeed.dto;

public class DTO_Extra_Theme {
	private int TotalFollow;

	private int TotalPlace;

	public int getTotalFollow() {
		return TotalFollow;
	}

	public int getTotalPlace() {
		return TotalPlace;
	}

	public void setTotalFollow(int totalFollow) {
		TotalFollow = totalFollow;
	}

	public void setTotalPlace(int totalPlace) {
		TotalPlace = totalPlace;
	}

	
}
