/*
 * Runs on the fetcher's Handler thread and passes the stored notification to notificationListener,
 * but only if one is set when it runs.
 */
package ixlanex.gmc.bus.request;

final class NotificationCallbackRunner implements Runnable {
   final NotificationFetcher fetcher;

   NotificationCallbackRunner(NotificationFetcher fetcher) {
      this.fetcher = fetcher;
   }

   @Override
   public final void run() {
      if(this.fetcher.notificationListener != null) {
         this.fetcher.notificationListener.onLoaded(this.fetcher.notification);
      }

   }
}
