/*
 * Shows a list of products with a done button that closes the fragment. setProducts must be called
 * before the view is created, because onCreateView hands the list to the ProductListAdapter at
 * that point.
 */
package ixlanex.gmc.ddau.place;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import ixlanex.gmc.adapter2.ProductListAdapter;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.ProductDTO;

public final class PlaceSubMenuFragment extends Fragment implements View.OnClickListener {
  private ListView listView;
  private ProductListAdapter adapter;
  private TextView doneButton;
  private List<ProductDTO> products;
  
  public final void setProducts(final List<ProductDTO> products) {
    this.products = products;
  }
  
  @Override
  public final void onClick(final View clickedView) {
    switch (clickedView.getId()) {
      case R.id.tv_done:
        // Besides popping the back stack, the fragment is removed directly, which also covers the
        // case where it was added without a back stack entry.
        getFragmentManager().popBackStack();
        getFragmentManager().beginTransaction().remove(this).commit();
        break;

      default:
        break;
    }
  }
  
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    
    View view = inflater.inflate(R.layout.place_detail_submenu_fragment, container, false);
    listView = (ListView) view.findViewById(R.id.lv_sub_menu);
    doneButton = (TextView) view.findViewById(R.id.tv_done);
    
    // Products set after this point are not shown, since the adapter is built only here.
    adapter = new ProductListAdapter(getActivity(), products);
    
    doneButton.setOnClickListener(this);
    listView.setAdapter(adapter);
    
    return view;
  }
}
