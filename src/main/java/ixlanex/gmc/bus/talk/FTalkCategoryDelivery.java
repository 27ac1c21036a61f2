/*
 * Posted by FTalkCategoryCallback to the loader's Handler; when run, it gives loader.result to
 * categoryListener, doing nothing while that listener is null.
 */
package ixlanex.gmc.bus.talk;

final class FTalkCategoryDelivery implements Runnable {
    final FTalkCategoryLoader loader;

    FTalkCategoryDelivery(FTalkCategoryLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        if(this.loader.categoryListener != null)
        {
            FTalkCategoryListener listener = this.loader.categoryListener;
            listener.onFTalkCategories(this.loader.result);
        }

    }
}
