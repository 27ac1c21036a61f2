/*
 * Opens the detail screen for the entry behind a tapped activity-log row. The row's Integer tag,
 * set by ActivityLogAdapter.getView, gives the position. The entry's object type ID picks the
 * target activity, and the object's ID goes along as an extra. Entries without an object, and type
 * IDs with no case, do nothing.
 */
package ixlanex.gmc.adapter3;

import android.content.Intent;
import android.view.View;

import ixlanex.gmc.ddau.TopicDetailActivity;
import ixlanex.gmc.ddau.place.PlaceDetailActivity;
import ixlanex.gmc.ddau.place.fromuser.ReviewDetailActivity;
import ixlanex.gmc.ddau.place.fromuser.TipDetailActivity;
import ixlanex.gmc.ddau.user.UserDetailActivity;
import ixlanex.gmc.dto.ActivityLogDTO;

final class ActivityLogClickListener implements View.OnClickListener {
    final ActivityLogAdapter adapter;

    ActivityLogClickListener(ActivityLogAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // Both lookups read the same tag, so they refer to the same entry.
        ActivityLogDTO.InnerObject innerObject = this.adapter.getLog((Integer) view.getTag()).getObject();
        ActivityLogDTO.InnerObject mainObject = this.adapter.getLog((Integer) view
                .getTag()).getMainObject();
        Intent intent;
        if (innerObject != null) {
            // Types 1 and 7 share the place screen; the tip (request 3) and topic (request 11)
            // screens send a result back to the hosting activity.
            switch (innerObject.ObjectTypeID) {
                case 1:
                case 7:
                    // The place, user and review screens are started with startActivity, so no
                    // result comes back.
                    intent = new Intent(this.adapter.activity, PlaceDetailActivity.class);
                    intent.putExtra("EXTRA_PLACE_ID", innerObject.ID);
                    this.adapter.activity.startActivity(intent);
                    return;
                case 2:
                    // Thành viên
                    intent = new Intent(this.adapter.activity, UserDetailActivity.class);
                    intent.putExtra(UserDetailActivity.EXTRA_USER_PROFILE_ID_KEY, innerObject.ID);
                    this.adapter.activity.startActivity(intent);
                    return;
                case 3:
                    intent = new Intent(this.adapter.activity, ReviewDetailActivity.class);
                    intent.putExtra("EXTRA_REVIEW_ID", innerObject.ID);
                    this.adapter.activity.startActivity(intent);
                    return;
                // Type 4 uses the main object's type and ID; any main type other than 12, 8 or 13
                // opens nothing.
                case 4:
                    // Open the main object the entry belongs to
                    if (mainObject.ObjectTypeID == 12) {
                        // Tin tức
                        adapter.openNewsDetail(mainObject.ID);
                    } else if (mainObject.ObjectTypeID == 8) {
                        // Nội trợ thuần phong
                        adapter.openTutorialDetail(mainObject.ID);
                    } else if (mainObject.ObjectTypeID == 13) {
                        // Nói chuyện ngon
                        adapter.openTalkDetail(mainObject.ID);
                    }
                    // break and return act the same here because the switch is the method's last
                    // statement.
                    break;
                case 6:
                    intent = new Intent(this.adapter.activity, TipDetailActivity.class);
                    intent.putExtra("EXTRA_TIP_ID", innerObject.ID);
                    this.adapter.activity.startActivityForResult(intent, 3);
                    return;
                case 8:
                    // Nội trợ thuần phong
                    adapter.openTutorialDetail(innerObject.ID);
                    return;
                case 10:
                    // Chủ đề
                    intent = new Intent(this.adapter.activity, TopicDetailActivity.class);
                    intent.putExtra("EXTRA_THEME_ID_INFO", innerObject.ID);
                    this.adapter.activity.startActivityForResult(intent, 11);
                    break;
                case 12:
                    // Tin tức
                    adapter.openNewsDetail(innerObject.ID);
                    break;
                case 13:  // Nói chuyện ngon
                    adapter.openTalkDetail(innerObject.ID);
                    break;
            }
        }
    }
}
