/*
 * Receives the fetched comment types for one CommentTypeManager, stores the list on it and then
 * tells the manager's listener, if one is set, that loading has finished.
 */
package ixlanex.gmc.util;

import java.util.List;

import ixlanex.gmc.bus.fetch.CommentTypeListener;
import ixlanex.gmc.dto.CommentTypeDTO;
import ixlanex.gmc.dto.FCommentTypeDTO;

final class CommentTypeLoadCallback
        implements CommentTypeListener {

    final CommentTypeManager owner;

    CommentTypeLoadCallback(CommentTypeManager owner) {

        this.owner = owner;

    }

    @Override
    public final void onCommentTypesLoaded(FCommentTypeDTO result) {

        // Stored before onComplete so the listener can already read getCommentTypes() when it is
        // called.
        owner.commentTypes = result.getList();
        if (owner.listener != null) {
            final LoadListener loadListener = owner.listener;
            List<CommentTypeDTO> commentTypes = owner.commentTypes;
            loadListener.onComplete();
        }

    }

}
