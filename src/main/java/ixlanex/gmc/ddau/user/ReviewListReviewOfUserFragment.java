/*
 * Displays a list of ReviewBasicDTO in an expandable-height list and applies the changes the host
 * activity reports. setupList builds the list in one of two places: onCreateView, when reviews
 * were set before the view existed, or setReviews, when the view exists but no adapter does. The
 * adapter is created from the reviews list held at that moment. Which footers appear depends on
 * the callbacks: itemListener adds a load-more footer and loadMoreCallback adds a non-selectable
 * count footer. Later edits go through the adapter, which keeps track of a selected review.
 */
package ixlanex.gmc.ddau.user;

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

import ixlanex.gmc.adapter3.ReviewListAdapter;
import ixlanex.gmc.customview.ListViewExpandableHeight;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.ApproveStateDTO;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.dto.place.ReviewBasicDTO;
import ixlanex.gmc.dto.place.ReviewDetailDTO;

public class ReviewListReviewOfUserFragment extends Fragment {
   ReviewActionListener reviewCallback;
   List<ReviewBasicDTO> reviews;
   ReviewListAdapter adapter;
   ListViewExpandableHeight listView;
   LayoutInflater inflater;
   ReviewLoadMoreListener loadMoreCallback;
   public LinearLayout loadMoreFooter;
   public LinearLayout countFooter;
   ReviewMarker itemListener;
   public View rootView;

   /**
    * When both itemListener and loadMoreCallback are set, the load-more footer is added first and
    * then removed by addCountFooter, so only the count footer remains.
    */
   private void setupList(LayoutInflater inflater) {
      this.listView = this.rootView.findViewById(R.id.lv_list_review);
      this.adapter = new ReviewListAdapter(this.getActivity(), this.reviews);
      if(itemListener != null) {
         if(itemListener != null) {
            if(this.listView.getFooterViewsCount() == 0) {
               this.loadMoreFooter = (LinearLayout) inflater.inflate(R.layout.place_item_list_footer, null);
               this.listView.addFooterView(this.loadMoreFooter);
               this.loadMoreFooter.setOnClickListener(new ReviewFragmentFilterClickListener(this));
            }
         }
      }

      if(this.loadMoreCallback != null) {
         this.addCountFooter(inflater);
      }

      // Footers are added before setAdapter, and the item-click, scroll and adapter item listeners
      // are attached each time this method runs.
      this.listView.setAdapter(this.adapter);
      this.listView.setOnItemClickListener(new ReviewFragmentItemClickListener(this));
      this.listView.setOnScrollListener(new ReviewFragmentScrollListener(this));
      this.adapter.setListener(new ReviewFragmentItemListener(this));
   }

   /**
    * Removes an existing load-more footer or count footer before inflating a new count footer, so
    * a repeat call replaces the old count footer rather than stacking a second one.
    */
   private void addCountFooter(LayoutInflater inflater) {
      if(this.loadMoreCallback != null) {
         if(this.loadMoreFooter != null) {
            if(this.listView.getFooterViewsCount() > 0) {
               this.listView.removeFooterView(this.loadMoreFooter);
            }
         }

         if(this.countFooter != null) {
            if(this.listView.getFooterViewsCount() > 0) {
               this.removeCountFooter();
            }
         }

         this.countFooter = (LinearLayout) inflater.inflate(R.layout.footer_list_auto_loadmore_count_result, null);
         // Added with isSelectable false, so taps on the footer do not count as item clicks.
         this.listView.addFooterView(this.countFooter, null, false);
      }
   }

   public final void removeCountFooter() {
      this.listView.removeFooterView(this.countFooter);
   }

   /**
    * Writes the result label followed by result and total; for example, 5 and 12 give the label, a
    * colon and 5/12. A count footer must already exist.
    */
   public final void setResultCount(int result, int total) {
      TextView resultCountTextView = this.countFooter.findViewById(R.id.tv_count_result);
      resultCountTextView.setText(new StringBuilder(String.valueOf(this.getResources().getString(R.string.str_result))).append(": ").append(result).append("/").append(total).toString());
   }

   /**
    * Reads the ReviewDetailDTO stored under REVIEW_USER_LIKE_RESULT and lets the adapter apply it.
    */
   public final void updateReviewFromIntent(Intent data) {
      ReviewDetailDTO review = (ReviewDetailDTO) data.getSerializableExtra("REVIEW_USER_LIKE_RESULT");
      this.adapter.updateReview(review);
   }

   /**
    * Only redraws: the argument is not stored, so the adapter shows the list it already holds, and
    * a null argument skips even the redraw.
    */
   public final void onReviewsLoaded(List<ReviewBasicDTO> reviews) {
      if(reviews != null) {
         this.adapter.notifyDataSetChanged();
      }
   }

   public final void setReviewCallback(ReviewActionListener callback) {
      this.reviewCallback = callback;
   }

   /**
    * If the view is already built and has no footer, the count footer is added at once; otherwise
    * setupList adds it when the list is built.
    */
   public final void setLoadMoreCallback(ReviewLoadMoreListener callback) {
      this.loadMoreCallback = callback;
      if(this.getActivity() != null) {
         if(this.listView != null) {
            if(this.listView.getFooterViewsCount() == 0) {
               this.addCountFooter(this.getActivity().getLayoutInflater());
            }
         }
      }
   }

   /**
    * With a selected review, approve states 4 and 2 remove it, and any other state applies the
    * result's status change if there is one; for example, state 1 with a change calls
    * updateApproveState. With no selected review, removeSelectedReview is still called.
    */
   public final void onStatusChanged(DoResultDTO result) {
      ReviewBasicDTO selectedReview = this.adapter.getSelectedReview();
      if(selectedReview != null) {
         if(selectedReview.getApproveStateID() != 4) {
            if(selectedReview.getApproveStateID() != 2) {
               ApproveStateDTO state = result.getStatusChange();
               if(state != null) {
                  this.adapter.updateApproveState(state);
               }

               return;
            }
         }

         this.adapter.removeSelectedReview();
         return;
      }

      this.adapter.removeSelectedReview();
   }

   /**
    * Hides the loading row inside the count footer, so a count footer must exist.
    */
   public final void hideLoading() {
      LinearLayout loadingView = this.countFooter.findViewById(R.id.ll_loading);
      loadingView.setVisibility(View.GONE);
   }

   /**
    * Copies each review's place info onto every one of its photos; for example, a review with 3
    * photos gives all 3 the same place. Every review must have a non-null photo list.
    */
   public final void setReviews(List<ReviewBasicDTO> reviewList) {
      this.reviews = reviewList;
      int i = 0;
      while(i < this.reviews.size()) {
         int j = 0;
         while(j < this.reviews.get(i).getListPhoto().size()) {
            this.reviews.get(i).getListPhoto().get(j).setPlaceBasicInfo(this.reviews.get(i).getPlaceBasicInfo());
            ++j;
         }

         ++i;
      }

      // The list is built only the first time. Errors from setupList, such as the one thrown
      // before onCreateView while rootView is still null, are ignored.
      if(this.adapter == null) {
         try {
            this.setupList(this.inflater);
         }
         catch(Exception ignored) {
         }
      }
   }

   /**
    * Removes the review the adapter holds as selected; the activity calls this for action 1.
    */
   public final void resetAdapter() {
      this.adapter.removeSelectedReview();
   }

   /**
    * Asks the adapter to apply its spam marking to its rows.
    */
   public final void refreshAdapter() {
      this.adapter.markSpam();
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The inflater is kept so that setReviews can build the list later.
      this.rootView = inflater.inflate(R.layout.review_list_review_of_place_fragment, null);
      this.inflater = inflater;
      if(this.reviews != null) {
         this.setupList(inflater);
         // setExpanded is only called on this path, not when setReviews builds the list.
         this.listView.setExpanded(true);
      }

      return this.rootView;
   }

   @Override
   public void onDetach() {
      super.onDetach();
   }

   @Override
   public void onResume() {
      super.onResume();
   }
}
