package ixlanex.gmc.ddau.home;

import android.widget.LinearLayout;

import ixlanex.gmc.bus.listing.NewFeedListener;
import ixlanex.gmc.ddaunewfeed.dto.FNewFeedDTO;
import ixlanex.gmc.util.DialogHelper;

/**
 * A listener to handle callbacks from the service.
 */
final class NewsfeedLoadListener implements NewFeedListener {
    /**
     * The owning fragment.
     */
    final ServiceNewsfeedFragment owner;

    /**
     * Constructor.
     *
     * @param owner the fragment to own the listener
     */
    NewsfeedLoadListener(ServiceNewsfeedFragment owner) {
        this.owner = owner;
    }

    /**
     * Called when the loader finished its job.
     *
     * @param item the feed page received from the loader
     */
    @Override
    public final void onFeedLoaded(FNewFeedDTO item) {
        try {

            // Any exception ends the update early, leaving the later steps undone; the catch
            // still clears the loading flag and dismisses the progress dialog.
            if (owner.listView.getVisibility() != LinearLayout.VISIBLE)
                owner.listView.setVisibility(LinearLayout.VISIBLE);

            owner.loadingLayout.setVisibility(LinearLayout.INVISIBLE);
            // Page 0 replaces the items and rebuilds the adapter. Later pages append to the
            // current list.
            if (owner.currentRefreshPage == 0) {
                owner.items = item.getLstItem();

                owner.totalCount = item.getCountAllResult();
                owner.setupAdapter();

                // The footer is shown only when more items remain than are loaded.
                if (owner.items.size() < owner.totalCount) {
                    owner.footerView.setVisibility(LinearLayout.VISIBLE);
                }
            } else {
                if (item.getLstItem() != null) {
                    owner.items.addAll(item.getLstItem());
                    owner.adapter.notifyDataSetChanged();
                    // A full page suggests more may follow. With pageSize 10, a page of 7 hides
                    // the footer, and so does a missing list.
                    if (item.getLstItem().size() >= owner.pageSize) {
                        owner.footerView.setVisibility(LinearLayout.VISIBLE);
                    } else
                        owner.footerView.setVisibility(LinearLayout.GONE);
                } else
                    owner.footerView.setVisibility(LinearLayout.GONE);
            }

            DialogHelper.dismissProgressDialog();
            owner.listView.setVisibility(LinearLayout.VISIBLE);
            owner.pullLoadingLayout.setVisibility(LinearLayout.INVISIBLE);
            owner.loadingLayout.setVisibility(LinearLayout.INVISIBLE);


            // This clears the loading flag so the scroll listener can request the next page.
            owner.pageLoader.setLoading(false);

            // After a refresh, the list returns to the top and the status line is animated.
            if (owner.currentRefreshPage == 0) {
                owner.animateListBack();
                owner.animateUpdateStatus();
            }

        } catch (Exception ex) {
            owner.pageLoader.setLoading(false);
            DialogHelper.dismissProgressDialog();
        }
    }
}
