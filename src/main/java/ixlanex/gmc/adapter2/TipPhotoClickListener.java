package ixlanex.gmc.adapter2;

import android.content.Intent;
import android.view.View;

import ixlanex.gmc.ddau.ImageSliderActivity;
import ixlanex.gmc.dto.PhotoUserDTO;
import ixlanex.gmc.dto.place.TipDTO;

/**
 * Opens the image slider on the one photo attached to a tip. The clicked view's tag must hold an
 * Integer index into adapter.tips.
 */
final class TipPhotoClickListener implements View.OnClickListener {

    TipPhotoClickListener(TipAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.activity, ImageSliderActivity.class);
        // The tip's photo becomes the only slider entry. The tip text fills the description slot,
        // and the image link fills both the full and thumbnail slots. A tip with no place gives
        // place ID 0 and an empty name.
        intent.putExtra("photoUser0", new PhotoUserDTO(
                ((TipDTO) adapter.tips.get(((Integer) view.getTag()).intValue())).getPhoto().getID(),
                ((TipDTO) adapter.tips.get(((Integer) view.getTag()).intValue())).getPhoto().getUserID(),
                ((TipDTO) adapter.tips.get(((Integer) view.getTag()).intValue())).getPhoto().getAlbumName(),
                ((TipDTO) adapter.tips.get(((Integer) view.getTag()).intValue())).getPhoto().getCreateDate(),
                ((TipDTO) adapter.tips.get(((Integer) view.getTag()).intValue())).getText(),
                ((TipDTO) adapter.tips.get(((Integer) view.getTag()).intValue())).getPhoto().getAlbumID(),
                ((TipDTO) adapter.tips.get(((Integer) view.getTag()).intValue())).getPhoto().getName(),
                ((TipDTO) adapter.tips.get(((Integer) view.getTag()).intValue())).getPhoto().getMyImageLink(),
                ((TipDTO) adapter.tips.get(((Integer) view.getTag()).intValue())).getPhoto().getMyImageLink(),
                ((TipDTO) adapter.tips.get(((Integer) view.getTag()).intValue())).getPhoto().getUserLike() == null ? null
                        : ((TipDTO) adapter.tips.get(((Integer) view.getTag()).intValue())).getPhoto().getUserLike(),
                ((TipDTO) adapter.tips.get(((Integer) view.getTag()).intValue())).getUserBasicInfo() == null ? null
                        : ((TipDTO) adapter.tips.get(((Integer) view.getTag()).intValue())).getUserBasicInfo(), false, Boolean.valueOf(true),
                ((TipDTO) adapter.tips.get(((Integer) view.getTag()).intValue())).getPhoto().getTotalHelpful(),
                ((TipDTO) adapter.tips.get(((Integer) view.getTag()).intValue())).getPhoto().getTotalLike(),
                ((TipDTO) adapter.tips.get(((Integer) view.getTag()).intValue())).getPhoto().getTotalView(),
                ((TipDTO) adapter.tips.get(((Integer) view.getTag()).intValue())).getPlaceBasicInfo() == null ? 0
                        : ((TipDTO) adapter.tips.get(((Integer) view.getTag()).intValue())).getPlaceBasicInfo().getID(),
                ((TipDTO) adapter.tips.get(((Integer) view.getTag()).intValue())).getPlaceBasicInfo() == null ? ""
                        : ((TipDTO) adapter.tips.get(((Integer) view.getTag()).intValue())).getPlaceBasicInfo().getName()));
        // numObject 1 and index 0 must agree with the single "photoUser0" extra written above.
        intent.putExtra("numObject", 1);
        intent.putExtra("index", 0);
        intent.putExtra("From", 4);
        // Here "Number" is the tip index itself, read again from the view tag.
        intent.putExtra("Number", (Integer) view.getTag());
        adapter.activity.startActivityForResult(intent, 23);
    }

    final TipAdapter adapter;
}
