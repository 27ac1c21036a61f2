package ixlanex.gmc.ddaunewfeed;

import android.view.View;

import ixlanex.gmc.bus.request2.LikeManager;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Newfeed_Extra_Info;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Photo;
import ixlanex.gmc.dto.ServicePhotoDTO;
import ixlanex.gmc.popup.SpamListener;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.UserAccountHelper;

final class SpamConfirmCallback implements SpamListener {

    /**
     * PARENT
     */
    final OptionClickListener parentListener;

    /**
     * CONSTRUCTOR
     */
    SpamConfirmCallback(OptionClickListener parent, DTO_Newfeed_Extra_Info info, View view) {
        parentListener = parent;
        extraInfo = info;
        itemView = view;
    }

    /**
     * CALLBACK: onSpamSelected
     */
    @Override
    public void onSpamSelected() {
        NewFeedAdapter adapter = adapter();
        // A user who is not logged in only sees a warning; no request is sent.
        if (!UserAccountHelper.getInstance(adapter.activity).isLoggedIn()) {
            DialogHelper.showAlert(adapter.activity, adapter.activity.getResources().getString(R.string.str_warning));
        } else {
            // Build the toggled spam flag of the last photo
            ServicePhotoDTO servicePhoto = new ServicePhotoDTO();
            // Toggle the spam flag of the last photo and fill in the object and user ids. A
            // failure part-way stops here, and no request is sent.
            try {
                DTO_Photo photo = new DTO_Photo();
                photo.getFromDtoObject(extraInfo.getListObjectInfo().get(extraInfo.getListObjectInfo().size() - 1));
                servicePhoto.getFromNewfeedDTO(photo);
                servicePhoto.getUserLike().setSpam(!servicePhoto.getUserLike().getSpam());
                servicePhoto.getUserLike().setObjectTypeID(22);
                servicePhoto.getUserLike().setObjectID(servicePhoto.getID());
                servicePhoto.getUserLike().setUserID(UserAccountHelper.getInstance(adapter.activity).userId);
            } catch (Exception e) {
                return;
            }
            // One LikeManager is created lazily and shared through the adapter.
            if (adapter.likeSender == null) {
                adapter.likeSender = new LikeManager(adapter.activity);
            }
            // The listener is replaced on every send, so only the most recent SpamResultCallback
            // is registered.
            adapter.likeSender.setListener(new SpamResultCallback(adapter, itemView));
            adapter.likeSender.sendLike(servicePhoto.getUserLike(), AppManager.getInstance().getSecureKey());
        }
    }

    /**
     * FINAL_VALUE: Extra Info
     */
    private final DTO_Newfeed_Extra_Info extraInfo;

    /**
     * FINAL_VALUE: Item View
     */
    private final View itemView;

    /**
     * GET_OUTER_ADAPTER
     */
    private NewFeedAdapter adapter() {
        return parentListener.adapter;
    }

}
