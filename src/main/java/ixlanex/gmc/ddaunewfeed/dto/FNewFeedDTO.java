package ixlanex.gmc.ddaunewfeed.dto;

import java.io.Serializable;
import java.util.List;

/**
 * countAllResult is stored separately from lstItem and is never checked against its size. lstItem
 * may be null, and it is returned without a copy.
 */
public class FNewFeedDTO implements Serializable {

    public int countAllResult;

    public List<NewFeedDTO> lstItem;

    /**
     * @return the countAllResult
     */
    public int getCountAllResult() {
        return countAllResult;
    }

    /**
     * @return the lstItem
     */
    public List<NewFeedDTO> getLstItem() {
        return lstItem;
    }

    /**
     * @param countAllResult the countAllResult to set
     */
    public void setCountAllResult(int countAllResult) {
        this.countAllResult = countAllResult;
    }

    /**
     * @param lstItem the lstItem to set
     */
    public void setLstItem(List<NewFeedDTO> lstItem) {
        this.lstItem = lstItem;
    }

}
