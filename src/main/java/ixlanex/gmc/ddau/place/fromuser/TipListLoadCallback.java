/*
 * Receives one page of tips. Page 0 replaces the list and sets the total; later pages append to
 * it. Both paths work out the effective total, update the result-count footer, and hide loading
 * once every tip is present. Any exception is caught and dropped.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.view.View;

import ixlanex.gmc.bus.tip.PlaceTipListener;
import ixlanex.gmc.dto.place.FTipDTO;

final class TipListLoadCallback
        implements PlaceTipListener
{
    final TipListTipOfPlaceActivity activity;

    TipListLoadCallback(TipListTipOfPlaceActivity activity)
    {
        this.activity = activity;
    }

    public void onPlaceTipLoaded(FTipDTO ftip)
    {
        try
        {
            // The loading flag is cleared first, so TipListLoadMoreListener can request the next
            // page even if the rest of this method throws.
            activity.tipLoadTask.loading = false;
            if (activity.pageIndex == 0)
            {
                activity.loadingView.setVisibility(View.GONE);
                activity.tips = ftip.getLstItem();
                activity.listFragment.setTips(activity.tips);
                activity.totalCount = ftip.getCountAllResult();
                // A short first page means there is nothing more to load. For example, with
                // pageSize 20, 12 items and a server count of 50, the total becomes 12, the footer
                // reads 12 of 12, and loading is hidden.
                if (activity.tips != null && activity.tips.size() < activity.pageSize) {
                    activity.totalCount = activity.tips.size();
                }
                // A null first page removes the count footer, and tips stays null.
                if (activity.tips == null) {
                    activity.listFragment.removeCountFooter();
                } else {
                    activity.listFragment.updateResultCount(activity.tips.size(), activity.totalCount);
                }
                if (activity.tips != null && activity.tips.size() == activity.totalCount) {
                    activity.listFragment.hideLoading();
                }
            }
            else
            {
                // A null later page means there are no more tips, so the load-more footer is
                // removed and the counts are left unchanged.
                if (ftip.getLstItem() == null) {
                    activity.listFragment.removeLoadMoreFooter();
                    return;
                }
                activity.tips.addAll(ftip.getLstItem());
                activity.listFragment.onTipsChanged(ftip.getLstItem());
                // For example, with 40 tips and a 5-item page, tips becomes 45, the total is set
                // to 45, and loading is hidden.
                if (ftip.getLstItem().size() < activity.pageSize) {
                    activity.totalCount = activity.tips.size();
                }
                activity.listFragment.updateResultCount(activity.tips.size(), activity.totalCount);
                if (activity.tips.size() >= activity.totalCount) {
                    activity.listFragment.hideLoading();
                }
            }
        }
        catch (Exception e) {}
    }
}
