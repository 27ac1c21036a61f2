/*
 * Fragment for a place's user-uploaded photos: a grid of the photos plus buttons to post a photo
 * or open the full gallery. The host supplies its data through setPhotos, setPlace and
 * setTotalImages, and syncLikes copies like state back from an updated list. Both the post screen
 * and the gallery are started by the hosting activity with request code 13, so their results reach
 * that activity rather than this fragment.
 */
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

public final class PlaceUserImagesFragment extends Fragment
  implements View.OnClickListener
{
  /**
   * Set this before onCreateView, because the adapter is built from whatever list this field holds
   * at that moment. It must be non-null before the gallery is opened.
   */
  private List<PhotoUserDTO> photos;
  private PlaceDTO Place;
  private Button viewMoreButton;
  private Button postButton;
  private TextView moreLabel;
  private TwoWayGridView gridView;
  private PhotoUserAdapter adapter;
  /**
   * Count handed to the gallery as totalImage, separate from the number of photos passed along.
   */
  private int totalImages = 0;

  public PlaceUserImagesFragment()
  {
  }

  private void openImageGallery()
  {
    Intent intent = new Intent(getActivity().getApplicationContext(), ImageGridActivity.class);
    for (int i = 0; i < this.photos.size(); i++)
    {
      // Each photo is copied field by field into a new PhotoUserDTO, with isApproved boxed to a
      // Boolean.
      PhotoUserDTO photo = new PhotoUserDTO(this.photos.get(i).getID(), this.photos.get(i).getUserID(), this.photos.get(i).getUserName(), this.photos.get(i).getCreateDate(), this.photos.get(i).getDescription(), this.photos.get(i).getAlbumID(), this.photos.get(i).getAlbumName(), this.photos.get(i).getImageLink(), this.photos.get(i).getLinkThumbImage(), this.photos.get(i).getUserLike(), this.photos.get(i).getUserBasicInfo(), this.photos.get(i).getIsDeleted(), Boolean.valueOf(this.photos.get(i).getIsApproved()), this.photos.get(i).getTotalHelpful(), this.photos.get(i).getTotalLike(), this.photos.get(i).getTotalView(), this.photos.get(i).getPlaceID(), this.photos.get(i).getPlaceName());
      // Extras photoUser0 to photoUser(N-1) go with numObject = N, together with the place and
      // From = 1.
      intent.putExtra("photoUser" + i, photo);
    }
    intent.putExtra("totalImage", this.totalImages);
    intent.putExtra("numObject", this.photos.size());
    intent.putExtra("EXTRA_PLACE_INFO", this.Place);
    intent.putExtra("From", 1);
    // Calling startActivityForResult on the activity rather than on the fragment routes the result
    // to the activity's onActivityResult.
    getActivity().startActivityForResult(intent, 13);
  }

  public final void setTotalImages(int totalImages)
  {
    this.totalImages = totalImages;
  }

  public final void setPhotos(List<PhotoUserDTO> photos)
  {
    this.photos = photos;
  }

  public final void setPlace(PlaceDTO place)
  {
    this.Place = place;
  }

  public final void syncLikes(List<PhotoUserDTO> updatedPhotos)
  {
    // Pairs items by index. photos must be at least as long as updatedPhotos, and both likes at an
    // index must be non-null.
    for (int i = 0; i < updatedPhotos.size(); i++)
      if (updatedPhotos.get(i).getUserLike() != null)
        if (updatedPhotos.get(i).getUserLike().getFunny() != this.photos.get(i).getUserLike().getFunny())
        {
          this.photos.get(i).getUserLike().setFunny(updatedPhotos.get(i).getUserLike().getFunny());
          this.photos.get(i).setTotalLike(updatedPhotos.get(i).getTotalLike());
        }
  }

  @Override
  public final void onClick(View view)
  {
    switch (view.getId())
    {
    case R.id.bt_post_image:
    {
      // Posting requires a signed-in user; otherwise an alert is shown and nothing is started.
      if (!UserAccountHelper.getInstance(getActivity()).isLoggedIn())
      {
        DialogHelper.showAlert(getActivity(), getResources().getString(R.string.str_you_need_logging_in_to_use_this_function));
        break;
      }
      Intent intent = new Intent(getActivity().getApplicationContext(), PostImageActivity.class);
      intent.putExtra("EXTRA_PLACE_INFO", this.Place);
      getActivity().startActivityForResult(intent, 13);
      break;
    }
    // The view-more button and the more label both open the gallery.
    case R.id.bt_view_more:
      openImageGallery();
      break;
    case R.id.tv_image_more:
      openImageGallery();
      break;
    default:
      break;
    }
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Inflating with the container but attachToRoot set to false leaves attaching the view to the
    // fragment manager.
    View view = inflater.inflate(R.layout.place_list_image_by_user_fragment, container, false);
    this.moreLabel = ((TextView)view.findViewById(R.id.tv_image_more));
    this.postButton = ((Button)view.findViewById(R.id.bt_post_image));
    this.viewMoreButton = ((Button)view.findViewById(R.id.bt_view_more));
    this.gridView = ((TwoWayGridView)view.findViewById(R.id.gridView_review_users_images));
    this.moreLabel.setOnClickListener(this);
    this.postButton.setOnClickListener(this);
    this.viewMoreButton.setOnClickListener(this);
    this.adapter = new PhotoUserAdapter(this.photos, getActivity(), R.layout.review_item_image_list);
    this.gridView.setAdapter(this.adapter);
    return view;
  }
}
