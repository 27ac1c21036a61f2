/*
 * Popup menu for one tip, whose entries depend on who wrote it. create stores the tip id, owner
 * id, report flag and anchor in a fresh static instance. onCreate shows edit and delete to the
 * author and a report or unreport entry to others, then places rootLayout relative to the anchor.
 * Edit opens the tip editor for a result. A confirmed delete calls deleteTip, which submits
 * through PlaceTipActionBus and reports through TipDeleteResultListener.
 */
package ixlanex.gmc.popup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ixlanex.gmc.bus.tip.PlaceTipActionBus;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.ScreenUtils;
import ixlanex.gmc.util.UserAccountHelper;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.place.fromuser.TipCreate_EditTipActivity;

public final class TipPopupDialog extends PopupOptionDialog implements View.OnClickListener{

	private static TipPopupDialog instance;
	
	private int tipId;
	private int ownerId;
	private boolean reported;
	private int anchorY;
	
	/**
	 * Replaces the static instance on every call. onCreate reads that field, so each dialog must
	 * be shown before the next create.
	 */
	public static TipPopupDialog create(Activity parent, int tipId, int ownerId, boolean reported, int anchor)
	{
		instance = new TipPopupDialog(parent);
		
		instance.tipId = tipId;
		instance.ownerId = ownerId;
		instance.anchorY = anchor;
		instance.reported = reported;
		
		return instance;
	}
	
	private TipPopupDialog(Activity parent) {
		super(parent);
	}

	@Override
	public final void onClick(View v) {
		
		switch (v.getId()) {
		// Opens the tip editor with Type 2 and itemId, using request code 5 so the activity can
		// tell this result apart.
		case R.id.tv_edit:
			Intent editPage = new Intent(activity, TipCreate_EditTipActivity.class);
			editPage.putExtra("Type", 2);
			editPage.putExtra("EXTRA_TIP_ID", itemId);
			activity.startActivityForResult(editPage, 5);
			
			dismiss();
			break;
		// deleteTip runs only if the user confirms, through TipDeleteConfirmListener.
		case R.id.tv_delete:
			DialogHelper.showConfirmDialog(activity, "" ,"Bạn có chắc muốn xóa tip", "Đồng ý", "Bỏ qua",
					new TipDeleteConfirmListener(this));
			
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
		
		// The confirm listener and the edit intent read itemId, so the tip id is copied here.
		instance.itemId = tipId;
		instance.menuType = 6;
		// The author sees edit and delete. Anyone else sees only the spam entry, labelled unreport
		// when reported is true.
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
		// the fallback height 180 give Y = 780.
		if(anchorY == 0)
		{
			instance.rootLayout.setY(ScreenUtils.screenHeight/2 - instance.getAnchorHeight());
			instance.showArrowDown();
		}
		else if(anchorY > ScreenUtils.screenHeight/2)
		{
			// Below mid-screen the menu sits above the anchor with the down arrow. Otherwise it
			// sits just below the anchor with the up arrow.
			instance.rootLayout.setY(anchorY - instance.getAnchorHeight() - ScreenUtils.dpToPx(20, instance.activity));
			instance.showArrowDown();
		}
		else
		{
			instance.rootLayout.setY(anchorY - ScreenUtils.dpToPx(10, instance.activity));
			instance.showArrowUp();
		}
	}
	
	// Handle delete Result
	private PlaceTipActionBus deleteTask;
	
	/**
	 * Unlike deleteReview, only the tip id and the secure key are sent. The progress dialog stays
	 * up until TipDeleteResultListener closes it.
	 */
	public final void deleteTip(final int id) {
		if (deleteTask == null) {
			deleteTask = new PlaceTipActionBus(activity);
		}
		
		deleteTask.setListener(new TipDeleteResultListener(this));
		DialogHelper.showProgressDialog(
				activity,
				"",
				activity
						.getResources()
						.getString(R.string.str_deleting));
		
		deleteTask.submitPlaceTipAction(
				id,
				AppManager.getOrCreate(activity)
						.getSecureKey());
	}

}
