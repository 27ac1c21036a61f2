/*
 * Holds one generic feed object: its ID, type, name, description, rating, photo link, like state
 * and a type-specific ExtraInfo JSON string. getUser turns type-2 objects into a UserBasicDTO by
 * parsing ExtraInfo as DTO_Extra_User.
 */
package ixlanex.gmc.ddaunewfeed.dto;

import com.google.gson.Gson;

import ixlanex.gmc.dto.UserBasicDTO;
import ixlanex.gmc.dto.UserLikeDTO;
import ixlanex.gmc.util.FormatUtils;

public class DTO_Object {
	private Float AvgRating;
	private String Description;
	/**
	 * A JSON string whose shape depends on ObjectTypeID; for type 2, getUser parses it as
	 * DTO_Extra_User.
	 */
	private String ExtraInfo;
	private String Name;
	private int ObjectID;
	private int ObjectTypeID;
	private String PhotoLink;
	private UserLikeDTO UserLike;

	public Float getAvgRating() {
		return AvgRating == null ? 0 : AvgRating;
	}

	public String getDescription() {
		return Description == null ? "" : Description;
	}

	public String getExtraInfo() {
		return ExtraInfo == null ? "" : ExtraInfo;
	}

	public String getName() {
		return Name == null ? "" : Name;
	}

	public int getObjectID() {
		return ObjectID;
	}

	public int getObjectTypeID() {
		return ObjectTypeID;
	}

	/**
	 * Returns the stored link passed through FormatUtils.toCdnPath on every call; the setter keeps
	 * the raw value.
	 */
	public String getPhotoLink() {
		return FormatUtils.toCdnPath(PhotoLink);
	}

	/**
	 * Returns null for any type other than 2, and a new UserBasicDTO on each call, parsing
	 * ExtraInfo again each time. If ExtraInfo is null, Gson yields null and the counters keep the
	 * UserBasicDTO defaults. Example: type 2, ID 15, ExtraInfo {"FriendTotal":3} gives a user with
	 * ID 15, friend total 3, and name and username both set to Name.
	 */
	public UserBasicDTO getUser() {
		UserBasicDTO user = null;
		// chi doi tuong loai 2 (user) moi co thong tin user
		if (ObjectTypeID == 2) {
			DTO_Extra_User userTemp = new Gson().fromJson(ExtraInfo,
					DTO_Extra_User.class);
			user = new UserBasicDTO();
			if (userTemp != null) {
				user.setCommentTotal(userTemp.getCommentTotal());
				user.setFriendTotal(userTemp.getFriendTotal());
				user.setReviewTotal(userTemp.getReviewTotal());
			}
			user.setID(ObjectID);
			user.setName(Name);
			user.setUserName(Name);
			// Uses the raw PhotoLink field, not the CDN path that getPhotoLink returns.
			user.setUserAvatar(PhotoLink);
		}

		return user;
	}

	/**
	 * Lazily stores an empty UserLikeDTO so the result is never null and the same object is shared
	 * across calls.
	 */
	public UserLikeDTO getUserLike() {
		if (UserLike == null) {
			UserLike = new UserLikeDTO();

		}
		return UserLike;
	}

	public void setAvgRating(Float avgRating) {
		AvgRating = avgRating;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public void setExtraInfo(String extraInfo) {
		ExtraInfo = extraInfo;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setObjectID(int objectID) {
		ObjectID = objectID;
	}

	public void setObjectTypeID(int objectTypeID) {
		ObjectTypeID = objectTypeID;
	}

	public void setPhotoLink(String photoLink) {
		PhotoLink = photoLink;
	}

	public void setUserLike(UserLikeDTO userLike) {
		UserLike = userLike;
	}

}
