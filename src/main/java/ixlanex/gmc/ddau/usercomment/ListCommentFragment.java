/*
 * Shows the comments for one object and lets the user page through, edit, delete or report them.
 * The list it shows is one the caller passes in. viewType picks the adapter: 0 uses CommentAdapter
 * and anything else uses ComplimentTipAdapter. The helper listeners in this package read and write
 * its package-private fields directly, so comments, page, total, loader and the adapters are
 * shared state. bindList hands the current list to a new adapter, so setComments belongs before
 * onCreateView. objectId, objectType and sortOrder are read on every footer load.
 */
package ixlanex.gmc.ddau.usercomment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

import ixlanex.gmc.adapter.comment.CommentAdapter;
import ixlanex.gmc.adapter.comment.ComplimentTipAdapter;
import ixlanex.gmc.bus.fetch.CommentDetailBus;
import ixlanex.gmc.bus.request.CommentRequest;
import ixlanex.gmc.bus.request2.CommentUpdateBus;
import ixlanex.gmc.customview.ListViewExpandableHeight;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.ddau.AplicationDDAU;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.CommentDTO;
import ixlanex.gmc.dto.DetailCommentDTO;

public class ListCommentFragment extends Fragment {
    public int viewType;
    /**
     * This is the page index last requested. CommentPageCallback treats 0 as the first page and
     * any other value as a page to append.
     */
    public int page;
    public LinearLayout footerView;
    public OnCommentSelectedListener commentClickListener;
    public OnCommentEditListener commentEditListener;
    /**
     * The loader is created on the first footer click and reused. Its requested flag is checked
     * before each load and cleared when a page arrives.
     */
    CommentDetailBus loader;
    CommentAdapter commentAdapter;
    ComplimentTipAdapter listAdapter;
    private ListViewExpandableHeight listView;
    /**
     * This list is shared with the adapters, so edits, deletes and appended pages change what they
     * display after a notify call.
     */
    List<DetailCommentDTO> comments;
    int objectType;
    int objectId;
    /**
     * The total is set from the page 0 result or by setTotal. The footer is removed once the size
     * of comments reaches it.
     */
    int total;
    int sortOrder;
    /**
     * The labels are read from the application context when the fragment is constructed. Their
     * order fixes the which values CommentOptionsListener handles: 0 edit, 1 delete, 2 cancel.
     */
    CharSequence[] editOptions = {AplicationDDAU.getAppContext().getResources().getString(R.string.str_edit),
            AplicationDDAU.getAppContext().getResources().getString(R.string.str_delete),
            AplicationDDAU.getAppContext().getResources().getString(R.string.str_cancel)};
    /**
     * Order matches ReportDialogListener: 0 is report and 1 is cancel.
     */
    CharSequence[] reportOptions = {AplicationDDAU.getAppContext().getResources().getString(R.string.str_report),
            AplicationDDAU.getAppContext().getResources().getString(R.string.str_cancel)};

    private boolean footerEnabled;
    private CommentRequest commentDeleter;
    private CommentUpdateBus commentUpdater;
    private View rootView;

    public static ListCommentFragment newInstance() {
        ListCommentFragment fragment = new ListCommentFragment();
        fragment.viewType = 1;
        return fragment;
    }

    /**
     * Adds the footer only when enabled and when the list has no footer yet, so calls from both
     * enableFooter and bindList add at most one. The footer's click listener starts the next page
     * load.
     */
    private void addFooter(LayoutInflater inflater) {
        if (footerEnabled && (this.listView.getFooterViewsCount() == 0)) {
            this.footerView = (LinearLayout) inflater.inflate(R.layout.place_item_list_footer, null);
            this.listView.addFooterView(footerView);
            this.footerView.setOnClickListener(new LoadMoreClickListener(this));
        }
    }

    /**
     * Looks up the list view and adds the footer if enabled. It then builds a fresh adapter over
     * comments for the view type and wires the click listeners. CommentPageCallback calls it again
     * for page 0, which replaces the adapter.
     */
    final void bindList() {
        this.listView = (ListViewExpandableHeight) this.rootView.findViewById(R.id.lv_list_comment);
        if (this.footerEnabled) {
            this.addFooter(this.getActivity().getLayoutInflater());
        }

        if (this.viewType == 0) {
            this.commentAdapter = new CommentAdapter(this.getActivity(), this.comments);
            this.listView.setAdapter(this.commentAdapter);
            this.commentAdapter.setOnUserClickListener(new CommentAdapterListener(this));
        } else {
            this.listAdapter = new ComplimentTipAdapter(this.getActivity(), this.comments);
            this.listView.setAdapter(this.listAdapter);
            this.listAdapter.setOnUserClickListener(new ExpandedAdapterListener(this));
        }
        this.listView.setOnItemLongClickListener(new CommentLongClickListener(this));
    }

    public final void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * The updater is created on first use and reused. The new content is set on the comment's
     * info, which is then sent with the app's secure key.
     */
    public final void updateComment(int position, String content) {
        if (this.commentUpdater == null) {
            this.commentUpdater = new CommentUpdateBus(this.getActivity());
        }

        CommentDTO commentInfo = this.comments.get(position).getCommentInfo();
        commentInfo.setContent(content);
        this.commentUpdater.updateComment(commentInfo, AppManager.getOrCreate(this.getActivity()).getSecureKey());
        // Only the view type 0 adapter is notified here.
        if (this.viewType == 0 && this.commentAdapter != null) {
            this.commentAdapter.notifyDataSetChanged();
        }
    }

    public final void setComments(List<DetailCommentDTO> comments) {
        this.comments = comments;
    }

    public final void setCommentListener(OnCommentSelectedListener listener) {
        this.commentClickListener = listener;
    }

    public final void setCommentEditListener(OnCommentEditListener listener) {
        this.commentEditListener = listener;
    }

    /**
     * Clicks on the menu go to ReportDialogListener, which treats item 0 as report and item 1 as
     * cancel, so the labels passed in must follow that order.
     */
    protected final void showOptions(CharSequence[] options, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        builder.setTitle(this.getResources().getString(R.string.str_options) + ":");
        builder.setItems(options, new ReportDialogListener(this, position));
        builder.show();
    }

    public final void removeFooter() {
        this.listView.removeFooterView(this.footerView);
    }

    public final void setTotal(int total) {
        this.total = total;
    }

    public final List<DetailCommentDTO> getComments() {
        return this.comments;
    }

    public final void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    /**
     * Refreshes only the non-zero view type adapter. Exceptions, including the one from a null
     * adapter before the view exists, are swallowed.
     */
    public final void refreshAdapter() {
        try {
            this.listAdapter.notifyDataSetChanged();

        } catch (Exception ignored) {
        }
    }

    public final void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    /**
     * The flag is set first so a later bindList adds the footer. The immediate attempt fails and
     * is ignored when the activity or list view is not available yet.
     */
    public final void enableFooter() {
        this.footerEnabled = true;

        try {
            this.addFooter(this.getActivity().getLayoutInflater());
        } catch (Exception ignored) {
        }
    }

    /**
     * Sends the delete with the comment's ID and the secure key, then removes the comment from the
     * shared list and notifies whichever adapters exist. The ID is read before the removal,
     * because removing shifts every later position down by one.
     */
    public final void deleteComment(int position) {
        if (this.commentDeleter == null) {
            this.commentDeleter = new CommentRequest(this.getActivity());
        }

        this.commentDeleter.loadComment(this.comments.get(position).getCommentInfo().getID(),
                AppManager.getOrCreate(this.getActivity()).getSecureKey());
        this.comments.remove(position);
        if (this.commentAdapter != null) {
            this.commentAdapter.notifyDataSetChanged();
        }

        if (this.listAdapter != null) {
            this.listAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(
                R.layout.comment_list_comment_fragment, null);
        bindList();
        // This step follows bindList because bindList is what assigns listView.
        listView.setExpanded(true);
        return rootView;
    }
}
