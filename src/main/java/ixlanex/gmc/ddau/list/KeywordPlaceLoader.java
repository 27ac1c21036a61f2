/*
 * Loads places for a ListPlaceFragment by category id, keyword and an open-only switch. load
 * builds the PlaceBus on first use and attaches KeywordPlaceCallback and
 * KeywordPlaceRetryCallback. It then requests the fragment's page with the signed-in user's id and
 * the app's secure key. isLoading reads the bus's loading flag and is false before the first load.
 */
package ixlanex.gmc.ddau.list;

import android.app.Activity;

import ixlanex.gmc.bus.listing.PlaceBus;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.UserAccountHelper;
import ixlanex.gmc.ddau.place.ListPlaceFragment;

/**
 * Load place list by category and keyword
 */
public final class KeywordPlaceLoader implements PlaceLoader {

    PlaceBus task;
    Activity activity;

    ListPlaceFragment fragment;
    int categoryId;
    String keyword;
    boolean openOnly;

    public KeywordPlaceLoader(ListPlaceFragment fragment, int categoryId, String keyword, Boolean openOnly, Activity activity) {
        this.activity = activity;
        this.fragment = fragment;
        this.categoryId = categoryId;
        this.keyword = keyword;
        // The constructor takes a Boolean object and unboxes it here into the primitive field, so
        // a null argument throws a NullPointerException.
        this.openOnly = openOnly;
    }

    @Override
    public final void load() {
        if (task == null) {
            task = new PlaceBus(activity);
        }
        task.setListener(new KeywordPlaceCallback(this));
        task.setListener(new KeywordPlaceRetryCallback(this));
        task.loadPlaces(fragment.getPage(), fragment.getTotalCount(), UserAccountHelper.getInstance(activity).userId, categoryId, keyword, openOnly, AppManager.getOrCreate(activity).getSecureKey());
    }

    @Override
    public final boolean isLoading() {
        return task == null ? false : task.loading;
    }
}
