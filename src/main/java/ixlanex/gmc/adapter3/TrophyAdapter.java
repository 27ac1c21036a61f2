/*
 * Lists action types as trophy rows showing a description, the basic point value and the maximum
 * action points. getView inflates a row once and caches its three text views in a TrophyViewHolder
 * stored as the row's tag. On every bind it re-tags those views with the current position before
 * setting their text.
 */
package ixlanex.gmc.adapter3;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.ActionTypeDTO;

public final class TrophyAdapter extends BaseAdapter {
    private List<ActionTypeDTO> trophies;
    private Activity activity;

    public TrophyAdapter(List<ActionTypeDTO> items, Activity activity) {
        this.trophies = items;
        this.activity = activity;
    }

    /**
     * Throws for positions outside the list; getCount returns 0 for a null list.
     */
    private ActionTypeDTO getTrophy(int position) {
        return trophies.get(position);
    }


    @Override
    public final int getCount() {
        return trophies == null ? 0 : trophies.size();
    }

    @Override
    public final Object getItem(int position) {
        return getTrophy(position);
    }

    @Override
    public final long getItemId(int position) {
        // Row IDs are the action type's own IDs.
        return trophies.get(position).getID();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        TrophyViewHolder holder;
        if (view == null) {
            // Inflate view from layout
            view = this.activity.getLayoutInflater().inflate(R.layout.item_user_trophy, null);
            holder = new TrophyViewHolder(this);
            // Get view
            holder.description = (TextView) view.findViewById(R.id.tv_user_trophy_description);
            holder.description.setTag(Integer.valueOf(position));
            holder.basicPoint = (TextView) view.findViewById(R.id.tv_user_trophy_basic_point);
            holder.basicPoint.setTag(Integer.valueOf(position));
            holder.maxActionPoint = (TextView) view.findViewById(R.id.tv_user_trophy_max_action_point);
            holder.maxActionPoint.setTag(Integer.valueOf(position));
            view.setTag(holder);
        } else {
            holder = (TrophyViewHolder) view.getTag();
        }

        holder.description.setTag(Integer.valueOf(position));
        holder.basicPoint.setTag(Integer.valueOf(position));
        holder.maxActionPoint.setTag(Integer.valueOf(position));

        if (((Integer) holder.description.getTag()).intValue() == position) {
            holder.description.setText(getTrophy(position).getDescription());
            // Both point values are shown as plain decimal strings, e.g. 20 becomes "20".
            holder.basicPoint.setText(new StringBuilder(String.valueOf(getTrophy(position).getBasicPoint())).toString());
            holder.maxActionPoint.setText(new StringBuilder(String.valueOf(getTrophy(position).getMaxActionPoint())).toString());
        }
        return view;
    }
}
