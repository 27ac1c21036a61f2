package ixlanex.gmc.ddau.user;

import android.view.View;

import ixlanex.gmc.bus.request.PlaceListener;
import ixlanex.gmc.dto.FPlaceDTO;

final class UserCheckinListListener implements PlaceListener {
    final UserListCheckinActivity activity;

    UserCheckinListListener(UserListCheckinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlaceLoaded(FPlaceDTO places) {
        // pageOffset 0 is the first page. Items replace the list, and the loading view hides.
        if (this.activity.pageOffset == 0) {
            this.activity.mViewLoading.setVisibility(View.GONE);
            this.activity.checkinAdapter.setPlaces(places.getLstItem());
            // a full first page means there may be more to load
            if (this.activity.checkinAdapter.getCount() >= (this.activity.pageOffset + 1) * this.activity.pageSize)
                UserListCheckinActivity.addLoadMoreFooter(this.activity);
            this.activity.mLvUserCheckin.setAdapter(this.activity.checkinAdapter);
            return;
        }
        this.activity.checkinAdapter.addPlaces(places.getLstItem());
        // A short page ends paging. For example, offset 1, size 20 and 35 items removes the
        // footer. The spinner then goes INVISIBLE.
        if (this.activity.checkinAdapter.getCount() < (this.activity.pageOffset + 1) * this.activity.pageSize)
            this.activity.removeFooter();
        this.activity.footerProgress.setVisibility(View.INVISIBLE);
        this.activity.footerText.setText("Tải thêm");
    }
}
