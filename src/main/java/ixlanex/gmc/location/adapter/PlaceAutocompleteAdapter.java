package ixlanex.gmc.location.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.PlaceBasicDTO;
import ixlanex.gmc.util.FormatUtils;

/**
 * Lists place suggestions. The trimmed query is highlighted in the place name or, only when the
 * name has no match, in the address.
 */
public final class PlaceAutocompleteAdapter extends BaseAdapter {
	// Instance variables ================================================

	private Activity activity;
	private LayoutInflater inflater;
	private List<PlaceBasicDTO> places;
	private int layoutRes;
	private PlaceHolder holder;
	private String query;
	private int selection;

	public PlaceAutocompleteAdapter(Activity activity, List<PlaceBasicDTO> places, String query) {
		super();
		this.activity = activity;
		this.inflater = this.activity.getLayoutInflater();
		this.places = places;
		this.layoutRes = R.layout.place_item_list_search_autocomplete;
		// Trimmed once here, and a null query throws. It is lowercased and accent-stripped
		// like the text it is matched against.
		this.query = FormatUtils.removeAccents(query.trim().toLowerCase());
		this.selection = 0;
	}

	// Override methods ==================================================

	@Override
	public int getCount() {
		return places == null ? 0 : places.size();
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

			holder = new PlaceHolder();
			holder.name = (TextView) view.findViewById(R.id.tv_place_name);
			holder.address = (TextView) view.findViewById(R.id.tv_place_address);
			holder.type = (TextView) view.findViewById(R.id.tv_type);

			view.setTag(holder);
		} else {
			view = convertView;
			holder = (PlaceHolder) view.getTag();
		}

		// Get place name and address
		String name = places.get(position).getName();
		String address = places.get(position).getFullAddress();

		// Plain text is set first so a reused row never keeps spans from an earlier match.
		holder.name.setText(name);
		holder.address.setText(address);
		holder.type.setText("recent");
		// GONE hides the type label and gives up its space.
		holder.type.setVisibility(View.GONE); // Place type is hidden by default

		// Color the part of the name that matches the query
		String bigStr = FormatUtils.removeAccents(name.toLowerCase());
		int start = bigStr.indexOf(query);
		if (start >= 0) {
			// For name "Cafe Blue" and query "blue", start is 5 and end is 9.
			int end = start + query.length();
			SpannableString spannable = new SpannableString(name);
			spannable.setSpan(new ForegroundColorSpan(-9546685), start, end, 0); // TODO use hard code color id
			holder.name.setText(spannable);
		} else {
			// Make some part of address to italic bold and colored
			bigStr = FormatUtils.removeAccents(address.toLowerCase());
			start = bigStr.indexOf(query);
			if (start >= 0) {
				int end = start + query.length();
				SpannableString spannable = new SpannableString(address);
				spannable.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start, end, 0);
				spannable.setSpan(new ForegroundColorSpan(-9546685), start, end, 0); // TODO use hard code color id
				holder.address.setText(spannable);
			}
		}

		return view;
	}

}
