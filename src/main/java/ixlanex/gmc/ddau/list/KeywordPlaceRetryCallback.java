/*
 * Handles retry and failure for a KeywordPlaceLoader request. onFinished re-sends the query with
 * the loader's stored category, keyword and open-only values, along with the user id and page read
 * at the time of the call.
 */
package ixlanex.gmc.ddau.list;

import ixlanex.gmc.bus.ResponseListener;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.UserAccountHelper;

/**
 * Retry callback
 */
final class KeywordPlaceRetryCallback implements ResponseListener {

    final KeywordPlaceLoader loader;

    KeywordPlaceRetryCallback(KeywordPlaceLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onFinished() {
        loader.task.loadPlaces(
                loader.fragment.getPage(),
                loader.fragment.getTotalCount(),
                UserAccountHelper.getInstance(loader.activity).userId,
                loader.categoryId,
                loader.keyword,
                loader.openOnly,
                AppManager.getOrCreate(loader.activity).getSecureKey());
    }

    @Override
    public final void onError() {
        try {
            // A failed later page resets the footer, caps the page size at the places already
            // shown and clears the loading flag. A failed first page shows the empty view instead.
            // Any exception from these calls is caught and dropped.
            if (loader.fragment.getPage() > 0) {
                loader.fragment.resetFooter();
                loader.fragment.setPageSize(loader.fragment.getPlaces().size());
                loader.task.loading = false;
            } else {
                loader.fragment.showEmpty();
            }
        } catch (Exception ex) {

        }
    }
}
