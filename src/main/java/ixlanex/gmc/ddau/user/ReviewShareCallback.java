/*
 * Receives the outcome of a Facebook share from the review detail screen. Success and cancel do
 * nothing, and an error shows its message in a short toast.
 */
package ixlanex.gmc.ddau.user;

import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

final class ReviewShareCallback implements FacebookCallback {

    private final ReviewOfUserDetailActivity activity;

    ReviewShareCallback(ReviewOfUserDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(FacebookException e) {
        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
