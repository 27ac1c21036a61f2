/*
 * Holds one notification for a user: the user's id and name, the action and object type ids, the
 * target object id, a message, an image and a read flag. The message and user name read as "" when
 * unset. The image link goes through FormatUtils.toCdnPath on every read, so the stored value
 * stays exactly as it was set.
 */
package ixlanex.gmc.dto;

import ixlanex.gmc.util.FormatUtils;

public class NotificationDTO
{
    private int ActionTypeID;
    private String CreateDate;
    private int ID;
    private String ImageLink;
    private boolean IsRead;
    private String Message;
    private int ObjectID;
    private int ObjectTypeID;
    private int UserID;
    private String UserName;

    public int getActionTypeID()
    {
        return this.ActionTypeID;
    }

    public String getCreateDate()
    {
        return this.CreateDate;
    }

    public int getID()
    {
        return this.ID;
    }

    /**
     * The conversion runs on read, so setImageLink keeps the raw link and each call works out the
     * result again.
     */
    public String getImageLink()
    {
        return FormatUtils.toCdnPath(this.ImageLink);
    }

    /**
     * IsRead is a primitive field that starts false, so there is no separate unset state.
     */
    public boolean getIsRead()
    {
        return this.IsRead;
    }

    public String getMessage()
    {
        return this.Message == null ? "" : this.Message;
    }

    public int getObjectID()
    {
        return this.ObjectID;
    }

    public int getObjectTypeID()
    {
        return this.ObjectTypeID;
    }

    public int getUserID()
    {
        return this.UserID;
    }

    public String getUserName()
    {
        return this.UserName == null ? "" : this.UserName;
    }

    public void setActionTypeID(int actionTypeID)
    {
        this.ActionTypeID = actionTypeID;
    }

    public void setCreateDate(String createDate)
    {
        this.CreateDate = createDate;
    }

    public void setID(int id)
    {
        this.ID = id;
    }

    public void setImageLink(String imageLink)
    {
        this.ImageLink = imageLink;
    }

    /**
     * The argument is unboxed, so a null Boolean throws NullPointerException rather than leaving
     * IsRead unchanged.
     */
    public void setIsRead(Boolean isRead)
    {
        this.IsRead = isRead.booleanValue();
    }

    public void setMessage(String message)
    {
        this.Message = message;
    }

    public void setObjectID(int objectID)
    {
        this.ObjectID = objectID;
    }

    public void setObjectTypeID(int objectTypeID)
    {
        this.ObjectTypeID = objectTypeID;
    }

    public void setUserID(int userID)
    {
        this.UserID = userID;
    }

    public void setUserName(String userName)
    {
        this.UserName = userName;
    }
}
