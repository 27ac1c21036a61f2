/*
 * Lists tutorial names as plain text rows, one per entry, reusing recycled rows through
 * TutorialTextViewHolder. setTutorials swaps in a new list and clear empties the current one in
 * place. Both trigger a redraw.
 */
package ixlanex.gmc.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.TutorialCookingBasicDTO;

public final class TutorialTextAdapter extends BaseAdapter {
	private Activity activity;

	/**
	 * Null until setTutorials is called; getCount then reports 0.
	 */
	private List<TutorialCookingBasicDTO> tutorials = null;

	public TutorialTextAdapter(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Public lookup by position; an index outside the list throws, as List.get does.
	 */
	public TutorialCookingBasicDTO getTutorial(int id) {
		return tutorials.get(id);
	}

	public void clear() {
		if (this.tutorials != null && this.tutorials.size() > 0) {
			this.tutorials.clear();
		}
		// The redraw happens even when the list was null or already empty.
		this.notifyDataSetChanged();
	}

	public void setTutorials(List<TutorialCookingBasicDTO> tutorials) {
		if (this.tutorials != null && this.tutorials.size() > 0) {
			this.tutorials.clear();
		}

		this.tutorials = tutorials;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.tutorials == null ? 0 : this.tutorials.size();
	}

	@Override
	public Object getItem(int position) {
		return getTutorial(position);
	}

	@Override
	public long getItemId(int position) {
		// Uses the tutorial's own ID rather than the position.
		return this.tutorials.get(position).getID();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TutorialTextViewHolder holder;
		View rowView = convertView;

		if (rowView == null) {
			rowView = activity.getLayoutInflater().inflate(
					R.layout.item_text, parent, false);

			holder = new TutorialTextViewHolder(TutorialTextAdapter.this);
			holder.textView = (TextView) rowView
					.findViewById(R.id.tv_text);

			rowView.setTag(holder);
		} else {
			holder = (TutorialTextViewHolder) rowView.getTag();
		}

		holder.textView.setTag(position);

		if (((Integer) holder.textView.getTag()) == position) {
			holder.textView.setText(getTutorial(position).getName());
		}

		return rowView;
	}
}
