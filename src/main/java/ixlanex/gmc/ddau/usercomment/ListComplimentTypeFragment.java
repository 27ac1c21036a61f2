/*
 * Shows the comment types held by the shared type manager as a white list and reports the tapped
 * type's ID through an optional selection listener. The adapter is built in onCreateView only when
 * the manager already has types. loadTypes builds it again from the manager's current list and
 * relies on the view existing, since it uses typeList.
 */
package ixlanex.gmc.ddau.usercomment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import ixlanex.gmc.adapter.comment.ComplimentTypeAdapter;
import ixlanex.gmc.util.CommentTypeManager;
import ixlanex.gmc.ddau.R;

public class ListComplimentTypeFragment extends Fragment {
    ListView typeList;
    OnTypeSelectedListener selectionListener;
    private View rootView;

    /**
     * Replaces the adapter with one over the manager's current list. typeList is only set in
     * onCreateView, so calling this earlier throws.
     */
    public final void loadTypes() {
        ComplimentTypeAdapter adapter = new ComplimentTypeAdapter(
                this.getActivity(), CommentTypeManager.getInstance()
                .getCommentTypes());
        this.typeList.setAdapter(adapter);
    }

    public final void setSelectionListener(OnTypeSelectedListener listener) {
        this.selectionListener = listener;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(
                R.layout.compliment_list_compliment_type_fragment, null);
        rootView.setBackgroundColor(Color.WHITE);
        this.typeList = (ListView) rootView
                .findViewById(R.id.lv_list_compliment_type);
        // With no types yet, the list has no adapter until loadTypes is called.
        if (CommentTypeManager.getInstance().getCommentTypes() != null) {
            ComplimentTypeAdapter adapter = new ComplimentTypeAdapter(this
                    .getActivity(), CommentTypeManager.getInstance()
                    .getCommentTypes());
            this.typeList.setAdapter(adapter);
        }
        this.typeList.setOnItemClickListener(new ComplimentTypeClickListener(this));
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
