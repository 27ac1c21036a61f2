/*
 * Delivers the fetcher's stored review result to reviewListener when run, and skips delivery while
 * no listener is set.
 */
package ixlanex.gmc.bus.request;

final class ReviewCallbackRunner implements Runnable {
   final ReviewFetcher fetcher;

   ReviewCallbackRunner(ReviewFetcher fetcher) {
      this.fetcher = fetcher;
   }

   @Override
   public final void run() {
      if(this.fetcher.reviewListener != null) {
         this.fetcher.reviewListener.onLoaded(this.fetcher.review);
      }

   }
}
