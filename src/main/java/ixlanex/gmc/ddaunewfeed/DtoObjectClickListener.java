package ixlanex.gmc.ddaunewfeed;

import android.view.View;

import ixlanex.gmc.ddaunewfeed.dto.DTO_Object;

final class DtoObjectClickListener implements View.OnClickListener {
    /**
     * THE_PARENT
     */
    final NewsFeedAdapter adapter;

    /**
     * Constructor
     */
    DtoObjectClickListener(NewsFeedAdapter adapter) {
        this.adapter = adapter;
    }

    /***********************
     * CALLBACK: onClick
     ***********************/
    @Override
    public void onClick(View v) {
        // The tag must be an ItemHolder, and the entry of adapter.items at its position must be a
        // DTO_Object; otherwise the cast throws ClassCastException.
        ItemHolder itemHolder = (ItemHolder) v.getTag();
        DTO_Object artDtoObject = adapter.items.get(itemHolder.position);
        adapter.openNewsDetail(artDtoObject.getObjectID());
    }

}
