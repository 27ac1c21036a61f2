/*
 * Lists provinces by name, with an enabled checkbox drawable at the end of the text for the
 * province whose ID equals selectedId and a disabled one for all others. setSelectedId stores the
 * id and redraws the list. The constructor starts with -1, so nothing is checked unless some ID is
 * -1.
 */
package ixlanex.gmc.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DDAUProvinceDTO;

public final class ProvinceAdapter extends BaseAdapter {
	private Activity activity;
	private LayoutInflater inflater;
	private List<DDAUProvinceDTO> provinces;
	private int selectedId;
	private ProvinceHolder holder;

	public ProvinceAdapter(Activity activity, List<DDAUProvinceDTO> provinces) {
		this.activity = activity;
		this.inflater = this.activity.getLayoutInflater();
		this.provinces = provinces;
		setSelectedId(-1);
	}

	public final void setSelectedId(int id) {
		this.selectedId = id;
		this.notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return provinces == null ? 0 : provinces.size();
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.location_province_item_list, null);
			holder = new ProvinceHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_province_name);
			convertView.setTag(holder);
		} else {
			holder = (ProvinceHolder) convertView.getTag();
		}

		holder.nameView.setText(provinces.get(position).getName());
		// The drawable is set in both branches on every bind, so a recycled row never keeps the
		// mark of an earlier province.
		if (provinces.get(position).getID() == selectedId) {
			holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
							R.drawable.checkbox_enable, 0);
		} else {
			holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
							R.drawable.checkbox_disable, 0);
		}

		// Set padding
		convertView.setPadding(5, 10, 5, 10);
		return convertView;
	}

	/**
	 * getItemId returns 0 and getItem returns null, so callers must look up the province in their
	 * own list by position.
	 */
	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}
}
