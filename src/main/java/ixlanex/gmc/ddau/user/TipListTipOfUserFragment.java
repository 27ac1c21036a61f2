/*
 * Shows a user's tips in a height-expandable list inside a fragment, with optional list footers.
 * The list and its TipListAdapter are built once, by whichever comes second: onCreateView (if
 * setTips already ran) or setTips (if the view already exists). Footer state is shared through
 * footerView and resultFooterView. Item clicks, adapter callbacks and scrolling are wired to
 * helper listener classes that take this fragment.
 */
package ixlanex.gmc.ddau.user;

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

import ixlanex.gmc.adapter3.TipListAdapter;
import ixlanex.gmc.customview.ListViewExpandableHeight;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.place.TipDTO;

public class TipListTipOfUserFragment extends Fragment {
    LayoutInflater inflater;
    ListViewExpandableHeight listView;
    TipListAdapter adapter;
    public LinearLayout resultFooterView;
    public LinearLayout footerView;
    public View rootView;
    TipActionListener tipListener;
    TipListMarker placeLoader;
    LoadMoreListener loadMoreListener;
    List<TipDTO> tips;

    /**
     * Builds the adapter over the current tips, attaches any footers before setAdapter, then wires
     * the click, callback and scroll listeners.
     */
    private void initList(LayoutInflater inf) {
        listView = (ListViewExpandableHeight) rootView.findViewById(R.id.lv_list_tip);
        adapter = new TipListAdapter(getActivity(), tips);
        // The plain footer is added only when a loader is set and the list has no footers yet, so
        // repeated setup does not stack footers.
        if (placeLoader != null && placeLoader != null && listView.getFooterViewsCount() == 0) {
            footerView = (LinearLayout) inf.inflate(R.layout.place_item_list_footer, null);
            listView.addFooterView(footerView);
            footerView.setOnClickListener(new TipFragmentClickListener(this));
        }
        // A load-more listener replaces the plain footer just added with the result footer.
        if (loadMoreListener != null) {
            addLoadMoreFooter(inf);
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new TipItemClickListener(this));
        adapter.setListener(new TipFragmentCallback(this));
        listView.setOnScrollListener(new TipListScrollListener(this));
    }

    /** Replaces existing footers with the load-more result footer */
    private void addLoadMoreFooter(LayoutInflater inf) {
        if (loadMoreListener != null) {
            if (footerView != null && listView.getFooterViewsCount() > 0) {
                listView.removeFooterView(footerView);
            }
            if (resultFooterView != null && listView.getFooterViewsCount() > 0) {
                removeResultFooter();
            }

            // The footer is added as not selectable, so taps on it never reach the item click
            // listener.
            resultFooterView = (LinearLayout) inf.inflate(R.layout.footer_list_auto_loadmore_count_result, null);
            listView.addFooterView(resultFooterView, null, false);
        }
    }

    /** Remove the result footer view */
    public final void removeResultFooter() {
        listView.removeFooterView(resultFooterView);
    }

    /** Show result count */
    public final void showResultCount(int last, int total) {
        TextView tvCount = (TextView) resultFooterView.findViewById(R.id.tv_count_result);
        // With last 20 and total 57 this shows the R.string.str_result text followed by ": 20/57".
        // It needs resultFooterView, which exists only after addLoadMoreFooter has run.
        tvCount.setText(getResources().getString(R.string.str_result) + ": " + last + "/" + total);
    }

    public final void addTipFromIntent(Intent data) {
        // Reads the tip stored under the "EXTRA_TIP_INFO" key of a returned intent and passes it
        // to the adapter's updateTip.
        TipDTO tip = (TipDTO) data.getSerializableExtra("EXTRA_TIP_INFO");
        adapter.updateTip(tip);
    }

    public final void refreshTips(List<TipDTO> tips) {
        if (tips != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public final void setTipListener(TipActionListener call) {
        tipListener = call;
    }

    public final void setLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
        // Adds the result footer immediately only if the list is already built and has no footers.
        // Otherwise initList adds it later, because the listener is now set.
        if (getActivity() != null && listView != null && listView.getFooterViewsCount() == 0) {
            addLoadMoreFooter(getActivity().getLayoutInflater());
        }
    }

    public final void hideLoading() {
        // Like showResultCount, this needs the result footer to have been added.
        LinearLayout loading = (LinearLayout) resultFooterView.findViewById(R.id.ll_loading);
        loading.setVisibility(View.GONE);
    }

    public final void setTips(List<TipDTO> tips) {
        this.tips = tips;
        // A non-null adapter means the list is built, so later calls only store the list
        // reference.
        if (adapter == null) {
            try{
            // Any exception thrown during this setup is discarded.
            initList(inflater);
            } catch(Exception e) {

            }
        }
    }

    public final void clearTips(){
        adapter.removeCurrent();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tip_list_tip_of_place_fragment, null);
        this.rootView = rootView;
        this.inflater = inflater;
        // If tips arrived before the view, the list is built here and set to full height with no
        // padding.
        if (tips != null) {
            initList(inflater);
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
