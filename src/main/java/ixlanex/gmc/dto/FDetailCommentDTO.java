/*
 * Wraps a list of detailed comments with a public Total that is set separately, so it need not
 * equal the list size.
 */
package ixlanex.gmc.dto;

import java.util.List;

public class FDetailCommentDTO {
	public List<DetailCommentDTO> List;
	public int Total;
	public List<DetailCommentDTO> getList() {
		return List;
	}
	public int getTotal() {
		return Total;
	}
	public void setList(List<DetailCommentDTO> list) {
		List = list;
	}
	public void setTotal(int total) {
		Total = total;
	}
	
}
