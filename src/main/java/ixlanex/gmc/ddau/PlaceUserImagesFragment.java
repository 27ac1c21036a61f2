package ixlanex.gmc.ddau;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jess.ui.TwoWayGridView;

import java.util.List;

import ixlanex.gmc.adapter2.PhotoUserAdapter;
import ixlanex.gmc.dto.PhotoUserDTO;
import ixlanex.gmc.dto.PlaceDTO;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.UserAccountHelper;

/**
 * Shows a grid of user photos for a place. setPhotos must run before onCreateView, because the
 * adapter is built from that list.
 */
public final class PlaceUserImagesFragment extends Fragment
  implements View.OnClickListener
{
  private List<PhotoUserDTO> photos;
  private PlaceDTO Place;
  private Button viewMoreButton;
  private Button postButton;
  private TextView moreLabel;
  private TwoWayGridView gridView;
  private PhotoUserAdapter adapter;
  private int totalImages = 0;

  public PlaceUserImagesFragment()
  {
  }

  private void openImageGallery()
  {
    Intent localIntent = new Intent(getActivity().getApplicationContext(), ImageGridActivity.class);
    // Each photo is rebuilt field by field into a new DTO and sent as photoUser0 to photoUserN-1,
    // with numObject giving the count.
    for (int i = 0; i < this.photos.size(); i++)
    {
      PhotoUserDTO localPhotoUserDTO = new PhotoUserDTO(((PhotoUserDTO)this.photos.get(i)).getID(), ((PhotoUserDTO)this.photos.get(i)).getUserID(), ((PhotoUserDTO)this.photos.get(i)).getUserName(), ((PhotoUserDTO)this.photos.get(i)).getCreateDate(), ((PhotoUserDTO)this.photos.get(i)).getDescription(), ((PhotoUserDTO)this.photos.get(i)).getAlbumID(), ((PhotoUserDTO)this.photos.get(i)).getAlbumName(), ((PhotoUserDTO)this.photos.get(i)).getImageLink(), ((PhotoUserDTO)this.photos.get(i)).getLinkThumbImage(), ((PhotoUserDTO)this.photos.get(i)).getUserLike(), ((PhotoUserDTO)this.photos.get(i)).getUserBasicInfo(), ((PhotoUserDTO)this.photos.get(i)).getIsDeleted(), Boolean.valueOf(((PhotoUserDTO)this.photos.get(i)).getIsApproved()), ((PhotoUserDTO)this.photos.get(i)).getTotalHelpful(), ((PhotoUserDTO)this.photos.get(i)).getTotalLike(), ((PhotoUserDTO)this.photos.get(i)).getTotalView(), ((PhotoUserDTO)this.photos.get(i)).getPlaceID(), ((PhotoUserDTO)this.photos.get(i)).getPlaceName());
      localIntent.putExtra("photoUser" + i, localPhotoUserDTO);
    }
    // totalImage is the place's overall count. It can exceed the number of photos sent.
    localIntent.putExtra("totalImage", this.totalImages);
    localIntent.putExtra("numObject", this.photos.size());
    localIntent.putExtra("EXTRA_PLACE_INFO", this.Place);
    localIntent.putExtra("From", 1);
    // The result goes to the host activity, not this fragment. Request code 13 is shared with
    // posting an image.
    getActivity().startActivityForResult(localIntent, 13);
  }

  public final void setTotalImages(int paramInt)
  {
    this.totalImages = paramInt;
  }

  public final void setPhotos(List<PhotoUserDTO> paramList)
  {
    this.photos = paramList;
  }

  public final void setPlace(PlaceDTO paramPlaceDTO)
  {
    this.Place = paramPlaceDTO;
  }

  public final void syncLikes(List<PhotoUserDTO> paramList)
  {
    // Pairs items by index. photos must be at least as long as paramList, and both likes at an
    // index must be non-null.
    for (int i = 0; i < paramList.size(); i++)
      if (((PhotoUserDTO)paramList.get(i)).getUserLike() != null)
        if (((PhotoUserDTO)paramList.get(i)).getUserLike().getFunny() != ((PhotoUserDTO)this.photos.get(i)).getUserLike().getFunny())
        {
          ((PhotoUserDTO)this.photos.get(i)).getUserLike().setFunny(((PhotoUserDTO)paramList.get(i)).getUserLike().getFunny());
          ((PhotoUserDTO)this.photos.get(i)).setTotalLike(((PhotoUserDTO)paramList.get(i)).getTotalLike());
        }
  }

  @Override
  public final void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    case R.id.bt_post_image:
    {
      // Posting needs a signed-in user. Otherwise an alert is shown and nothing starts.
      if (!UserAccountHelper.getInstance(getActivity()).isLoggedIn())
      {
        DialogHelper.showAlert(getActivity(), getResources().getString(R.string.str_you_need_logging_in_to_use_this_function));
        break;
      }
      Intent localIntent = new Intent(getActivity().getApplicationContext(), PostImageActivity.class);
      localIntent.putExtra("EXTRA_PLACE_INFO", this.Place);
      getActivity().startActivityForResult(localIntent, 13);
      break;
    }
    case R.id.bt_view_more:
      openImageGallery();
      break;
    // The label and the view-more button both open the gallery.
    case R.id.tv_image_more:
      openImageGallery();
      break;
    default:
      break;
    }
  }

  @Override
  public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    View localView = paramLayoutInflater.inflate(R.layout.place_list_image_by_user_fragment, paramViewGroup, false);
    this.moreLabel = ((TextView)localView.findViewById(R.id.tv_image_more));
    this.postButton = ((Button)localView.findViewById(R.id.bt_post_image));
    this.viewMoreButton = ((Button)localView.findViewById(R.id.bt_view_more));
    this.gridView = ((TwoWayGridView)localView.findViewById(R.id.gridView_review_users_images));
    this.moreLabel.setOnClickListener(this);
    this.postButton.setOnClickListener(this);
    this.viewMoreButton.setOnClickListener(this);
    // A null photos list reaches the adapter as is.
    this.adapter = new PhotoUserAdapter(this.photos, getActivity(), R.layout.review_item_image_list);
    this.gridView.setAdapter(this.adapter);
    return localView;
  }
}
