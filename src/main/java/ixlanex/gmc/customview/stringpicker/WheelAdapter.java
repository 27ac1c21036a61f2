/*
 * Supplies a wheel with its item count, a view for each index, a view for empty slots, and
 * registration of DataSetObserver objects for data-change notices.
 */
package ixlanex.gmc.customview.stringpicker;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public abstract interface WheelAdapter
{
  public abstract int getItemCount();

  public abstract View getItemView(int index, View convertView, ViewGroup parent);

  public abstract View getEmptyView(View convertView, ViewGroup parent);

  public abstract void registerObserver(DataSetObserver observer);

  public abstract void unregisterObserver(DataSetObserver observer);
}
