package ixlanex.gmc.customview.stringpicker;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ixlanex.gmc.ddau.R;

/**
 * Wheel adapter whose rows are R.layout.string_picker_item (an icon and a name) showing the text
 * of each item; subclasses give the count and the texts.
 */
public abstract class StringPickerAdapter implements WheelAdapter {
	protected final Context context;
	private final DataSetObservable observable = new DataSetObservable();

	protected StringPickerAdapter(Context context) {
		this.context = context;
	}

	protected abstract CharSequence getItemText(int index);

	/** The text of the item, which is the key its style is known by. */
	public CharSequence getStyleKey(int index) {
		return getItemText(index);
	}

	@Override
	public View getItemView(int index, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.string_picker_item, parent, false);
		((TextView) view.findViewById(R.id.tv_felicitation_name)).setText(getItemText(index));
		return view;
	}

	@Override
	public View getEmptyView(View convertView, ViewGroup parent) {
		return convertView != null ? convertView : new View(context);
	}

	@Override
	public void registerObserver(DataSetObserver observer) {
		observable.registerObserver(observer);
	}

	@Override
	public void unregisterObserver(DataSetObserver observer) {
		observable.unregisterObserver(observer);
	}
}
