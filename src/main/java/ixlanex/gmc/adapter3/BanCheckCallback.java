/*
 * Receives the outcome of a like request that TipListAdapter.toggleLike sends. When the result
 * reports a ban, it shows a warning dialog with the server's message and resets the stored user
 * account.
 */
package ixlanex.gmc.adapter3;

import android.app.Activity;

import ixlanex.gmc.bus.request2.LikeListener;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.UserAccountHelper;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultDTO;

final class BanCheckCallback
  implements LikeListener
{
	  BanCheckCallback(TipListAdapter adapter) {
		      this.adapter = adapter;
		 }	
    final TipListAdapter adapter;
    
    @Override
    public final void onResult(DoResultDTO result)
    {
      // Zero or negative banned minutes means there is no ban, so nothing happens.
      if (result.getBannedMinutes() > 0)
      {
        DialogHelper.showMessageDialog(adapter.activity, adapter.activity.getResources().getString(R.string.str_warning), result.getMessage());
        UserAccountHelper.getInstance(adapter.activity).reset();
        UserAccountHelper.getInstance(adapter.activity);
        Activity activity = adapter.activity;
      }
    }
  }
