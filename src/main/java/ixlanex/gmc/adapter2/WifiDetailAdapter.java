/*
 * Shows the share entries of one network, one row per UserShareInfoDTO, with user name, value, age
 * and two vote toggles carrying the true and false counts. getView wires each new row to
 * CopyPasswordClickListener, FunnyClickListener and SpamClickListener. Those listeners read the
 * row position from view tags and call back into updateFunny and updateSpam, and WifiLikeCallback
 * calls the same methods after the server answers. The DTOs in the given list are changed in
 * place, so counts and flags survive redraws without reloading. mInflater and activity are
 * package-visible because the listeners use them for resources, the user id and LikeManager.
 */
package ixlanex.gmc.adapter2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.List;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.UserShareInfoDTO;
import ixlanex.gmc.util.FormatUtils;

public final class WifiDetailAdapter extends BaseAdapter {

    private List<UserShareInfoDTO> mItems = null;
    LayoutInflater mInflater = null;
    Activity activity;

    public WifiDetailAdapter(List<UserShareInfoDTO> items, Activity activity) {
        mItems = items;
        mInflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    /**
     * Sets the entry's spam flag and keeps its false count in step; the count moves only when the
     * flag actually changes. Example: with totalFalse 4 and spam false, updateSpam(true) gives 5,
     * a second updateSpam(true) leaves 5, and updateSpam(false) then gives 4. The toggle is
     * checked to match, and its on and off texts both show the new count.
     */
    final void updateSpam(WifiDetailViewHolder holder, int position, boolean spamValue) {

        int temp = getShareInfo(position).getTotalFalse();
        if (spamValue != getShareInfo(position).getUserLike().getSpam()) {
            if (spamValue == true)
                temp = getShareInfo(position).getTotalFalse() + 1;
            else
                temp = getShareInfo(position).getTotalFalse() - 1;
        }

        getShareInfo(position).getUserLike().setSpam(spamValue);
        // Keeps the count from going below zero: clearing spam when the count is 0 would give -1,
        // which is stored as 0.
        if (temp < 0) temp = 0;

        getShareInfo(position).setTotalFalse(temp);

        holder.falseButton.setTextOn(getShareInfo(position).getTotalFalse() + " " + mInflater.getContext().getResources().getString(R.string.str_false));
        holder.falseButton.setTextOff(getShareInfo(position).getTotalFalse() + " " + mInflater.getContext().getResources().getString(R.string.str_false));
        holder.falseButton.setChecked(spamValue);
    }

    /**
     * Applies the updateSpam rule to the funny flag and the true count; every caller shown pairs
     * the two calls so that a vote sets one flag and clears the other.
     */
    final void updateFunny(WifiDetailViewHolder holder, int position, boolean funnyValue) {
        int temp = getShareInfo(position).getTotalTrue();

        if (funnyValue != getShareInfo(position).getUserLike().getFunny()) {
            if (funnyValue == true)
                temp = getShareInfo(position).getTotalTrue() + 1;
            else
                temp = getShareInfo(position).getTotalTrue() - 1;
        }

        getShareInfo(position).getUserLike().setFunny(funnyValue);

        if (temp < 0) temp = 0;
        getShareInfo(position).setTotalTrue(temp);
        holder.trueButton.setTextOn(getShareInfo(position).getTotalTrue() + " " + mInflater.getContext().getResources().getString(R.string.str_true));
        holder.trueButton.setTextOff(getShareInfo(position).getTotalTrue() + " " + mInflater.getContext().getResources().getString(R.string.str_true));
        holder.trueButton.setChecked(funnyValue);
    }

    public UserShareInfoDTO getShareInfo(int position) {
        return mItems.get(position);
    }


    /**
     * Asks the list to redraw its visible rows from the current entries.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return getShareInfo(position);
    }

    @Override
    public long getItemId(int position) {
        return mItems.get(position).getID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WifiDetailViewHolder holder;

        // Listeners are created once per inflated row and keep its holder. They read the position
        // from the tags at click time rather than capturing it, because the row is recycled for
        // other positions.
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.item_wifi_detail, parent, false);

            holder = new WifiDetailViewHolder();
            holder.layout = (LinearLayout) convertView.findViewById(R.id.ll_wifi_detail);
            holder.layout.setTag(position);
            holder.layout.setOnClickListener(new CopyPasswordClickListener(this));
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_wifi_detail_user);
            holder.nameView.setTag(position);
            holder.passView = (TextView) convertView.findViewById(R.id.tv_wifi_detail_pass);
            holder.passView.setTag(position);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_wifi_detail_time);
            holder.timeView.setTag(position);
            holder.trueButton = (ToggleButton) convertView.findViewById(R.id.bt_wifi_detail_true);
            holder.trueButton.setTag(position);
            holder.trueButton.setOnClickListener(new FunnyClickListener(this, holder));
            holder.falseButton = (ToggleButton) convertView.findViewById(R.id.bt_wifi_detail_false);
            holder.falseButton.setTag(position);
            holder.falseButton.setOnClickListener(new SpamClickListener(this, holder));
            convertView.setTag(holder);
        } else {
            holder = (WifiDetailViewHolder) convertView.getTag();
        }

        /**
         * <p> Tránh trường hợp cache vị trí
         */
        holder.layout.setTag(position);
        holder.nameView.setTag(position);
        holder.passView.setTag(position);
        holder.timeView.setTag(position);
        holder.trueButton.setTag(position);
        holder.falseButton.setTag(position);

        // The tags were just set to position, so the row is always rebound. Missing user info or a
        // null value shows as empty text, and both check states come from the entry's user-like
        // flags.
        if ((Integer) holder.nameView.getTag() == position) {
            holder.nameView.setText(getShareInfo(position).getUserBasicInfo() == null ? "" : getShareInfo(position).getUserBasicInfo().getName());
            holder.passView.setText(getShareInfo(position).getValue() == null ? "" : getShareInfo(position).getValue());
            holder.timeView.setText(FormatUtils.timeAgo(getShareInfo(position).getCreateDate()));
            holder.trueButton.setTextOn(getShareInfo(position).getTotalTrue() + " " + mInflater.getContext().getResources().getString(R.string.str_true));
            holder.trueButton.setTextOff(getShareInfo(position).getTotalTrue() + " " + mInflater.getContext().getResources().getString(R.string.str_true));
            holder.trueButton.setChecked(getShareInfo(position).getUserLike().getFunny());
            holder.falseButton.setTextOn(getShareInfo(position).getTotalFalse() + " " + mInflater.getContext().getResources().getString(R.string.str_false));
            holder.falseButton.setTextOff(getShareInfo(position).getTotalFalse() + " " + mInflater.getContext().getResources().getString(R.string.str_false));
            holder.falseButton.setChecked(getShareInfo(position).getUserLike().getSpam());
        }

        return convertView;
    }


}
