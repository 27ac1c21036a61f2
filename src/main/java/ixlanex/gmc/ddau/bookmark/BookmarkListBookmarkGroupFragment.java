package ixlanex.gmc.ddau.bookmark;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.adapter.bookmark.BookmarkGroupAdapter;
import ixlanex.gmc.ddau.AplicationDDAU;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.BookmarkGroupDTO;
import ixlanex.gmc.util.UserAccountHelper;

/**
 * List of bookmark groups
 */
public class BookmarkListBookmarkGroupFragment extends Fragment implements
        AdapterView.OnItemLongClickListener {
    List<BookmarkGroupDTO> groups;
    List<BookmarkGroupDTO> filteredGroups;

    public BookmarkGroupAdapter adapter;
    boolean filtering = false;
    GroupListListener listener;
    BookmarkGroupDTO selectedGroup = null;

    private View rootView;
    private ListView groupList;
    private EditText searchInput;
    private TextView addGroupButton;
    private LinearLayout loadingLayout;
    private boolean selectable = true;

    BookmarkCreateGroupBookmarkFragment createFragment;

    /**
     * Built from the application context when the fragment is constructed, before it is attached.
     * The order must match GroupOptionsDialogListener, where 0 edits and 1 deletes.
     */
    CharSequence[] options = new CharSequence[]{
            AplicationDDAU.getAppContext().getResources()
                    .getString(R.string.str_edit),
            AplicationDDAU.getAppContext().getResources()
                    .getString(R.string.str_delete)};

    /**
     * hides the main add button
     */
	public final void hideAddButton() {
        // Only valid once the view exists, because addGroupButton is null before onCreateView.
        addGroupButton.setVisibility(View.GONE);
    }


    /**
     * updates the count of places for a
     * group specified by an index
     * @param index
     * @param count
     */
	public final void updateGroupPlaceCount(final int index, final int count) {
        // index refers to the full groups list, not the filtered one.
        groups.get(index).setTotalPlace(groups.get(index).getTotalPlace() - count);
        adapter.notifyDataSetChanged();
    }

    /**
     * when the fragment is attached
     */
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
    }

    /**
     * creating the view for the fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(
                R.layout.bookmark_list_bookmark_group_fragment, null);
        rootView.setBackgroundColor(Color.WHITE);
        groupList = (ListView) rootView.findViewById(R.id.lv_list_bookmark_group);
        // loading layout
        loadingLayout = (LinearLayout) rootView.findViewById(R.id.ll_loading_list_group_bookmark);

        // set up the list
        if (groups != null) {
            // Groups handed over before the view existed are shown here. Otherwise the loading
            // layout stays until setGroups.
            loadingLayout.setVisibility(View.GONE);
            adapter = new BookmarkGroupAdapter(getActivity(), groups, selectable);
            filtering = false;
            groupList.setAdapter(adapter);
            adapter.setOnGroupSelectListener(new GroupSelectionListener(this));
        }


        groupList.setOnItemClickListener(new GroupItemClickListener(this));
        groupList.setOnItemLongClickListener(this);

        // set up actions
        searchInput = (EditText) rootView.findViewById(R.id.et_find_group);
        addGroupButton = (TextView) rootView.findViewById(R.id.tv_add_bookmark_group);

        addGroupButton.setOnClickListener(new AddGroupClickListener(this));

        searchInput.addTextChangedListener(new GroupSearchWatcher(this));

        return rootView;

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * when it long clicked
     */
    @Override
    public boolean onItemLongClick(final AdapterView<?> parent,
                                   final View view, final int position, final long id) {
        // Only the owner of the group gets the edit/delete menu. position is mapped to its index
        // in the unfiltered groups list.
        final int index = filtering ? groups.indexOf(filteredGroups.get(position)) : position;
        if (groups.get(index).getUserID() == UserAccountHelper.getInstance(
                getActivity()).userId) {
            final CharSequence[] items = options;
            final AlertDialog.Builder builder = new AlertDialog.Builder(
                    getActivity());
            builder.setTitle(getResources().getString(R.string.str_options)
                    + ":");
            builder.setItems(items,
                    new GroupOptionsDialogListener(this, index));
            builder.show();

        }
        // Returning true consumes the long press, so the item click listener does not also fire.
        return true;
    }


    /**
     * Sets the loaded groups
     *
     * @param groups
     */
	public final void setGroups(final List<BookmarkGroupDTO> groups) {
        this.groups = groups;
        // Must run after onCreateView, because loadingLayout is used outside the try and only the
        // adapter setup is guarded.
        loadingLayout.setVisibility(View.GONE);
        // set up the list
        try {
            adapter = new BookmarkGroupAdapter(getActivity(), groups, selectable);
            // A new list leaves filtering mode, though the search text stays in the input.
            filtering = false;
            groupList.setAdapter(adapter);
            adapter.setOnGroupSelectListener(new GroupListSelectionListener(this));
        } catch (final Exception e) {

        }
    }


    /**
     * sets the listener that handles group list events
     *
     * @param listener
     */
	public final void setListener(final GroupListListener listener) {
        this.listener = listener;
    }

    /**
     * Filters the list of groups by the text of the search input
     */
	public final void filterGroups() {
        if (this.groups != null) {
            // filter the bookmark by geting text from the fragment's text
            // object
            final String query = searchInput.getText().toString();

            // populate the filtered bookmark
            filteredGroups = new ArrayList<BookmarkGroupDTO>();

            for (final BookmarkGroupDTO g : groups) {
                // Case-sensitive substring match. An empty query keeps every group but still
                // switches to filtering mode.
                if (g.getName().indexOf(query) >= 0) {
                    filteredGroups.add(g);
                }
            }
            // apply the search to UI
            adapter = new BookmarkGroupAdapter(getActivity(), filteredGroups, selectable);
            filtering = true;
            groupList.setAdapter(adapter);
            adapter.setOnGroupSelectListener(new FilteredGroupSelectionListener(this));

        }
    }

    /**
     * gets the last selected bookmark group
     */
    public final BookmarkGroupDTO getSelectedGroup() {
        return selectedGroup;
    }

    public final void clearSelection() {
        selectedGroup = null;
        if (adapter != null) {
            // -1 is passed to the adapter as its selected position.
            adapter.setSelectedPosition(-1);
        }
    }

    /**
     * @param selectable the selectable to set
     */
    public final void setSelectable(final Boolean selectable) {
        // Read only when an adapter is built, so set it before groups are shown. A null Boolean
        // throws on unboxing.
        this.selectable = selectable;
    }

}
