/*
 * Handles a tap on a row's funny toggle by marking the entry funny and clearing spam locally
 * first, then sending the vote through LikeManager. WifiLikeCallback later adjusts the row from
 * the server's answer. The adapter's update methods change the flags and keep the totals in step
 * with them.
 */
package ixlanex.gmc.adapter2;

import android.view.View;

import ixlanex.gmc.bus.request2.LikeManager;
import ixlanex.gmc.dto.UserLikeDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.UserAccountHelper;

final class FunnyClickListener implements View.OnClickListener {

    final WifiDetailAdapter adapter;
    private WifiDetailViewHolder holder;

    FunnyClickListener(WifiDetailAdapter adapter, WifiDetailViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        int position = (Integer) v.getTag();

        // ToggleButton flips its own checked state before this listener runs, so a tap on an
        // already funny entry would uncheck it; the else branch restores the check and sends
        // nothing.
        if (!adapter.getShareInfo(position).getUserLike().getFunny()) {

            adapter.updateFunny(holder, position, true);
            adapter.updateSpam(holder, position, false);

            UserLikeDTO userLikeDTO = new UserLikeDTO(null);
            userLikeDTO.setObjectID((int) adapter.getItemId(position));
            userLikeDTO.setObjectTypeID(26);
            userLikeDTO.setFunny(true);
            userLikeDTO.setSpam(false);
            /** <p> Xác định user */
            userLikeDTO.setUserID(UserAccountHelper.getInstance(adapter.mInflater.getContext()).userId);

            LikeManager manager = new LikeManager(adapter.activity);
            manager.setListener(new WifiLikeCallback(adapter, true, holder, position));
            manager.sendLike(userLikeDTO, AppManager.getInstance().getSecureKey());
        } else {
            holder.trueButton.setChecked(adapter.getShareInfo(position).getUserLike().getFunny());
        }

    }

}
