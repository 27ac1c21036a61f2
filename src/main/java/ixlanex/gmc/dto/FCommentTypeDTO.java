/*
 * Wraps a list of CommentTypeDTO entries; the list is null until setList is called.
 */
package ixlanex.gmc.dto;

import java.util.List;

public class FCommentTypeDTO {
    private List<CommentTypeDTO> list;
	public List<CommentTypeDTO> getList() {
		return list;
	}
	public void setList(List<CommentTypeDTO> list) {
		this.list = list;
	}
    
}
