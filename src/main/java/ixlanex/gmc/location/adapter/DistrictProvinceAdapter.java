/*
 * Binds a list of district/province entries to search rows, one row per entry. getView reuses a
 * recycled row's DistrictProvinceHolder through the view tag, or inflates the row layout and
 * builds a new holder. It then fills the name and location texts from the entry at that position.
 * The holder field only carries the holder of the row being bound.
 */
package ixlanex.gmc.location.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.Distric_ProvinceDTO;

public final class DistrictProvinceAdapter extends BaseAdapter {
	// Instance variables ================================================

	private Activity activity;
	private LayoutInflater inflater;
	private List<Distric_ProvinceDTO> items;
	private int layoutRes;
	private DistrictProvinceHolder holder;
	private int selection;

	public DistrictProvinceAdapter(Activity activity, List<Distric_ProvinceDTO> items) {
		super();
		this.activity = activity;
		this.inflater = this.activity.getLayoutInflater();
		this.items = items;
		this.layoutRes = R.layout.place_item_list_search_location_autocomplete;
		this.selection = 0;
	}

	// Override methods ==================================================

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Create view holder for performance
		View view;
		if (convertView == null) {
			// Inflate new view from layout
			view = inflater.inflate(layoutRes, null);

			holder = new DistrictProvinceHolder();
			holder.location = (TextView) view.findViewById(R.id.tv_location_in);
			holder.name = (TextView) view.findViewById(R.id.tv_name_location);
			holder.type = (TextView) view.findViewById(R.id.tv_type);

			// The tag lets the else branch below recover the holder when this view comes back as
			// convertView.
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (DistrictProvinceHolder) view.getTag();
		}

		// INVISIBLE hides the type text but keeps its space in the row layout.
		holder.type.setVisibility(View.INVISIBLE);

		Distric_ProvinceDTO item = items.get(position);

		// With no district the row shows the province name alone. Otherwise, district "A" and
		// province "B" give name "A" and location " - B". Every branch sets location, so a
		// recycled row drops its old text.
		if (item.getDistrict() == null) {
			holder.name.setText(item.getProvince().getName());
			holder.location.setText("");
		} else {
			holder.name.setText(item.getDistrict().getName());
			if (item.getProvince() != null) {
				String content = " - ";
				holder.location.setText(content + item.getProvince().getName());
			} else {
				holder.location.setText("");
			}
		}

		return view;
	}

}
