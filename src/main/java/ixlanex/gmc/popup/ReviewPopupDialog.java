/*
 * Popup menu for one review, whose entries depend on who wrote it. create stores the review id,
 * owner id, report flag and anchor in a fresh static instance. onCreate shows edit and delete to
 * the author and a report or unreport entry to anyone else, then places rootLayout around the
 * anchor. Edit opens the review editor for a result. A confirmed delete runs deleteReview through
 * ReviewActionBus, and ReviewDeleteResultListener reports the outcome.
 */
package ixlanex.gmc.popup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ixlanex.gmc.bus.tip.ReviewActionBus;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.ScreenUtils;
import ixlanex.gmc.util.UserAccountHelper;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.place.fromuser.ReviewCreate_EditReviewActivity;

public final class ReviewPopupDialog extends PopupOptionDialog implements View.OnClickListener{

	private static ReviewPopupDialog instance;
	
	private int reviewId;
	private int ownerId;
	private boolean reported;
	private int anchorY;
	
	/**
	 * Replaces the static instance on every call. onCreate reads that field, so each dialog must
	 * be shown before the next create.
	 */
	public static ReviewPopupDialog create(Activity parent, int reviewId, int ownerId, boolean reported, int anchor)
	{
		instance = new ReviewPopupDialog(parent);
		
		instance.reviewId = reviewId;
		instance.ownerId = ownerId;
		instance.anchorY = anchor;
		instance.reported = reported;
		
		return instance;
	}
	
	private ReviewPopupDialog(Activity parent) {
		super(parent);
	}

	@Override
	public final void onClick(View v) {
		
		switch (v.getId()) {
		// Opens the editor with Type 2 and the review id, using request code 2 so the activity can
		// tell this result apart in onActivityResult.
		case R.id.tv_edit:
			Intent editPage = new Intent(activity, ReviewCreate_EditReviewActivity.class);
			editPage.putExtra("Type", 2);
			editPage.putExtra("EXTRA_REVIEW_ID", itemId);
			activity.startActivityForResult(editPage, 2);
			dismiss();
			break;
		// The delete runs only if the user confirms, through ReviewDeleteConfirmListener.
		case R.id.tv_delete:
			DialogHelper.showConfirmDialog(activity, "" ,"Bạn có chắc muốn xóa review", "Đồng ý", "Bỏ qua",
					new ReviewDeleteConfirmListener(this));
			dismiss();
			break;
		case R.id.tv_spam:
			if(spamListener != null)
				spamListener.onSpamSelected();
			break;
		default:
			break;
		}
		
		dismiss();
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// The confirm listener and the edit intent read itemId, not reviewId, so the id is copied
		// here.
		instance.itemId = reviewId;
		instance.menuType = 3;
		
		// Ownership is decided by comparing ownerId with the signed-in user's id from
		// UserAccountHelper.
		if(ownerId == UserAccountHelper.getInstance(instance.activity).userId)
		{
			instance.deleteText.setVisibility(View.VISIBLE);
			instance.editText.setVisibility(View.VISIBLE);
			instance.spamText.setVisibility(View.GONE);
			
			instance.editText.setOnClickListener(instance);
			instance.deleteText.setOnClickListener(instance);
		}
		else
		{
			instance.deleteText.setVisibility(View.GONE);
			instance.editText.setVisibility(View.GONE);
			instance.spamText.setVisibility(View.VISIBLE);
			instance.spamText.setBackgroundResource(R.drawable.sl_highlight_conner_button_press);
			if(reported)
				instance.spamText.setText(instance.activity.getResources().getString(R.string.str_unreport));
			else
				instance.spamText.setText(instance.activity.getResources().getString(R.string.str_report));
			
			instance.spamText.setOnClickListener(instance);
		}
		
		// A zero anchor places the menu just above mid-screen. For example, screenHeight 1920 and
		// the fallback height 180 give Y = 960 - 180 = 780.
		if(anchorY == 0)
		{
			instance.rootLayout.setY(ScreenUtils.screenHeight/2 - instance.getAnchorHeight());
			instance.showArrowDown();
		}
		else if(anchorY > ScreenUtils.screenHeight/2)
		{
			// Anchors below mid-screen put the menu above them, raised by its height plus
			// dpToPx(20), with the down arrow.
			instance.rootLayout.setY(anchorY - instance.getAnchorHeight() - ScreenUtils.dpToPx(20, instance.activity));
			instance.showArrowDown();
		}
		else
		{
			// Anchors in the upper half put the menu just below them, raised by dpToPx(10), with
			// the up arrow.
			instance.rootLayout.setY(anchorY - ScreenUtils.dpToPx(10, instance.activity));
			instance.showArrowUp();
		}
		
		
	}
	
	// Handle delete Result
	private ReviewActionBus deleteTask;
	
	/**
	 * Sends the review id, the current user id and the secure key. The bus is created once per
	 * dialog, but each call sets a new result listener. The progress dialog stays up until that
	 * listener closes it.
	 */
	public final void deleteReview(final int id) {
		if (deleteTask == null) {
			deleteTask = new ReviewActionBus(activity);
		}
		deleteTask.setListener(new ReviewDeleteResultListener(this));
		DialogHelper.showProgressDialog(
				activity,
				"",
				activity
						.getResources()
						.getString(R.string.str_deleting));
		deleteTask.submitReviewAction(
				id,
				UserAccountHelper.getInstance(activity)
						.userId,
				AppManager.getOrCreate(activity)
						.getSecureKey());
	}

}
