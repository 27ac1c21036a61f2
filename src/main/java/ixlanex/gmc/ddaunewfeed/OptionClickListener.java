/*
 * Handles a tap on a feed item's option button. It reads the item's position from the ViewHolder
 * tag, decodes that feed item's extra JSON, and shows a ReportPopupDialog at the button's
 * on-screen height. The dialog opens with the last photo's current spam flag, the position is
 * stored on the list adapter as the current selection, and a SpamConfirmCallback receives the
 * decoded info and the tapped view.
 */
package ixlanex.gmc.ddaunewfeed;

import android.view.View;

import ixlanex.gmc.ddaunewfeed.dto.DTO_Newfeed_Extra_Info;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Photo;
import ixlanex.gmc.ddaunewfeed.dto.NewFeedDTO;
import ixlanex.gmc.popup.ReportPopupDialog;

final class OptionClickListener implements View.OnClickListener {

    /**
     * OUTER_CLASS.
     ***/
    final NewFeedAdapter adapter;

    /**
     * CONSTRUCTOR.
     ***/
    OptionClickListener(NewFeedAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * CALLBACK: onClick
     ***/
    @Override
    public void onClick(View view) {
        /****************** GET_EXTERA_DATA ********************************/
        NewFeedAdapter a = adapter;
        // The tag must be the row's ViewHolder, and its position indexes the list adapter's feed
        // items, so a position outside that list throws here.
        NewFeedDTO feedItem = a.blockChecker.getFeedItems().get(((ViewHolder) view.getTag()).position);
        String json = feedItem.getExtraMobileInfo();
        final DTO_Newfeed_Extra_Info info = a.gson.fromJson(json, DTO_Newfeed_Extra_Info.class);

        /****************** CHECK_STATUS_SPAM ******************************/
        boolean isSpam = false;

        try {
            DTO_Photo photo = new DTO_Photo();
            // Only the last entry of the object list is checked; if the list is null or empty, or
            // any step fails, isSpam stays false.
            photo.getFromDtoObject(info.getListObjectInfo().get(info.getListObjectInfo().size() - 1));
            isSpam = photo.getUserLike().getSpam();
        } catch (Exception e) {
        }

        /****************** GET_COORDINATE *********************************/
        int[] screeLocation = new int[2];
        view.getLocationOnScreen(screeLocation);
        // Index 1 of the getLocationOnScreen result is the y coordinate in screen pixels.
        int itemY = screeLocation[1];

        /****************** GET_ITEM_POSITION ******************************/
        final int position = ((ViewHolder) view.getTag()).position;

        /****************** CREATE_DIALOG **********************************/
        final View itemView = view;
        final ReportPopupDialog reportDialog = ReportPopupDialog.create(adapter.activity, isSpam, itemY);
        reportDialog.show();

        /****************** SET_CURRENT_SELECTION **************************/
        adapter.blockChecker.setCurrentPosition(((ViewHolder) view.getTag()).position);

        /****************** PUSH_CALLBACK **********************************/
        reportDialog.setSpamListener(new SpamConfirmCallback(this, info, itemView));
    }
}
