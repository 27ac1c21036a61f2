/*
 * Holds the date, counters and like state decoded from a photo's ExtraInfo JSON. getFromString
 * builds it, and the getters return "" for a null date and a new like object when none is set.
 */
package ixlanex.gmc.ddaunewfeed.dto;

import com.google.gson.Gson;

import ixlanex.gmc.dto.UserLikeDTO;

public class DTO_Photo_Extra {
    private String CreateDate;
    private int TotalHelpful;
    private int TotalLike;
    private int TotalView;
    private UserLikeDTO UserLike;

    /**
     * Gson fills fields by their exact names, so JSON keys must read like "TotalLike". Missing int
     * keys stay 0, a null or empty input gives null, and malformed JSON throws
     * JsonSyntaxException.
     */
    public static DTO_Photo_Extra getFromString(String data) {
        return new Gson().fromJson(data, DTO_Photo_Extra.class);
    }

    public String getCreateDate() {
        return CreateDate == null ? "" : CreateDate;
    }

    public int getTotalHelpful() {
        return TotalHelpful;
    }

    public int getTotalLike() {
        return TotalLike;
    }

    public int getTotalView() {
        return TotalView;
    }

    public UserLikeDTO getUserLike()
    {
        // Stored once created, so the result is never null and later edits persist.
        if(UserLike == null)
            this.UserLike = new UserLikeDTO();
        return UserLike;
    }
    public void setCreateDate(String value) {
        this.CreateDate = value;
    }

    public void setTotalHelpful(int value) {
        this.TotalHelpful = value;
    }

    public void setTotalLike(int value) {
        this.TotalLike = value;
    }

    public void setTotalView(int value) {
        this.TotalView = value;
    }

    public void setUserLike(UserLikeDTO value) {
        this.UserLike = value;
    }
}
