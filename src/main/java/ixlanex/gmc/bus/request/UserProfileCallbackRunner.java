/*
 * Hands the stored profile to profileListener when the Handler runs it; UserProfileFetcher.reset
 * can remove it before it runs.
 */
package ixlanex.gmc.bus.request;

final class UserProfileCallbackRunner implements Runnable {
   final UserProfileFetcher fetcher;

   UserProfileCallbackRunner(UserProfileFetcher fetcher) {
      this.fetcher = fetcher;
   }

   @Override
   public final void run() {
      if(this.fetcher.profileListener != null) {
         this.fetcher.profileListener.onLoaded(this.fetcher.profile);
      }

   }
}
