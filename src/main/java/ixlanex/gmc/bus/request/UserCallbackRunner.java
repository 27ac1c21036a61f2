/*
 * Passes the fetcher's stored user result to userListener on the Handler's thread, or does nothing
 * without a listener.
 */
package ixlanex.gmc.bus.request;

final class UserCallbackRunner implements Runnable {
   final UserFetcher fetcher;

   UserCallbackRunner(UserFetcher fetcher) {
      this.fetcher = fetcher;
   }

   @Override
   public final void run() {
      if(this.fetcher.userListener != null) {
         this.fetcher.userListener.onLoaded(this.fetcher.user);
      }

   }
}
