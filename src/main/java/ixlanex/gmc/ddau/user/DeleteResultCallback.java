/*
 * Reports the outcome of deleting one place from UserListPlaceAddActivity: a toast either way, and
 * on success the row is removed from the adapter.
 */
package ixlanex.gmc.ddau.user;

import android.widget.Toast;

import ixlanex.gmc.bus.request.DoResultReceiver;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultDTO;

final class DeleteResultCallback implements DoResultReceiver {
    final UserListPlaceAddActivity activity;
    /**
     * Row index captured when the delete was requested; removal uses it as-is, so the adapter's
     * rows must not have shifted since.
     */
    private final int position;
    DeleteResultCallback(UserListPlaceAddActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onResult(DoResultDTO doResultDTO) {
        if (doResultDTO.getResult()) {
            Toast.makeText(
                    activity.getApplicationContext(),
                    activity.getResources().getString(R.string.str_deleted_successfully),
                    Toast.LENGTH_SHORT).show();
            activity.placeAdapter.removePlace(position);
        } else {
            Toast.makeText(
                    activity.getApplicationContext(),
                    activity.getResources().getString(R.string.str_deleted_unsuccessfully),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
