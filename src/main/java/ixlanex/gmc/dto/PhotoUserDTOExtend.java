/*
 * Adds a place summary to PhotoUserDTO. The copy constructor reads the source photo through its
 * getters. As a result, null text becomes "", a null approval becomes false, the resolved image
 * links fill both link pairs, and the like object is shared with the source.
 */
package ixlanex.gmc.dto;

public class PhotoUserDTOExtend extends PhotoUserDTO
{
    /**
     * Stored from the constructor or setter without checks, so it may be null.
     */
    protected PlaceBasicDTO PlaceBasicInfo;

    public PhotoUserDTOExtend(int id, int UserID, String UserName, String CreateDate, String Description, int AlbumID, String AlbumName, String ImageLink, String LinkThumbImage, UserLikeDTO UserLike,
    		UserBasicDTO UserBasicInfo, boolean IsDeleted, Boolean IsApproved, int TotalHelpful, int TotalLike,
    		int TotalView, int PlaceID, String PlaceName, PlaceBasicDTO PlaceBasicInfo)
    {
        super(id, UserID, UserName, CreateDate, Description, AlbumID, AlbumName, ImageLink, LinkThumbImage, UserLike, UserBasicInfo, IsDeleted, IsApproved, TotalHelpful, TotalLike, TotalView, PlaceID, PlaceName);
        this.PlaceBasicInfo = PlaceBasicInfo;
    }

    public PhotoUserDTOExtend(PhotoUserDTO photoUser, PlaceBasicDTO placeBasicInfo)
    {
    	
                // Calling photoUser.getUserLike() creates a UserLikeDTO on the source photo if it
                // had none, so both objects end up holding the same instance. getIsApproved has
                // already turned null into false, so the copy's IsApproved is never null.
                this(photoUser.getID(), photoUser.getUserID(), photoUser.getUserName(), 
                		photoUser.getCreateDate(), photoUser.getDescription(), 
                		photoUser.getAlbumID(), photoUser.getAlbumName(), 
                		photoUser.getImageLink(), photoUser.getLinkThumbImage(), 
                		photoUser.getUserLike(), photoUser.getUserBasicInfo(),
                		photoUser.getIsDeleted(), Boolean.valueOf(photoUser.getIsApproved()), 
                		photoUser.getTotalHelpful(), photoUser.getTotalLike(), 
                		photoUser.getTotalView(), photoUser.getPlaceID(), 
                		photoUser.getPlaceName(), placeBasicInfo);
    }

    public PlaceBasicDTO getPlaceBasicInfo()
    {
        return this.PlaceBasicInfo;
    }

    public void setPlaceBasicInfo(PlaceBasicDTO placeBasicInfo)
    {
        this.PlaceBasicInfo = placeBasicInfo;
    }
}
