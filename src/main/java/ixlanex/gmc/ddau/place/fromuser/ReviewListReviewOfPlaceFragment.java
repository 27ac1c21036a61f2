/*
 * Shows a place's reviews in a ListViewExpandableHeight, using SimpleReviewAdapter or
 * ReviewAdapter according to useSimpleAdapter. The list is built by whichever comes last:
 * onCreateView when reviews were set earlier, or setReviews once the saved inflater and root view
 * exist. Footers depend on the listeners set: a load-more footer needs refreshListener, and a
 * count footer needs countListener and takes the load-more footer's place. The host activity
 * changes the list through applyLikeResult, applyStatusChange, clearList, reloadList and
 * refreshList, most of which act only on the detail adapter.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import ixlanex.gmc.adapter2.ReviewAdapter;
import ixlanex.gmc.adapter2.SimpleReviewAdapter;
import ixlanex.gmc.customview.ListViewExpandableHeight;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.ApproveStateDTO;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.dto.PhotoUserDTO;
import ixlanex.gmc.dto.ServicePhotoDTO;
import ixlanex.gmc.dto.place.ReviewBasicDTO;
import ixlanex.gmc.dto.place.ReviewDetailDTO;

@SuppressLint("InflateParams")
public class ReviewListReviewOfPlaceFragment extends Fragment {
	public View rootView;

	ListViewExpandableHeight listView;
	ReviewAdapter detailAdapter;
	SimpleReviewAdapter simpleAdapter;
	public LinearLayout loadMoreFooter;
	public LinearLayout countFooter;
	ReviewBasicActionListener loadMoreListener;
	ReviewListCallback refreshListener;
	List<ReviewBasicDTO> reviews;
	LayoutInflater inflater;

	/**
	 * Must be set before the list is built; applyLikeResult and reloadList also read it to pick
	 * the adapter.
	 */
	public boolean useSimpleAdapter = false;

	LoadMoreListener countListener;

	/**
	 * Simple mode gets neither a count footer nor a scroll listener.
	 */
	private void setupSimpleList(LayoutInflater layoutInflater) {
		listView = (ListViewExpandableHeight) rootView
				.findViewById(R.id.lv_list_review);
		simpleAdapter = new SimpleReviewAdapter(getActivity(), reviews);
		addLoadMoreFooter(layoutInflater);
		listView.setAdapter(simpleAdapter);
		listView.setOnItemClickListener(new ReviewListItemClickListener(this));
		simpleAdapter.setOptionClickListener(new ReviewFragmentRatingListener(
				this));
	}

	/**
	 * The load-more footer is added first; addCountFooter then removes it again when a count
	 * listener is set.
	 */
	private void setupDetailList(LayoutInflater layoutInflater) {
		listView = (ListViewExpandableHeight) rootView
				.findViewById(R.id.lv_list_review);
		detailAdapter = new ReviewAdapter(getActivity(), reviews);
		addLoadMoreFooter(layoutInflater);
		addCountFooter(layoutInflater);
		listView.setAdapter(detailAdapter);
		listView.setOnItemClickListener(new ReviewListFragmentItemClickListener(
				this));
		detailAdapter.setActionListener(new ReviewFragmentActionListener(this));
		listView.setOnScrollListener(new ReviewListScrollListener(this));
	}

	/**
	 * Adds the footer only when refreshListener is set and the list has no footer, so building the
	 * list twice does not stack footers. It is inflated without a parent, which is what the
	 * SuppressLint covers.
	 */
	private void addLoadMoreFooter(LayoutInflater layoutInflater) {
		if (refreshListener != null && listView.getFooterViewsCount() == 0) {
			loadMoreFooter = (LinearLayout) layoutInflater.inflate(
					R.layout.place_item_list_footer, null);
			listView.addFooterView(loadMoreFooter);
			loadMoreFooter
					.setOnClickListener(new ReviewListFragmentClickListener(
							this));
		}
	}

	/**
	 * The guards check the list's total footer count, not whether each footer is attached. The
	 * count footer is added as not selectable.
	 */
	private void addCountFooter(LayoutInflater layoutInflater) {
		if (countListener != null) {
			if (loadMoreFooter != null && listView.getFooterViewsCount() > 0) {
				listView.removeFooterView(loadMoreFooter);
			}
			if (countFooter != null && listView.getFooterViewsCount() > 0) {
				removeCountFooter();
			}
			countFooter = (LinearLayout) layoutInflater.inflate(
					R.layout.footer_list_auto_loadmore_count_result, null);
			listView.addFooterView(countFooter, null, false);
		}
	}

	public final void removeCountFooter() {
		listView.removeFooterView(countFooter);
	}

	/**
	 * Needs countFooter to exist; current 5 and count 12 show the result label followed by ":
	 * 5/12".
	 */
	public final void setResultCount(int current, int count) {
		TextView text = (TextView) countFooter
				.findViewById(R.id.tv_count_result);
		text.setText(getResources().getString(R.string.str_result) + ": "
				+ current + "/" + count);
	}

	/**
	 * Gives the changed review to whichever adapter is in use.
	 */
	public final void applyLikeResult(Intent result) {
		ReviewDetailDTO changes = (ReviewDetailDTO) result
				.getSerializableExtra("REVIEW_USER_LIKE_RESULT");
		if (!useSimpleAdapter) {
			detailAdapter.updateReview(changes);
		} else {
			simpleAdapter.updateReview(changes);
		}
	}

	/**
	 * The new list is not stored; a non-null list only makes the detail adapter redraw its current
	 * data.
	 */
	public final void refreshList(List<ReviewBasicDTO> newList) {
		if (newList != null) {
			detailAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Matches returned photos to the review's photos by position, skips entries with no like data,
	 * and copies the flag and total only when the flag differs. The review at index needs at least
	 * as many photos, each with like data.
	 */
	public final void syncPhotoLikes(List<PhotoUserDTO> returned, int index) {
		for (int i = 0; i < returned.size(); i++) {
			if (returned.get(i).getUserLike() != null) {
				if (returned.get(i).getUserLike().getFunny() != reviews.get(
						index).getListPhoto().get(i).getUserLike().getFunny()) {
					reviews.get(index).getListPhoto().get(i).getUserLike()
							.setFunny(
									returned.get(i).getUserLike().getFunny());
					reviews.get(index).getListPhoto().get(i)
							.setTotalLike(returned.get(i).getTotalLike());
				}
			}
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	public final void setLoadMoreListener(ReviewBasicActionListener listener) {
		this.loadMoreListener = listener;
	}

	/**
	 * If the list already exists without footers, the count footer is added at once; otherwise it
	 * is added when the list is built.
	 */
	public final void setCountListener(LoadMoreListener listener) {
		this.countListener = listener;
		if (getActivity() != null && listView != null
				&& listView.getFooterViewsCount() == 0) {
			addCountFooter(getActivity().getLayoutInflater());
		}
	}

	/**
	 * A selected review in approve state 4 or 2 is removed, any other gets the returned state if
	 * there is one, and with no selection removeSelected is still called.
	 */
	public final void applyStatusChange(DoResultDTO result) {
		ReviewBasicDTO item = detailAdapter.getSelectedReview();
		if (item != null) {
			if (item.getApproveStateID() == 4 || item.getApproveStateID() == 2) {
				detailAdapter.removeSelected();
			} else {
				ApproveStateDTO newState = result.getStatusChange();
				if (newState != null) {
					detailAdapter.updateApproveState(newState);
				}
			}
		} else {
			detailAdapter.removeSelected();
		}
	}

	/**
	 * The list is built here only if setReviews ran first; otherwise setReviews builds it later.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.review_list_review_of_place_fragment, null);
		this.inflater = inflater;
		if (reviews != null) {
			if (useSimpleAdapter) {
				setupSimpleList(inflater);
			} else {
				setupDetailList(inflater);
			}
			listView.setExpanded(true);
			listView.setPadding(0, 0, 0, 0);
		}
		return rootView;
	}

	/**
	 * Needs the count footer; hides its loading row.
	 */
	public final void hideLoading() {
		LinearLayout lo = (LinearLayout) countFooter
				.findViewById(R.id.ll_loading);
		lo.setVisibility(View.GONE);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	/**
	 * Copies each review's user info onto every one of its photos before the list is built.
	 */
	public final void setReviews(List<ReviewBasicDTO> reviews) {
		this.reviews = reviews;
		for (int i = 0; i < this.reviews.size(); i++) {
			for (int j = 0; j < this.reviews.get(i).getListPhoto().size(); j++) {
				this.reviews.get(i).getListPhoto().get(j)
						.setUserBasicInfo(this.reviews.get(i).getUserBasicInfo());
			}
		}
		// detailAdapter stays null in simple mode, so each call there rebuilds the simple list.
		// Setup errors, for example before the view exists, are swallowed and the list is built in
		// onCreateView instead.
		if (detailAdapter == null) {
			try {
				if (useSimpleAdapter) {
					setupSimpleList(inflater);
				} else {
					setupDetailList(inflater);
				}
			} catch (Exception ex) {

			}
		}
	}

	public final void clearList() {
		detailAdapter.removeSelected();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Acts only in detail mode; in simple mode nothing happens.
	 */
	public final void reloadList() {
		if (!useSimpleAdapter) {
			detailAdapter.reportSpam();
		}
	}
}
