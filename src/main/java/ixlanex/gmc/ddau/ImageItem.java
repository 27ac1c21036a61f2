/*
 * Serializable record of one image: photoId, which is -1 for items created from local paths, its
 * path, comment, display position and rank. Position is rewritten by the swap and delete
 * listeners. rank starts at 0 and has a getter but no setter here.
 */
package ixlanex.gmc.ddau;

import java.io.Serializable;

public class ImageItem implements Serializable {
	int photoId = -1;
	String path;
	String comment = "";
	int position ;
	int rank = 0;
	public ImageItem(int photoId, String comment, String path, int position) {
		super();
		this.photoId = photoId;
		this.comment = comment;
		this.path = path;
		this.position = position;
	}
	public final String getComment() {
		return comment;
	}
	public final void setPhotoId(int photoId) {
		this.photoId = photoId;
	}
	public final void setComment(String comment) {
		this.comment = comment;
	}
	public final String getPath() {
		return path;
	}
	public final void setPosition(int position) {
		this.position = position;
	}
	public final void setPath(String path) {
		this.path = path;
	}
	public final int getPhotoId() {
		return photoId;
	}
	public final int getPosition() {
		return position;
	}
	public final int getRank() {
		return rank;
	}
	
	

}
