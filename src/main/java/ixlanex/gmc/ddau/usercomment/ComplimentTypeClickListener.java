/*
 * Turns a tap on a compliment type row into that type's ID. The ID goes to the fragment's optional
 * selection listener and is marked selected in the adapter, so the row shows the choice.
 */
package ixlanex.gmc.ddau.usercomment;

import android.view.View;
import android.widget.AdapterView;

import ixlanex.gmc.adapter.comment.ComplimentTypeAdapter;
import ixlanex.gmc.util.CommentTypeManager;

final class ComplimentTypeClickListener implements AdapterView.OnItemClickListener {
    final ListComplimentTypeFragment fragment;

    ComplimentTypeClickListener(ListComplimentTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(this.fragment.selectionListener != null) {
            // The row position indexes the type manager's list directly, which matches the adapter
            // the fragment builds from that same list.
            this.fragment.selectionListener.onTypeSelected(CommentTypeManager.getInstance().getCommentTypes().get(position).getID());
        }

        ((ComplimentTypeAdapter)this.fragment.typeList.getAdapter()).setSelectedId(CommentTypeManager.getInstance().getCommentTypes().get(position).getID());
    }
}
