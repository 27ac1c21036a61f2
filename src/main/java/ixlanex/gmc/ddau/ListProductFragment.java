/*
 * Shows products in a ListView on a white background, handing the products field to a
 * ProductAdapter when the view is created, so the list reflects whatever products held at that
 * moment.
 */
package ixlanex.gmc.ddau;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.List;

import ixlanex.gmc.product.ProductAdapter;
import ixlanex.gmc.dto.ProductDTO;

public class ListProductFragment extends Fragment {
	private View rootView;

	private List<ProductDTO> products;

	// Layout Views
	private ListView listView;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

	}

	public ListProductFragment() {
		super();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.product_list_product_fragment,
				null);
		rootView.setBackgroundColor(Color.WHITE);
		listView = (ListView) rootView.findViewById(R.id.lv_list_product);
		// The adapter gets the list reference held right now; assigning a new list to products
		// later does not rebind the ListView.
		ProductAdapter adapter = new ProductAdapter(getActivity(), products);
		listView.setAdapter(adapter);
		return rootView;

	}

	@Override
	public void onDetach() {

		super.onDetach();
	}

}
