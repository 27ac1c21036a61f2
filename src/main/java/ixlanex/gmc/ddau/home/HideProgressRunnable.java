/*
 * Posted with a delay by HomeLoadCallback; when run it calls showShareDialog on that callback's
 * HomeActivity.
 */
package ixlanex.gmc.ddau.home;

final class HideProgressRunnable implements Runnable {
  
  final HomeLoadCallback owner;
  
  HideProgressRunnable(HomeLoadCallback owner) {
    this.owner = owner;
  }
  
  @Override
  public final void run() {
    owner.activity.showShareDialog();
  }
}
