/*
 * Handles a tap on a row's spam toggle, mirroring FunnyClickListener: it sets spam and clears
 * funny locally, then sends the vote through LikeManager. It passes like=false to WifiLikeCallback
 * so a failed answer is handled for the spam side.
 */
package ixlanex.gmc.adapter2;

import android.view.View;

import ixlanex.gmc.bus.request2.LikeManager;
import ixlanex.gmc.dto.UserLikeDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.UserAccountHelper;

final class SpamClickListener implements View.OnClickListener {

    final WifiDetailAdapter adapter;
    private WifiDetailViewHolder holder;

    SpamClickListener(WifiDetailAdapter adapter, WifiDetailViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        int position = (Integer) v.getTag();

        if (!adapter.getShareInfo(position).getUserLike().getSpam()) {

            adapter.updateFunny(holder, position, false);
            adapter.updateSpam(holder, position, true);

            // The vote carries both flags, spam true and funny false, for the entry id from
            // getItemId and the same object type 26 as the funny vote.
            UserLikeDTO userLikeDTO = new UserLikeDTO(null);
            userLikeDTO.setObjectID((int) adapter.getItemId(position));
            userLikeDTO.setObjectTypeID(26);
            userLikeDTO.setFunny(false);
            userLikeDTO.setSpam(true);
            /** <p> Xác định user */
            userLikeDTO.setUserID(UserAccountHelper.getInstance(adapter.mInflater.getContext()).userId);

            LikeManager manager = new LikeManager(adapter.activity);
            manager.setListener(new WifiLikeCallback(adapter, false, holder, position));
            manager.sendLike(userLikeDTO, AppManager.getInstance().getSecureKey());
        } else {
            // A tap on an already spam entry would let the toggle uncheck itself; this restores
            // the checked state without sending anything.
            holder.falseButton.setChecked(adapter.getShareInfo(position).getUserLike().getSpam());
        }
    }
}
