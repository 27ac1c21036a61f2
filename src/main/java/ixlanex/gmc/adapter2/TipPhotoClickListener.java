/*
 * Opens ImageSliderActivity on the single photo attached to a tip. The clicked view's tag is the
 * tip's position in the adapter's tips list. The photo and tip data become one PhotoUserDTO extra,
 * and the same position is also sent as the "Number" extra.
 */
package ixlanex.gmc.adapter2;

import android.content.Intent;
import android.view.View;

import ixlanex.gmc.ddau.ImageSliderActivity;
import ixlanex.gmc.dto.PhotoUserDTO;

final class TipPhotoClickListener implements View.OnClickListener {

    TipPhotoClickListener(TipAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.activity, ImageSliderActivity.class);
        // The tip's text becomes the description, and the full image link fills both the image and
        // thumbnail slots. A missing place gives place ID 0 and an empty place name. The tip must
        // have a non-null photo.
        intent.putExtra("photoUser0", new PhotoUserDTO(
                adapter.tips.get(((Integer) view.getTag()).intValue()).getPhoto().getID(),
                adapter.tips.get(((Integer) view.getTag()).intValue()).getPhoto().getUserID(),
                adapter.tips.get(((Integer) view.getTag()).intValue()).getPhoto().getAlbumName(),
                adapter.tips.get(((Integer) view.getTag()).intValue()).getPhoto().getCreateDate(),
                adapter.tips.get(((Integer) view.getTag()).intValue()).getText(),
                adapter.tips.get(((Integer) view.getTag()).intValue()).getPhoto().getAlbumID(),
                adapter.tips.get(((Integer) view.getTag()).intValue()).getPhoto().getName(),
                adapter.tips.get(((Integer) view.getTag()).intValue()).getPhoto().getMyImageLink(),
                adapter.tips.get(((Integer) view.getTag()).intValue()).getPhoto().getMyImageLink(),
                adapter.tips.get(((Integer) view.getTag()).intValue()).getPhoto().getUserLike() == null ? null
                        : adapter.tips.get(((Integer) view.getTag()).intValue()).getPhoto().getUserLike(),
                adapter.tips.get(((Integer) view.getTag()).intValue()).getUserBasicInfo() == null ? null
                        : adapter.tips.get(((Integer) view.getTag()).intValue()).getUserBasicInfo(), false, Boolean.valueOf(true),
                adapter.tips.get(((Integer) view.getTag()).intValue()).getPhoto().getTotalHelpful(),
                adapter.tips.get(((Integer) view.getTag()).intValue()).getPhoto().getTotalLike(),
                adapter.tips.get(((Integer) view.getTag()).intValue()).getPhoto().getTotalView(),
                adapter.tips.get(((Integer) view.getTag()).intValue()).getPlaceBasicInfo() == null ? 0
                        : adapter.tips.get(((Integer) view.getTag()).intValue()).getPlaceBasicInfo().getID(),
                adapter.tips.get(((Integer) view.getTag()).intValue()).getPlaceBasicInfo() == null ? ""
                        : adapter.tips.get(((Integer) view.getTag()).intValue()).getPlaceBasicInfo().getName()));
        // The slider always gets exactly one photo at index 0; "From" is fixed at 4, while the
        // grid adapters send 1 or 3.
        intent.putExtra("numObject", 1);
        intent.putExtra("index", 0);
        intent.putExtra("From", 4);
        // Sent as the boxed Integer taken from the tag, which is the tip's position in tips.
        intent.putExtra("Number", (Integer) view.getTag());
        // Uses request code 23, shared with the other photo listeners.
        adapter.activity.startActivityForResult(intent, 23);
    }

    final TipAdapter adapter;
}
