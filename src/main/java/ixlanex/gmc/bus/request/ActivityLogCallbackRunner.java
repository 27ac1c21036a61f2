/*
 * Hands the fetcher's stored activity log to its listener, reading both when run, and does nothing
 * without a listener.
 */
package ixlanex.gmc.bus.request;

final class ActivityLogCallbackRunner implements Runnable {
   final ActivityLogFetcher fetcher;

   ActivityLogCallbackRunner(ActivityLogFetcher fetcher) {
      this.fetcher = fetcher;
   }

   @Override
   public final void run() {
      if(this.fetcher.activityLogListener != null) {
         this.fetcher.activityLogListener.onLoaded(this.fetcher.log);
      }

   }
}
