/*
 * On a retry tap in CommentListFragment, finds the image whose path equals the label's tag and
 * passes it to the fragment's callback; nothing happens without a callback or a match.
 */
package ixlanex.gmc.ddau;

import android.util.Log;
import android.view.View;

final class TryAgainClickListener implements View.OnClickListener {

    final CommentListFragment owner;

    TryAgainClickListener(CommentListFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onClick(View v) {
    	Log.e("tv_try_again", "onClick1Size:"+owner.images.size());
    	
        if ( owner.callback != null) {
        	Log.e("tv_try_again", "onClick2");
            // The loop stops at the first match, so duplicate paths report only the earliest item.
            for(int i=0; i< owner.images.size(); i++) {
            	if(owner.images.get(i).getPath().equals(v.getTag())) {
            		owner.callback.onSelected(owner.images.get(i));
            		break;
            	}

            }

        }
    }
}
