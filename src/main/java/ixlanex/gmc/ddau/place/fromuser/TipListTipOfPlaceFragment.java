/*
 * Fragment showing tips in an expandable-height ListView backed by TipAdapter. It can add a
 * tap-to-load-more footer when loadMoreListener is set, and a result-count footer with a loading
 * indicator when autoLoadListener is set. The list is built in onCreateView if tips were already
 * given, or in setTips otherwise. setAutoLoadListener adds the count footer late if the list
 * already exists. The host activity drives changes through updateTip, refreshAdapter,
 * onTipsChanged and updateResultCount.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import ixlanex.gmc.adapter2.TipAdapter;
import ixlanex.gmc.customview.ListViewExpandableHeight;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.PhotoUserDTO;
import ixlanex.gmc.dto.place.TipDTO;

public class TipListTipOfPlaceFragment extends Fragment {
	
	public View rootView;

	public LinearLayout footerLoadMore, footerCountResult;

	ListViewExpandableHeight listView;
	TipAdapter adapter;
	List<TipDTO> tips;
	
	LayoutInflater inflater;
	
	TipItemCallback actionListener;
	
	TipFilterOwner loadMoreListener;
	LoadMoreCallback autoLoadListener;
	

	/**
	 * The adapter wraps the same tips list reference. Footers are added before setAdapter, which
	 * ListView required before Android 4.4.
	 */
	private void setupListView(LayoutInflater inflater) {
		listView = (ListViewExpandableHeight) rootView.findViewById(R.id.lv_list_tip);
		adapter = new TipAdapter(getActivity(), tips);
		// The load-more footer is added only while the list has no footers, so building again does
		// not stack a second one.
		if (loadMoreListener != null && loadMoreListener != null
				&& listView.getFooterViewsCount() == 0) {
			footerLoadMore = (LinearLayout) inflater.inflate(
					R.layout.place_item_list_footer, null);
			listView.addFooterView(footerLoadMore);
			footerLoadMore.setOnClickListener(new TipListFilterClickListener(this));
		}
		if (autoLoadListener != null) {
			addCountFooter(inflater);
		}

		listView.setAdapter(adapter);
		
		listView.setOnItemClickListener(new TipListItemClickListener(this));
		
		adapter.setActionListener(new TipListFragmentCallback(this));

		listView.setOnScrollListener(new TipListScrollListener(this));
	}

	private void addCountFooter(LayoutInflater inflater) {
		if (autoLoadListener != null) {
			// Any existing load-more and count footers are removed first, leaving the new count
			// footer as the only footer.
			if (footerLoadMore != null && listView.getFooterViewsCount() > 0) {
				removeLoadMoreFooter();
			}
			if (footerCountResult != null
					&& listView.getFooterViewsCount() > 0) {
				removeCountFooter();
			}
			footerCountResult = (LinearLayout) inflater.inflate(
					R.layout.footer_list_auto_loadmore_count_result, null);
			listView.addFooterView(footerCountResult);
		}
	}

	public final void removeLoadMoreFooter() {
		listView.removeFooterView(footerLoadMore);
	}
	
	/**
	 * For example, pageSize 5 and totalCount 12 render as "<result label>: 5/12". The count footer
	 * must already exist.
	 */
	public final void updateResultCount(int pageSize, int totalCount) {
		TextView resultTotal = (TextView) footerCountResult.findViewById(R.id.tv_count_result);

		// Render data
		String numberOfResult = getResources().getString(R.string.str_result) + ": "
				+ pageSize + "/" + totalCount;
		resultTotal.setText(numberOfResult);
	}
	
	public final void updateTip(Intent data) {
		TipDTO tip = (TipDTO) data.getSerializableExtra("EXTRA_TIP_INFO");
		adapter.updateTip(tip);
	}
	
	public final void onTipsChanged(List<TipDTO> data) {
		if (data != null) {
			adapter.notifyDataSetChanged();
		}
	}

	public final void syncLikes(List<PhotoUserDTO> images, int position) {
		List<TipDTO> currentTips =  tips;
		// For each image whose like info differs in its funny flag from the photo of the tip at
		// position, the flag and the total likes are copied onto that one tip. If several images
		// differ, the last one wins.
		for (int k = 0; k < images.size(); k++) {
				// change userLike info
				if (images.get(k).getUserLike() != null 
						&& images.get(k).getUserLike().getFunny() != currentTips.get(position).getPhoto().getUserLike().getFunny()) {
					currentTips.get(position).getPhoto().getUserLike().setFunny(images.get(k).getUserLike().getFunny());
					currentTips.get(position).getPhoto().setTotalLike(images.get(k).getTotalLike());
				}
		}
	}
	
	public final void setActionListener(TipItemCallback actionListener) {
		this.actionListener = actionListener;
	}
	
	public final void setAutoLoadListener(LoadMoreCallback autoLoadListener) {
		this.autoLoadListener = autoLoadListener;
		// If the list was already built without a count footer, the count footer is added now.
		// Otherwise setupListView adds it.
		if (getActivity() != null && listView != null
				&& footerCountResult == null) {
			addCountFooter(getActivity().getLayoutInflater());
		}
	}

	public final void removeCountFooter() {
		listView.removeFooterView(footerCountResult);
	}
	
	/**
	 * Only the first call, while adapter is null, builds the list. If the view does not exist yet
	 * the failure is swallowed, and onCreateView builds the list instead.
	 */
	public final void setTips(List<TipDTO> tips) {
		this.tips =tips;
		 if (adapter == null) {
			 try {
				setupListView(inflater);
			} catch (Exception e) {
				
			}
			
		}
	}

	public final void hideLoading() {
		// Needs the count footer, so autoLoadListener must have been set.
		LinearLayout loadingLayout = (LinearLayout)footerCountResult.findViewById(R.id.ll_loading);
		loadingLayout.setVisibility(View.GONE);
	}
	
	public final void refreshAdapter() {
		adapter.removeSelectedTip();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// setExpanded(true) and zero padding are applied only when the list is built here, not
		// when setTips builds it.
		rootView = inflater.inflate(R.layout.tip_list_tip_of_place_fragment, null);
		this.inflater = inflater;
		if (tips != null) {
			setupListView(inflater);
			listView.setExpanded(true);
			listView.setPadding(0, 0, 0, 0);
		}
		return rootView;
	}


	@Override
	public void onDetach() {
		super.onDetach();
	}
}
