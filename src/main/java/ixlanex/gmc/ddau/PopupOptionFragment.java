/*
 * Drives an options popup for a review or tip item. showAt picks which actions to show, stores the
 * item, and moves the parent view so the popup sits above or below the tapped row with the
 * matching arrow. The delete, edit and report buttons each pass this fragment to their own
 * listener. openReviewEdit and openTipEdit start an edit screen for a result and then ask the
 * PopupOptionCallback to dismiss. showAt must run before openReviewEdit, since the place it stores
 * goes into the intent.
 */
package ixlanex.gmc.ddau;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ixlanex.gmc.ddau.place.fromuser.ReviewCreate_EditReviewActivity;
import ixlanex.gmc.ddau.place.fromuser.TipCreate_EditTipActivity;
import ixlanex.gmc.dto.PlaceBasicDTO;
import ixlanex.gmc.util.ScreenUtils;
import ixlanex.gmc.util.UserAccountHelper;

public class PopupOptionFragment extends Fragment {
	private PlaceBasicDTO place;
	private LinearLayout menuView;
	private TextView deleteButton, editButton, spamButton;
	private ImageView arrowUp, arrowDown;
	
	private View rootView;
	
	int itemId;
	int itemType;
	
	public PopupOptionCallback listener;
	
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
	}

	public PopupOptionFragment() {
		super();

	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		this.rootView = inflater.inflate(R.layout.popup_option, null);
		
		this.menuView = (LinearLayout) this.rootView.findViewById(R.id.ll_menu_popup);
		this.deleteButton = (TextView) this.rootView.findViewById(R.id.tv_delete);
		this.editButton = (TextView) this.rootView.findViewById(R.id.tv_edit);
		this.spamButton = (TextView) this.rootView.findViewById(R.id.tv_spam);
		
		this.arrowUp = (ImageView) this.rootView.findViewById(R.id.iv_arrow_up);
		this.arrowDown = (ImageView) this.rootView.findViewById(R.id.iv_arrow_down);
		
		// The report button starts hidden; showAt sets which buttons are visible on every call.
		this.spamButton.setVisibility(View.GONE);
		
		this.deleteButton.setOnClickListener(new PopupOptionClickListener(this));
		this.editButton.setOnClickListener(new PopupEditClickListener(this));
		this.spamButton.setOnClickListener(new PopupOptionConfirmListener(this));
		
		return rootView;
	}
	
	public final void notifyDismiss() {
		if (listener != null) {
			listener.onDismiss();
		}
	}
	
	public final void showAt(View parent, int top, int itemId, int itemType, PlaceBasicDTO place, 
			int placeId, boolean hasVoted) {
		// When placeId differs from the signed-in user id, only the report toggle shows, labelled
		// by hasVoted; when they match, edit and delete show instead.
		if (placeId != UserAccountHelper.getInstance(getActivity()).userId) {
			if (hasVoted) {
				this.spamButton.setText("Bỏ báo xấu");
			}
			else {
				this.spamButton.setText("Báo xấu");
			}
			this.spamButton.setVisibility(View.VISIBLE);
			this.editButton.setVisibility(View.GONE);
			this.deleteButton.setVisibility(View.GONE);
		}
		else {
			this.spamButton.setVisibility(View.GONE);
			this.editButton.setVisibility(View.VISIBLE);
			this.deleteButton.setVisibility(View.VISIBLE);
		}
		
		this.itemId = itemId;
		this.itemType = itemType;
		this.place = place;
		
		// height falls back to 180 pixels while rootView has not been laid out and reports 0.
		// Example: screen height 1920 and top 1200 (past the middle at 960), an unmeasured popup,
		// and dpToPx(20) returning 60 move the parent to 1200 - 180 - 60 = 960 with the down arrow
		// shown.
		int height = 180;
		if (top > ScreenUtils.screenHeight / 2)
		{
			height = rootView.getHeight() == 0 ? height : rootView.getHeight();
			parent.setY(top - height - ScreenUtils.dpToPx(20.0F, getActivity()));
			arrowUp.setVisibility(View.INVISIBLE);
			arrowDown.setVisibility(View.VISIBLE);
		}
		else 
		{ 
			parent.setY(top - ScreenUtils.dpToPx(10.0F, getActivity())); 
			arrowUp.setVisibility(View.VISIBLE);
			arrowDown.setVisibility(View.INVISIBLE);
		}
	}
	
	public final void setListener(PopupOptionCallback callback) {
		listener = callback;
	}
	
	public final void openReviewEdit(int reviewId) {
		Intent intent = new Intent(getActivity(), ReviewCreate_EditReviewActivity.class);
		intent.putExtra("Type", 2);
		intent.putExtra("EXTRA_REVIEW_ID", reviewId);
		intent.putExtra("EXTRA_PLACE_INFO", place);
		// Started from the host activity, so the result for request code 2 arrives in that
		// activity's onActivityResult; the popup is dismissed only after the launch.
		getActivity().startActivityForResult(intent, 2);
		if (listener != null) {
			listener.onDismiss();
		}
	}
	
	public final void openTipEdit(int tipId) {
		Intent intent = new Intent(getActivity(), TipCreate_EditTipActivity.class);
		intent.putExtra("Type", 2);
		intent.putExtra("EXTRA_TIP_ID", tipId);	
		// Same flow as review editing with request code 5, but no place is passed.
		getActivity().startActivityForResult(intent, 5);
		if (listener != null) {
			listener.onDismiss();
		}
	}
	
	@Override
	public void onDetach() {
		
		super.onDetach();
	}
}
