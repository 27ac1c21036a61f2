package ixlanex.gmc.customview.stringpicker;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies wheel rows and an empty view; registered observers receive data-set notifications.
 */
public abstract interface WheelAdapter
{
  public abstract int getItemCount();

  /**
   * The View argument is passed through so an implementation can reuse it.
   */
  public abstract View getItemView(int paramInt, View paramView, ViewGroup paramViewGroup);

  public abstract View getEmptyView(View paramView, ViewGroup paramViewGroup);

  public abstract void registerObserver(DataSetObserver paramDataSetObserver);

  public abstract void unregisterObserver(DataSetObserver paramDataSetObserver);
}
