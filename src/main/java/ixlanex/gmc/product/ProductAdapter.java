/*
 * Supplies product rows. Each new row inflates R.layout.product_item without a parent and keeps a
 * ProductViewHolder in its tag, and recycled rows reuse that holder. Rows get 5 px side and 10 px
 * top and bottom padding and are not otherwise filled from any ProductDTO. When a list is given,
 * getCount returns its size.
 */
package ixlanex.gmc.product;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.ProductDTO;

public final class ProductAdapter extends BaseAdapter{
	
	private Activity mActivity;
	private ProductViewHolder mHolder;
	private LayoutInflater mInflater;
	private int mLayoutId;
	private List<ProductDTO> mProducts;
	private int mMode;

	public ProductAdapter(Activity activity, List<ProductDTO> products) {
		mActivity = activity;
		mInflater = mActivity.getLayoutInflater();
		mProducts = products;
		mLayoutId = R.layout.product_item;
		mMode = 0;
	}
	
	@Override
	public int getCount() {
		return mProducts == null ? 40 : mProducts.size();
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
	public View getView(int position, View rowView, ViewGroup parent) {
		if (rowView == null) {
            rowView = mInflater.inflate(mLayoutId, null);
            mHolder = new ProductViewHolder(this);
            rowView.setTag(mHolder);
        } else {
            mHolder = (ProductViewHolder) rowView.getTag();
        }
		// The padding is reapplied on every bind, so a recycled row always ends up with 5, 10, 5,
		// 10 whatever was set on it before.
		rowView.setPadding(5, 10, 5, 10);
		
		return rowView;
	}

}
