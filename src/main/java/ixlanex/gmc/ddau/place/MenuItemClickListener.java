/*
 * Opens the product list for a tapped menu category in a new PlaceSubMenuFragment inside the
 * activity's menu container.
 */
package ixlanex.gmc.ddau.place;

import android.util.Log;
import android.view.View;

import ixlanex.gmc.ddau.R;

final class MenuItemClickListener implements View.OnClickListener {
    final PlaceDetailMenuActivity activity;

    MenuItemClickListener(PlaceDetailMenuActivity placedetailmenuactivity) {
        super();
        activity = placedetailmenuactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.menuAdapter = new PlaceSubMenuFragment();
        Log.e("menupos", new StringBuilder(String.valueOf(((Integer)view.getTag()).intValue())).toString());
        // The view must carry an Integer tag, which is used as the index into menuInfo's items.
        activity.menuAdapter.setProducts(activity.menuInfo.getItems().get(((Integer)view.getTag()).intValue()).getListProduct());
        // Added to the back stack, so back returns to the category list.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.ll_container_menu, activity.menuAdapter).addToBackStack(null).commit();
    }
}
