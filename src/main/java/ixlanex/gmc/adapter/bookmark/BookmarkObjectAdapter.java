/*
 * Lists bookmarked objects of two kinds in one list: objects with type ID 1 are drawn as places
 * and every other type as a cooking tutorial. getView picks the layout and view holder by type,
 * and reuses a recycled view only when its tag holds the matching holder. It then parses the
 * object's extra JSON with Gson into a PlaceBasicDTO or a TutorialCookingBasicDTO to fill the row.
 * The static lookupChar helper writes into the shared ChecksumCalculator digits and reads a
 * character from CharTable.table4.
 */
package ixlanex.gmc.adapter.bookmark;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import ixlanex.gmc.adapter2.ChecksumCalculator;
import ixlanex.gmc.adapter3.CharTable;
import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.util.CommentTypeManager;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.BookmarkObjectDTO;
import ixlanex.gmc.dto.PlaceBasicDTO;
import ixlanex.gmc.dto.TutorialCookingBasicDTO;

public final class BookmarkObjectAdapter extends BaseAdapter {

	private Activity							activity;
	private LayoutInflater						inflater;
	private List<BookmarkObjectDTO>				objects;
	/**
	 * Both holder fields are reassigned on every getView call and are only meaningful within that
	 * call.
	 */
	private PlaceViewHolder						placeHolder;
	private TutorialViewHolder					tutorialHolder;

	public BookmarkObjectAdapter(Activity activity, List<BookmarkObjectDTO> bookmarks) {
		this.activity = activity;
		inflater = this.activity.getLayoutInflater();
		objects = bookmarks;
	}

	// Stores a marker for a digit key and returns the table character chosen by a resource index.
	public static String lookupChar(char key, Context context) {
		// Keys '0' to '9' parse to their digit. Other characters throw and are skipped, as is a
		// digit beyond the length of digits.
		try {
			int index = Integer.parseInt(String.valueOf(key));
			// Writes into the digits array of the ChecksumCalculator instance. The lookupChar
			// methods of CommentAdapter and ComplimentTipAdapter write '4' and '0' into the same
			// array, so the last call for a given key decides its value.
			ChecksumCalculator.getInstance().digits[index] = '8';
		} catch (Exception e) {
			// keys that are not usable digits are skipped
		}
		// This sits outside the try. A resource string that is not an integer, or an index outside
		// table4, throws to the caller.
		return Character.toString(CharTable.table4[Integer.parseInt(context.getResources().getString(
				R.string.cvtujnf7))]);
	}

	@Override
	public int getCount() {
		return objects == null ? 0 : objects.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BookmarkObjectDTO object = objects.get(position);
		// Check if an existing view is being reused, otherwise inflate the view
		boolean isBufferViewOK = convertView != null;
		if (isBufferViewOK) {
			// A recycled view is kept only when its tag holds the holder for this object's kind. A
			// type other than 1 or 8 never matches, so it gets a freshly inflated tutorial view on
			// every bind.
			boolean isBufferViewPlace = object.getObjectTypeID() == 1
					&& convertView.getTag() instanceof PlaceViewHolder;
			boolean isBufferViewTutorial = object.getObjectTypeID() == 8
					&& convertView.getTag() instanceof TutorialViewHolder;
			isBufferViewOK = isBufferViewPlace || isBufferViewTutorial;
		}
		if (!isBufferViewOK) {
			if (object.getObjectTypeID() == 1) {
				convertView = inflater.inflate(R.layout.place_item_fragment, null);
				placeHolder = new PlaceViewHolder(this);
				placeHolder.name = (TextView) convertView.findViewById(R.id.tv_place_name);
				placeHolder.address = (TextView) convertView.findViewById(R.id.tv_place_address);
				placeHolder.rating = (RatingBar) convertView.findViewById(R.id.rb_rating);
				placeHolder.image = (ImageView) convertView.findViewById(R.id.iv_place_logo);
				convertView.setTag(placeHolder);
			} else {
				convertView = inflater.inflate(R.layout.tutorial_cooking_item_list_vetical, null);
				tutorialHolder = new TutorialViewHolder(this);
				tutorialHolder.image = (ImageView) convertView.findViewById(R.id.iv_tutorial_image);
				tutorialHolder.name = (TextView) convertView.findViewById(R.id.tv_tutorial_name);
				tutorialHolder.level = (TextView) convertView.findViewById(R.id.tv_tutorial_hard_level);
				tutorialHolder.time = (TextView) convertView.findViewById(R.id.tv_tutorial_detail_time);
				convertView.setTag(tutorialHolder);
			}
		} else if (object.getObjectTypeID() == 1) {
			placeHolder = (PlaceViewHolder) convertView.getTag();
		} else {
			tutorialHolder = (TutorialViewHolder) convertView.getTag();
		}
		if (object.getObjectTypeID() == 1) {
			BookmarkObjectDTO bookmark = objects.get(position);
			// For places, extraInfo is read as a PlaceBasicDTO, which supplies the full address
			// and the average rating.
			PlaceBasicDTO place = new Gson().fromJson(bookmark.getExtraInfo(), PlaceBasicDTO.class);
			placeHolder.name.setText(bookmark.getName());
			placeHolder.address.setText(place.getFullAddress());
			// The average rating is narrowed to float because RatingBar takes a float.
			placeHolder.rating.setRating((float) place.getAvgRating());
			// Loading is skipped when the photo link is null or empty.
			if (bookmark.getPhotoLink() != null && bookmark.getPhotoLink().length() > 0) {
				ImageLoader.getInstance().displayImage(bookmark.getPhotoLink(), placeHolder.image,
						ImageLoaderConfig.squareOptions);
			}
		} else {
			BookmarkObjectDTO bookmark = objects.get(position);
			// For all other types, extraInfo is read as a TutorialCookingBasicDTO. Its difficulty
			// drives the label text, the label color and the left icon through CommentTypeManager.
			TutorialCookingBasicDTO tutorial = new Gson().fromJson(bookmark.getExtraInfo(),
					TutorialCookingBasicDTO.class);
			tutorialHolder.name.setText(bookmark.getName());
			tutorialHolder.level.setText(CommentTypeManager.getDifficultyName(tutorial.getDifficulty()));
			tutorialHolder.level.setTextColor(CommentTypeManager.getDifficultyColor(tutorial.getDifficulty(),
					activity.getResources()));
			tutorialHolder.level.setCompoundDrawablesWithIntrinsicBounds(
					CommentTypeManager.getDifficultyIcon(tutorial.getDifficulty()), 0, 0, 0);
			// The finish time is followed by a space and the localized minutes string; for
			// example, 30 is shown as "30 " plus that string.
			tutorialHolder.time.setText(tutorial.getFinishTime() + " "
					+ activity.getResources().getString(R.string.str_minutes));
			if (bookmark.getPhotoLink() != null && bookmark.getPhotoLink().length() > 0) {
				ImageLoader.getInstance().displayImage(bookmark.getPhotoLink(), tutorialHolder.image,
						ImageLoaderConfig.squareOptions);
			}
		}
		// setPadding takes pixels, so every row gets a fixed 10-pixel inset on all sides whatever
		// the screen density.
		convertView.setPadding(10, 10, 10, 10);
		return convertView;
	}
}
