/*
 * Pairs an int point total with a creation-date string, both returned exactly as stored.
 */
package ixlanex.gmc.dto;

public class PointGroupDTO {
	private int TotalPoint;
    private String CreateDate;
    public String getCreateDate() {
		return CreateDate;
	}
	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}
	public int getTotalPoint() {
		return TotalPoint;
	}
	public void setTotalPoint(int totalPoint) {
		TotalPoint = totalPoint;
	}
   
}
