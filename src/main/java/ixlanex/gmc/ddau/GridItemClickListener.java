/*
 * Toggles selection of a tapped gallery grid cell by passing the cell view and its position to the
 * fragment's adapter.
 */
package ixlanex.gmc.ddau;

import android.view.View;
import android.widget.AdapterView;

final class GridItemClickListener implements AdapterView.OnItemClickListener {
    final GalleryFragment fragment;

    GridItemClickListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.adapter.toggleItem(view, position);
    }

}
