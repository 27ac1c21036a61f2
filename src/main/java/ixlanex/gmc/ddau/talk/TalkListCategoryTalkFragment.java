/*
 * Category picker list with a search box. setCategories supplies the full list, filterCategories
 * narrows it by substring, and updateAdapter rebuilds a TalkCategoryAdapter over whichever list is
 * current and marks the selected category's ID. selectedCategory must be set before either list is
 * shown, because updateAdapter reads its ID, and the views exist only after onCreateView.
 */
package ixlanex.gmc.ddau.talk;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.talk.adapter.TalkCategoryAdapter;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.TalkCategoryDTO;

public class TalkListCategoryTalkFragment extends Fragment {

    private View rootView;
    EditText searchInput;
    ImageView clearButton;
    private LinearLayout loadingLayout;
    private ListView categoryListView;

    List<TalkCategoryDTO> allCategories = null;
    List<TalkCategoryDTO> filteredCategories = null;
    boolean isShowingAll;
    TalkCategoryDTO selectedCategory;

    CategorySelectListener selectListener;
    TalkCategoryAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.talk_list_category_talk_fragment, null);

        searchInput = (EditText) rootView.findViewById(R.id.et_find);
        clearButton = (ImageView) rootView.findViewById(R.id.iv_button_clear);
        loadingLayout = (LinearLayout) rootView.findViewById(R.id.ll_loading);
        categoryListView = (ListView) rootView.findViewById(R.id.lv_category_talk);

        return rootView;
    }

    public final TalkCategoryDTO getSelectedCategory() {
        return selectedCategory;
    }

    /**
     * Matches against the lowercased ASCII name without lowercasing keyword, so the keyword must
     * already be lowercase. An empty keyword matches every category, because indexOf of an empty
     * string returns 0. allCategories must be set first.
     */
    public final void filterCategories(String keyword) {
        filteredCategories = new ArrayList<TalkCategoryDTO>();
        for (TalkCategoryDTO c : allCategories) {
            if (c.getAsciiName().toLowerCase().indexOf(keyword) >= 0) {
                filteredCategories.add(c);
            }
        }
        updateAdapter(false);
    }

    public final void setCategories(List<TalkCategoryDTO> categories) {
        // Listeners are attached only when the first non-null list arrives, so later calls replace
        // the data without adding duplicate text watchers.
        if (allCategories == null && categories != null) {

            searchInput.addTextChangedListener(new SearchTextWatcher(this));

            clearButton.setOnClickListener(new ClearSearchClickListener(this));

            categoryListView.setOnItemClickListener(new CategoryItemClickListener(this));
        }
        allCategories = categories;
        updateAdapter(true);

        loadingLayout.setVisibility(View.GONE);
    }

    public final void setSelectListener(CategorySelectListener listener) {
        selectListener = listener;
    }

    /**
     * Without an adapter the ID is only stored and applied at the next updateAdapter; otherwise
     * the highlight moves and the visible rows are redrawn.
     */
    public final void setSelectedCategory(TalkCategoryDTO categoryDTO) {
        selectedCategory = categoryDTO;
        if (adapter != null) {
            adapter.selectedId = categoryDTO.getID();
            categoryListView.invalidateViews();
        }
    }

    /**
     * Every call builds a new adapter. showAll hides the clear button, while the filtered path
     * leaves the button's visibility unchanged.
     */
    public final void updateAdapter(boolean showAll) {
        if (showAll) {
            clearButton.setVisibility(View.GONE);
            adapter = new TalkCategoryAdapter(getActivity(), allCategories);

            adapter.selectedId = selectedCategory.getID();

            isShowingAll = true;
        } else {
            adapter = new TalkCategoryAdapter(getActivity(), filteredCategories);

            adapter.selectedId = selectedCategory.getID();

            isShowingAll = false;

        }

        categoryListView.setAdapter(adapter);
    }
}
