package ixlanex.gmc.ddau.place.fromuser;

import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

final class TipDetailFacebookCallback implements FacebookCallback {
    final TipDetailActivity activity;

    TipDetailFacebookCallback(TipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel()
    {
    }

    @Override
    public final void onError(FacebookException error)
    {
        // Only errors reach the user, as a short toast. Cancel and success do
        // nothing.
        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(Object result)
    {
    }
}
